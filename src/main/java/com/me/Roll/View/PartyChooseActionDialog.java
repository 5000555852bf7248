/*
 * A dialog that lets the current hero swap one of seven party companions, each shown as a
 * JPartyButton in a single row under the hero's icon and two lines of text. It keeps the Dungeon
 * that opened it and, after hiding itself, hands the chosen PartyDice back through
 * continuePartySelectAction. Companions whose status is USED get a disabled button. An exit button
 * hides the dialog and calls the empty resultCancel hook instead. The party vector must hold at
 * least seven members, because createButtons reads indexes 0 through 6.
 */
package com.me.Roll.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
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
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Vector;

public class PartyChooseActionDialog extends Dialog {

	private static final long serialVersionUID = -1363430812926293656L;

	Vector<Dice> selectedValues = new Vector<Dice>();
	String objectClassName;
	Object output = null;

	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;
	
	protected ScrollPane listScrollerParty;
	
	Label lblUse; 
	Label lblUse2; 
	
	Button btnExit;
	
	
	JPartyButton btnParty1;
	JPartyButton btnParty2;
	JPartyButton btnParty3;
	JPartyButton btnParty4;
	JPartyButton btnParty5;
	JPartyButton btnParty6;
	JPartyButton btnParty7;
	
	Image heroIcon;
	
	Dungeon parentScreen;

	/**
	 * parentScreen must be stored before createButtons runs, because the hero icon is read through
	 * it. A vParty with fewer than seven entries makes Vector.get throw
	 * ArrayIndexOutOfBoundsException while the buttons are built, before any layout happens.
	 */
	public PartyChooseActionDialog(Dungeon parentScreen, String strTitle, Skin skin, Vector<PartyDice> vParty) {

		super("", skin.get("rolldialog", Window.WindowStyle.class));

		this.parentScreen = parentScreen;
		
		// Full color with 0.9 alpha, so the dialog is slightly translucent.
		this.setColor(1.0f, 1.0f, 1.0f, 0.9f);

		// This sets up the result objects

		if (createMessages()) {

			this.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));
			this.setSize(528, 335);
			
			// Called after the background and the 528 by 335 size are set but before any
			// positioning, since it creates every actor placed below.
			createButtons(skin, vParty);
			
			setOrigin(0, 0);        // set the center of rotation
			// Starts at the bottom-left corner; callers move it with setLocation.
			setPosition(0, 0);
			
			heroIcon.setPosition(20,200);
			heroIcon.setSize(64, 64);
			this.addActor(heroIcon);
			
			lblUse.setPosition(90, 230);
			lblUse.setSize(450, 25);
			
			lblUse2.setPosition(90, 200);
			lblUse2.setSize(450, 25);
			
			this.addActor(lblUse);
			this.addActor(lblUse2);
			
			// Add each member to the dialog profile
			
			btnParty1.setPosition(20, 125);
			// The seven buttons are 64 wide and placed 64 apart starting at x 20, so they touch:
			// 20, 84, 148, 212, 276, 340 and 404, the last ending at 468 inside the 528-wide
			// dialog.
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
			
			this.addActor(btnParty1);
			this.addActor(btnParty2);
			this.addActor(btnParty3);
			this.addActor(btnParty4);
			this.addActor(btnParty5);
			this.addActor(btnParty6);
			this.addActor(btnParty7);
			
			
			// Uses the same cancel images, the same 172 by 63 size and the same spot at (270, 14)
			// as the cancel button of the okay-cancel dialog.
			btnExit.setPosition(270, 14);
			btnExit.setSize(172, 63);
			
			this.addActor(btnExit);
			
			// Shown right away; the exit button and every party button path set it invisible
			// again.
			setVisible(true);
			
		} else {
			System.out.println("Could not create dialog.");
		}
	}

	
	public void setLocation(int x, int y) {
		this.setPosition(x, y);
	}
	
	/**
	 * Hides the dialog, then passes the selected companion to the Dungeon's
	 * continuePartySelectAction, so the dungeon's follow-up runs with this dialog already hidden.
	 */
	private void doChickenButtonAction(Skin skin, PartyDice element) {
		
		setVisible(false);
		parentScreen.continuePartySelectAction(element);
		
	}

	
	/**
	 * Builds the actors but does not place them. The hero icon comes from
	 * parentScreen.parentScreen.currentHero, so both screens and a current hero must be set when
	 * the dialog is made. The labels here use the skin argument.
	 */
	private void createButtons(final Skin skin, Vector<PartyDice> vParty) {
		
		// Icon of the current hero
		heroIcon = new Image(parentScreen.parentScreen.currentHero.getIcon());
		
		
		ImageButton.ImageButtonStyle styleCancel = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
		styleCancel.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_CANCEL_REGION);
		styleCancel.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_CANCEL_DOWN_REGION);
		
		btnExit = new ImageButton(styleCancel);
		btnExit.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	Roll.getSoundService().play(SoundManager.RollSound.CLICK);
            	setVisible(false);
            	resultCancel(event);
            }
        });
		
		lblUse = new Label( "A Mercenary hero can replace any of his companions", skin);
		lblUse.setColor(Roll.ROLL_TEXT_COLOR);
		
		lblUse2 = new Label( " with a champion. Select a companion to replace( or exit ).", skin);
		lblUse2.setColor(Roll.ROLL_TEXT_COLOR);
		
		btnParty1 = new JPartyButton (vParty.get(0), skin);
		btnParty1.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	// The element is read back from the button at click time rather than taken from
            	// vParty, so whatever PartyDice the button holds is what gets passed on.
            	doChickenButtonAction(skin, btnParty1.getPartyElement());
            }
        });
		
		// Checked once at construction, so a status change after the dialog opens does not update
		// the button.
		if (vParty.get(0).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty1.setDisabled(true);
		}
		
		btnParty2 = new JPartyButton (vParty.get(1), skin);
		btnParty2.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doChickenButtonAction(skin, btnParty2.getPartyElement());
            }
        });
		
		if (vParty.get(1).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty2.setDisabled(true);
		}
		

		btnParty3 = new JPartyButton (vParty.get(2), skin);
		btnParty3.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doChickenButtonAction(skin, btnParty3.getPartyElement());
            }
        });
		
		if (vParty.get(2).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty3.setDisabled(true);
		}
		
		btnParty4 = new JPartyButton (vParty.get(3), skin);
		btnParty4.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doChickenButtonAction(skin, btnParty4.getPartyElement());
            }
        });
		
		if (vParty.get(3).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty4.setDisabled(true);
		}
		
		
		btnParty5= new JPartyButton (vParty.get(4), skin);
		btnParty5.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doChickenButtonAction(skin, btnParty5.getPartyElement());
            }
        });

		if (vParty.get(4).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty5.setDisabled(true);
		}
		
		btnParty6 = new JPartyButton (vParty.get(5), skin);
		btnParty6.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doChickenButtonAction(skin, btnParty6.getPartyElement());
            }
        });
		
		if (vParty.get(5).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty6.setDisabled(true);
		}
		
		btnParty7 = new JPartyButton (vParty.get(6), skin);
		btnParty7.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doChickenButtonAction(skin, btnParty7.getPartyElement());
            }
        });
		
		if (vParty.get(6).getCurrStatus() == MemberEnums.Status.USED) {
			btnParty7.setDisabled(true);
		}
		
		
	}
		

	/**
	 * As in OkayCancelDialog, this returns false with a log line only if a GenericMessage
	 * constructor throws IllegalArgumentException, and the constructor then skips layout.
	 */
	private boolean createMessages() {

		boolean created = false;

		try {
			DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled",
					GenericMessage.MessageType.CANCELLED);
			SELECTION_VALID_RESPONSE = new GenericMessage(
					"The selection was valid!",
					GenericMessage.MessageType.GENERAL);

			created = true;
		} catch (IllegalArgumentException ex) {
			System.err.println("Couldnt create GenericMessage object:" + ex);
			created = false;
		}

		return created;
	}



	/**
	 * Returns the vector itself, so a caller's changes show up in the dialog's field.
	 */
	public Vector<Dice> getSelectedList() {
		return selectedValues;
	}

	public Object getOutput() {
		return output;
	}

	public String getOutputClass() {
		return objectClassName;
	}
	
	/**
	 * Empty hook, called with the exit button's ChangeEvent after the dialog is hidden; subclasses
	 * override it to react to exit.
	 */
	protected void resultCancel(Object object) {
	}

}
