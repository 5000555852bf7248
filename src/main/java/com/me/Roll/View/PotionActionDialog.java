/*
 * A dialog for the revival potion: it shows the companion being revived and a 3 by 2 grid of six
 * class choices, from champion to scroll. Each choice is a fresh PartyDice built here, not a party
 * member. Clicking one hides the dialog and passes that new PartyDice to the Dungeon's
 * continuePotionAction. No exit button is built, so choosing a class is the only path in this
 * class that hides the dialog.
 */
package com.me.Roll.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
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

import java.util.Vector;

public class PotionActionDialog extends Dialog {

	private static final long serialVersionUID = -1363430812926293656L;

	Vector<Dice> selectedValues = new Vector<Dice>();
	String objectClassName;
	Object output = null;

	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;
	
	protected ScrollPane listScrollerParty;
	
	Label lblUse; 
	Label lblUse2; 
	Label lblAs;
	
	JPartyButton btnParty1;
	JPartyButton btnParty2;
	JPartyButton btnParty3;
	JPartyButton btnParty4;
	JPartyButton btnParty5;
	JPartyButton btnParty6;
	
	PartyDice usedPlayer;
	
	Dungeon parentScreen;

	/**
	 * usedPlayer is the companion being revived and only feeds a display button, while
	 * parentScreen receives the choice. Both are stored before layout so the click handlers can
	 * reach parentScreen.
	 */
	public PotionActionDialog(Dungeon parentScreen, String strTitle, Skin skin, PartyDice usedPlayer, Vector<PartyDice> vParty) {

		super("", skin.get("rolldialog", Window.WindowStyle.class));

		this.setColor(1.0f, 1.0f, 1.0f, 0.9f);
		this.usedPlayer = usedPlayer;
		this.parentScreen = parentScreen;
		// This sets up the result objects

		if (createMessages()) {

			this.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_REGION));
			this.setSize(386, 337);
			
			// The order here fixes the grid: index 0, CHAMPION, lands in btnParty1 at the bottom
			// left, and index 5, SCROLL, lands in btnParty6 at the top right. Each entry takes a
			// new id from Treasure.getNextId(), so opening the dialog uses up six ids.
			Vector<PartyDice> classList = new Vector<PartyDice>();
			
			classList.add(new PartyDice(Treasure.getNextId(), MemberEnums.PartyMember.CHAMPION));
			classList.add(new PartyDice(Treasure.getNextId(), MemberEnums.PartyMember.FIGHTER));
			classList.add(new PartyDice(Treasure.getNextId(), MemberEnums.PartyMember.MAGE));
			classList.add(new PartyDice(Treasure.getNextId(), MemberEnums.PartyMember.ROGUE));
			classList.add(new PartyDice(Treasure.getNextId(), MemberEnums.PartyMember.CLERIC));
			classList.add(new PartyDice(Treasure.getNextId(), MemberEnums.PartyMember.SCROLL));
			
			createButtons(skin, classList);
			
			JPartyButton btnUsedPlayer;
			// This button gets no listener, so clicking it does nothing; it only shows the
			// companion being revived.
			btnUsedPlayer = new JPartyButton (usedPlayer, skin);
			
			setOrigin(0, 0);        // set the center of rotation
			setPosition(0, 0);
			
			lblUse.setPosition(40, 280);
			lblUse.setSize(250, 25);
			
			lblUse2.setPosition(40, 255);
			lblUse2.setSize(250, 25);
			
			this.addActor(lblUse);
			this.addActor(lblUse2);
			
			btnUsedPlayer.setPosition(40, 185);
			btnUsedPlayer.setSize(64, 64);
			this.addActor(btnUsedPlayer);
			
			lblAs.setPosition(40, 160);
			lblAs.setSize(40, 25);
			this.addActor(lblAs);
			
			// Add each member to the dialog profile
			
			btnParty1.setPosition(40, 25);
			// Columns sit at x 40, 168 and 296, 128 apart. The first button of each pair goes in
			// the bottom row at y 25 and the second in the top row at y 90. The rightmost column
			// ends at 360, inside the 386-wide dialog.
			btnParty1.setSize(64, 64);
			
			btnParty2.setPosition(40, 90);
			btnParty2.setSize(64, 64);
			
			btnParty3.setPosition(168, 25);
			btnParty3.setSize(64, 64);
			
			btnParty4.setPosition(168, 90);
			btnParty4.setSize(64, 64);
			
			btnParty5.setPosition(296, 25);
			btnParty5.setSize(64, 64);
			
			btnParty6.setPosition(296, 90);
			btnParty6.setSize(64, 64);

			
			this.addActor(btnParty1);
			this.addActor(btnParty2);
			this.addActor(btnParty3);
			this.addActor(btnParty4);
			this.addActor(btnParty5);
			this.addActor(btnParty6);
			
		} else {
			System.out.println("Could not create scroll action dialog.");
		}
	}

	
	public void setLocation(int x, int y) {
		this.setPosition(x, y);
	}
	
	/**
	 * Hides the dialog first, then hands the chosen class die to the dungeon, so its follow-up
	 * runs with this dialog already hidden.
	 */
	private void doPotionButtonAction(Skin skin, PartyDice element) {
		
		setVisible(false);
		parentScreen.continuePotionAction(element);
		
	}

	
	/**
	 * Unlike the party dialog, no status is checked here, so all six choices stay clickable.
	 */
	private void createButtons(final Skin skin, Vector<PartyDice> vParty) {
		
		
		lblUse = new Label( "Use the revival potion to recall a companion.", skin);
		lblUse.setColor(Roll.ROLL_TEXT_COLOR);
		
		lblUse2 = new Label( "Revive this companion: ", skin);
		lblUse2.setColor(Roll.ROLL_TEXT_COLOR);
		
		lblAs = new Label( "into this companion(Select one...): ", skin);
		lblAs.setColor(Roll.ROLL_TEXT_COLOR);
		
		// vParty here is the six-entry class list from the constructor, so indexes 0 to 5 are
		// always present.
		btnParty1 = new JPartyButton (vParty.get(0), skin);
		btnParty1.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doPotionButtonAction(skin, btnParty1.getPartyElement());
            }
        });
		
		btnParty2 = new JPartyButton (vParty.get(1), skin);
		btnParty2.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doPotionButtonAction(skin, btnParty2.getPartyElement());
            }
        });

		btnParty3 = new JPartyButton (vParty.get(2), skin);
		btnParty3.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doPotionButtonAction(skin, btnParty3.getPartyElement());
            }
        });
		
		btnParty4 = new JPartyButton (vParty.get(3), skin);
		btnParty4.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doPotionButtonAction(skin, btnParty4.getPartyElement());
            }
        });
		
		btnParty5= new JPartyButton (vParty.get(4), skin);
		btnParty5.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doPotionButtonAction(skin, btnParty5.getPartyElement());
            }
        });

		
		btnParty6 = new JPartyButton (vParty.get(5), skin);
		btnParty6.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	doPotionButtonAction(skin, btnParty6.getPartyElement());
            }
        });
	
	}
		

	/**
	 * Returns false with a log line only if a GenericMessage constructor throws
	 * IllegalArgumentException; the constructor then skips all layout and the dialog has no
	 * buttons.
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
	 * Returns the vector itself, not a copy.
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

}
