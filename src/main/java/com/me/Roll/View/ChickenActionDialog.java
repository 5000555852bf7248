/*
 * Lets the player pick which of seven party members to transform, with one button per member and a
 * cancel button. The constructor builds the messages, then createButtons makes the labels and all
 * seven JPartyButtons from vParty, and only then is everything laid out at absolute positions.
 * Choosing an enabled member hides the dialog and hands that member to
 * Dungeon.continueChickenAction, which carries the action on. Cancel plays a click, hides the
 * dialog and calls the empty resultCancel hook. Members whose status is USED get disabled buttons,
 * and vParty must hold at least seven entries because indices 0 to 6 are read directly.
 */
package com.me.Roll.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.Dice;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.JPartyButton;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Vector;

public class ChickenActionDialog extends Dialog {
	private static final long serialVersionUID = -1363430812926293656L;
	// buttons to interact with the user
	private Button btnCancel;
	
	Label lblUse;
	Label lblUse2;
	Label lblAs;
	
	JPartyButton btnParty1;
	JPartyButton btnParty2;
	JPartyButton btnParty3;
	JPartyButton btnParty4;
	JPartyButton btnParty5;
	JPartyButton btnParty6;
	JPartyButton btnParty7;
	
	protected ScrollPane listScrollerParty;

	String objectClassName;
	Object output = null;
	/**
	 * Starts empty; getSelectedList returns this same vector, so callers see and share the live
	 * object.
	 */
	Vector<Dice> selectedValues = new Vector<Dice>();
	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;
	PartyDice usedPlayer;
	Dungeon parentScreen;

	public ChickenActionDialog(Dungeon parentScreen, String strTitle, final Skin skin, PartyDice usedPlayer, Vector<PartyDice> vParty) {
		super("",
				skin.get("rolldialog", Window.WindowStyle.class)); //$NON-NLS-1$ //$NON-NLS-2$
		this.usedPlayer = usedPlayer;
		this.parentScreen = parentScreen;
		super.setColor(1.0f, 1.0f, 1.0f, 0.9f);

		// create needed strings and labels for dialog
		if (createMessages()) {
			
			super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));
			super.setSize(528, 335);
			
			Vector<PartyDice> classList = new Vector<PartyDice>();
			classList.add(new PartyDice(Treasure.getNextId(), MemberEnums.PartyMember.CLERIC));
			// Has to run before the layout code, which dereferences the labels, party buttons and
			// cancel button this call creates.
			createButtons(skin, vParty);
			
			// The "into this companion" target is shown as a newly made cleric die with a fresh id
			// from Treasure.getNextId(), independent of the usedPlayer argument; it has no
			// listener, so it only displays.
			JPartyButton btnUsedPlayer = new JPartyButton(new PartyDice(Treasure.getNextId(), MemberEnums.PartyMember.CLERIC), skin);
						
			// Position 0,0 puts the dialog's bottom-left corner at the stage's bottom-left;
			// setLocation can move it later.
			super.setOrigin(0, 0);
			super.setPosition(0,0);
			
			lblUse.setPosition(20, 225);
			lblUse.setSize(250, 25);
			
			lblUse2.setPosition(20, 200);
			lblUse2.setSize(250, 25);
			
			super.addActor(lblUse);
			super.addActor(lblUse2);
			
			// Seven 64-pixel buttons in one row, each 64 pixels right of the last: x runs 20, 84,
			// 148, ..., 404, so the seventh ends at 468 inside the 528-wide dialog.
			btnParty1.setPosition(20, 125);
			btnParty1.setSize(64, 64);
			btnParty2.setPosition(84, 125);
			btnParty2.setSize(64, 64);
			btnParty3.setPosition(148, 125);
			btnParty3.setSize(64, 64);
			btnParty4.setPosition(212, 125);
			btnParty4.setSize(64, 64);
			btnParty5.setPosition(276, 125);
			btnParty5.setSize(64, 64);
			btnParty6.setPosition(340, 125);
			btnParty6.setSize(64, 64);
			btnParty7.setPosition(404, 125);
			btnParty7.setSize(64, 64);
			
			super.addActor(btnParty1);
			super.addActor(btnParty2);
			super.addActor(btnParty3);
			super.addActor(btnParty4);
			super.addActor(btnParty5);
			super.addActor(btnParty6);
			super.addActor(btnParty7);
			
			lblAs.setPosition(20, 100);
			lblAs.setSize(40, 25);
			
			super.addActor(lblAs);
			
			btnUsedPlayer.setPosition(20, 25);
			btnUsedPlayer.setSize(64, 64);
			super.addActor(btnUsedPlayer);
			
			// Cancel shares the bottom row with the target icon, spanning x 314 to 486 and y 25 to
			// 88.
			btnCancel.setPosition(314, 25);
			btnCancel.setSize(172, 63);
			super.addActor(btnCancel);


		} else {
			System.out.println("Could not create scroll action dialog."); //$NON-NLS-1$

		}
	}
	
	public void setLocation(int x, int y) {
		super.setPosition(x,  y);
	}
	
	/**
	 * Hides this dialog before handing the chosen member to the dungeon, so the follow-up step
	 * runs with the selection dialog already out of sight.
	 */
	private void doChickenButtonAction(Skin skin, PartyDice element) {
		this.setVisible(false);
		this.parentScreen.continueChickenAction(element);
	}


	/**
	 * Convenience method to create the buttons for this dialog.
	 */
	private void createButtons(final Skin skin, Vector<PartyDice> vParty) {
		
		lblUse = new Label("Use the Chicken of Transmogrification to turn ", skin);
		lblUse.setColor(Roll.ROLL_TEXT_COLOR);
		lblUse2 = new Label("a companion(Select one...) ", skin);
		lblUse2.setColor(Roll.ROLL_TEXT_COLOR);
		lblAs = new Label("into this companion: ", skin);
		lblAs.setColor(Roll.ROLL_TEXT_COLOR);
		
		// Each of the seven buttons repeats this pattern: build it from the member at that index,
		// forward a click with the button's own member to doChickenButtonAction, then disable it
		// if that member is already USED. Vector.get throws ArrayIndexOutOfBoundsException when
		// vParty has fewer than seven entries.
		btnParty1 = new JPartyButton(vParty.get(0), skin);
		btnParty1.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				doChickenButtonAction(skin, btnParty1.getPartyElement());
			}
		});
		
		// A disabled scene2d button fires no change event, so a USED member cannot be chosen; its
		// button still stays in its slot, so the row keeps all seven positions.
		if (vParty.get(0).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty1.setDisabled(true);
		}
		
		btnParty2 = new JPartyButton(vParty.get(1), skin);
		btnParty2.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				doChickenButtonAction(skin, btnParty2.getPartyElement());
			}
		});
		
		if (vParty.get(1).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty2.setDisabled(true);
		}
		
		btnParty3 = new JPartyButton(vParty.get(2), skin);
		btnParty3.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				doChickenButtonAction(skin, btnParty3.getPartyElement());
			}
		});
		
		if (vParty.get(2).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty3.setDisabled(true);
		}
		
		btnParty4 = new JPartyButton(vParty.get(3), skin);
		btnParty4.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				doChickenButtonAction(skin, btnParty4.getPartyElement());
			}
		});
		
		if (vParty.get(3).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty4.setDisabled(true);
		}
		
		btnParty5 = new JPartyButton(vParty.get(4), skin);
		btnParty5.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				doChickenButtonAction(skin, btnParty5.getPartyElement());
			}
		});
		if (vParty.get(4).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty5.setDisabled(true);
		}
		
		btnParty6 = new JPartyButton(vParty.get(5), skin);
		btnParty6.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				doChickenButtonAction(skin, btnParty6.getPartyElement());
			}
		});
		
		if (vParty.get(5).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty6.setDisabled(true);
		}
		
		btnParty7 = new JPartyButton(vParty.get(6), skin);
		btnParty7.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				doChickenButtonAction(skin, btnParty7.getPartyElement());
			}
		});
		
		if (vParty.get(6).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty7.setDisabled(true);
		}
		

		// custom button styles use the default button style, but with
		// different images
		ImageButton.ImageButtonStyle styleCancel = new ImageButton.ImageButtonStyle(
				Roll.getSkin()
						.get(Button.ButtonStyle.class));
		styleCancel.up = new TextureRegionDrawable(
				RenderObjects.NEXT_LEVEL_CANCEL_REGION);
		styleCancel.down = new TextureRegionDrawable(
				RenderObjects.NEXT_LEVEL_CANCEL_DOWN_REGION);
		btnCancel = new ImageButton(styleCancel);

		btnCancel.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				// Cancel never calls continueChickenAction; it only hides the dialog and passes
				// the event to the empty resultCancel.
				ChickenActionDialog.this.setVisible(false);
				resultCancel(event);
			}
		});

	}

	/**
	 * Creates the generic messages used in this class.
	 * 
	 * @return true if the objects were able to be created.
	 */
	private boolean createMessages() {
		boolean created = true;
		try {
			DIALOG_CLOSED_RESPONSE = new GenericMessage(
					"Dialog Cancelled", GenericMessage.MessageType.CANCELLED); //$NON-NLS-1$
			SELECTION_VALID_RESPONSE = new GenericMessage(
					"The selection was valid!", GenericMessage.MessageType.GENERAL); //$NON-NLS-1$

		} catch (IllegalArgumentException ex) {
			System.err.println("Couldnt create GenericMessage object:" + ex); //$NON-NLS-1$
			created = false;
		}
		return created;
	}

	/**
	 * Does nothing; cancelling only hides the dialog.
	 */
	protected void resultCancel(Object object) {
	}

	/**
	 * Return the list of selected dice.
	 * 
	 * @return the list of selected dice.
	 */
	public Vector<Dice> getSelectedList() {
		return selectedValues;
	}

	/**
	 * Return the result of the user selection (selected item).
	 * 
	 * @return the result of the user selection.
	 */
	public Object getOutput() {
		return output;
	}

	public String getOutputClass() {
		return objectClassName;
	}
}
