/*
 * Shows up to ten toggle buttons, one for each non-null monster die among the first ten entries of
 * the given vector, and lets the player pick several before pressing okay. The constructor builds
 * the messages and widgets, then places each button whose monster is neither DEAD nor USED left to
 * right in rows of five. It uses nextXPosition and nextYPosition as a shared layout cursor. The
 * okay tap gathers checked buttons into selectedValues and rejects a count above
 * maxMonsterSelections, or of zero, with an info dialog on the dungeon's parent UI. Otherwise it
 * hides the dialog and calls resultOkay.
 */
package com.me.Roll.View;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.Dice;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.JMonsterButtonToggle;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Roll;

import java.util.Vector;

/**
 * Pop up style selection box used to get a choice from a player.
 */
public class MultiMonsterSelectDialog extends Dialog {

	private static final long serialVersionUID = -1363430812926293656L;

	Object output = null;
	String objectClassName;

	// The instruction text shown to the player
	Label lblInstructions;

	// The scroller for the list values
	protected ScrollPane listScrollerMonster;

	Button btnOK;
	JMonsterButtonToggle btnMonster1, btnMonster2, btnMonster3, btnMonster4,
			btnMonster5, btnMonster6, btnMonster7, btnMonster8, btnMonster9,
			btnMonster10;
	/**
	 * Layout cursor for the next monster button; addMonsterButtonIfValid advances x by 64 per
	 * placed button, and the constructor resets it to x 20, y 100 to start the second row.
	 */
	int nextXPosition = 20;
	int nextYPosition = 180;

	/**
	 * Dice gathered from checked buttons by the okay tap, in button order; read back through
	 * getSelectedList.
	 */
	Vector<Dice> selectedValues = new Vector<Dice>();

	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;

	/**
	 * Largest number of checked monsters the okay tap accepts; a larger count empties the
	 * selection and shows a warning.
	 */
	int maxMonsterSelections = 0;
	Dungeon parentScreen;
	/**
	 * Constructor to create the monster selection dialog.
	 * 
	 * @param parentScreen
	 * @param strTitle
	 * @param skin
	 * @param strButton
	 * @param vMonsters
	 * @param maxMonsterSelections
	 */
	public MultiMonsterSelectDialog(Dungeon parentScreen,
			String strTitle, Skin skin, String strButton,
			Vector<MonsterDice> vMonsters, int maxMonsterSelections) {
		super("", skin.get("rolldialog", Window.WindowStyle.class));
		this.setPosition(100, 250);
		
		this.parentScreen = parentScreen;

		this.setColor(1f, 1f, 1f, 0.90f);
		this.maxMonsterSelections = maxMonsterSelections;
		if (createMessages()) {
			createButtons(skin, strButton, vMonsters);

			this.setBackground(new TextureRegionDrawable(
					RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));
			// This size and the positions set around it are replaced at the end of the constructor
			// by setSize(570, 280) and setPosition(100, 250).
			this.setSize(528, 335);
			this.setOrigin(0, 0);
			
			this.setPosition(0, 0);
		
			this.defaults().spaceRight(5);
			
			int numMonsters = 0;
			
			// Only buttons that were actually placed are counted, and the five-per-row check
			// begins at btnMonster5 because four buttons can never fill a row. With all ten valid,
			// the first row sits at x 20, 84, 148, 212 and 276 at y 180, and after the fifth the
			// cursor jumps back to x 20, y 100.
			if (addMonsterButtonIfValid(btnMonster1)) numMonsters++;
			if (addMonsterButtonIfValid(btnMonster2)) numMonsters++;
			if (addMonsterButtonIfValid(btnMonster3)) numMonsters++;
			if (addMonsterButtonIfValid(btnMonster4)) numMonsters++;
			if (addMonsterButtonIfValid(btnMonster5)) 
			{
				numMonsters++;
				if (numMonsters >=5) {
					numMonsters = 0;
					
					nextXPosition = 20;
					nextYPosition = 100;
				}
			}
			if (addMonsterButtonIfValid(btnMonster6))
			{ 
				numMonsters++;
				if (numMonsters >=5) {
					numMonsters = 0;
					
					nextXPosition = 20;
					nextYPosition = 100;
				}
			}
			
			if (addMonsterButtonIfValid(btnMonster7))
			{ 
				numMonsters++;
				if (numMonsters >=5) {
					numMonsters = 0;
					
					nextXPosition = 20;
					nextYPosition = 100;
				}
			}
			
			if (addMonsterButtonIfValid(btnMonster8))
			{ 
				numMonsters++;
				if (numMonsters >=5) {
					numMonsters = 0;
					
					nextXPosition = 20;
					nextYPosition = 100;
				}
			}
			
			if (addMonsterButtonIfValid(btnMonster9))
			{ 
				numMonsters++;
				if (numMonsters >=5) {
					numMonsters = 0;
					
					nextXPosition = 20;
					nextYPosition = 100;
				}
			}
			
			// Last button, so the counter is not reset after it.
			if (addMonsterButtonIfValid(btnMonster10))
			{ 
				numMonsters++;
				if (numMonsters >=5) {
					
					nextXPosition = 20;
					nextYPosition = 100;
				}
			}
			
			// Don't use the next postition for anything else, so adjust the position 
			// for the label.
			nextXPosition = 20;
			
			lblInstructions.setSize(300, 25);
			lblInstructions.setPosition(30, 55);
			this.addActor(lblInstructions);

			
			btnOK.setSize(172, 63);
			// Placed to the right of the instructions: 368 + 172 = 540, which stays inside the
			// final width of 570.
			btnOK.setPosition(368, 35 );
			
			this.addActor(btnOK);

			this.setSize(570, 280);
			this.setPosition(100, 250);
			
			

		} else {
			// Dammit, couldnt create messages.
			System.out.println("Could not create scroll action dialog.");
		}
	}

	/**
	 * Places the button at the cursor and adds it only when it exists, holds a monster, and that
	 * monster is neither DEAD nor USED. Skipped buttons leave the cursor unchanged, so no gap
	 * appears between the placed ones.
	 */
	private boolean addMonsterButtonIfValid(JMonsterButtonToggle btn) {
		boolean success = false;
		if (btn != null && btn.getMonsterElement()!=null) {
			if(btn.getMonsterElement().getCurrStatus() != MemberEnums.Status.DEAD
					&& btn.getMonsterElement().getCurrStatus() != MemberEnums.Status.USED){
				btn.setPosition( this.nextXPosition, this.nextYPosition);
				btn.setSize(64, 64);
				
				nextXPosition += 64;
				
		
				this.addActor(btn);
				success = true;
			}
		}
		return success;
	}

	/** Set the location to show the dialog */
	public void setLocation(int x, int y) {
		this.setPosition(x, y);
	}

	/** Create the instruction label, the monster buttons and the okay button. */
	private void createButtons(Skin skin, String strButton, 
			Vector<MonsterDice> vMonsters) {
		this.lblInstructions = new Label("Select the monsters you wish to battle.", Roll.getSkin());
		lblInstructions.setColor(Roll.ROLL_TEXT_COLOR);
		
		int nNumRows = vMonsters.size();
		
		// Slot i gets a button only if the vector has a non-null die at index i, so a vector
		// shorter than ten leaves the trailing fields null, and entries past index nine are never
		// shown.
		btnMonster1 = initializeMonsterButton(skin,vMonsters, 0, getNextMonsterButton());
		btnMonster2 = initializeMonsterButton(skin,vMonsters, 1, getNextMonsterButton());
		btnMonster3 = initializeMonsterButton(skin,vMonsters, 2, getNextMonsterButton());
		btnMonster4 = initializeMonsterButton(skin,vMonsters, 3, getNextMonsterButton());
		btnMonster5 = initializeMonsterButton(skin,vMonsters, 4, getNextMonsterButton());
		btnMonster6 = initializeMonsterButton(skin,vMonsters, 5, getNextMonsterButton());
		btnMonster7 = initializeMonsterButton(skin,vMonsters, 6, getNextMonsterButton());
		btnMonster8 = initializeMonsterButton(skin,vMonsters, 7,getNextMonsterButton());
		btnMonster9 = initializeMonsterButton(skin,vMonsters, 8, getNextMonsterButton());
		btnMonster10 = initializeMonsterButton(skin,vMonsters, 9, getNextMonsterButton());

		// All okay states reuse two images: down, checked and disabled share the pressed region.
		ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(
				skin.get(Button.ButtonStyle.class));
		style.up = new TextureRegionDrawable(
				RenderObjects.NEXT_LEVEL_OKAY_REGION);
		style.down = new TextureRegionDrawable(
				RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
		// TODO need  unique for different checked.
		style.checked = new TextureRegionDrawable(
				RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
		style.disabled = new TextureRegionDrawable(
				RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
		
		btnOK = new ImageButton(style);
		// A gesture tap drives the okay action, and the checked state is cleared first so the
		// button does not stay drawn as pressed after the tap.
		btnOK.addListener(new ActorGestureListener() {
			@Override
			public void tap(InputEvent event, float x, float y, int count,
					int button) {
				// If it is disabled dont do anything
				if(!btnOK.isDisabled()) {
					btnOK.setChecked(false);
					
					// Buttons are scanned from 1 to 10, so selectedValues keeps button order and
					// element 0 is the lowest-numbered checked monster.
					if ((btnMonster1 != null)
							&& (btnMonster1.isChecked())) {
						selectedValues
								.add(btnMonster1.getMonsterElement());
					}
					if ((btnMonster2 != null)
							&& (btnMonster2.isChecked())) {
						selectedValues
								.add(btnMonster2.getMonsterElement());
					}
					if ((btnMonster3 != null)
							&& (btnMonster3.isChecked())) {
						selectedValues
								.add(btnMonster3.getMonsterElement());
					}
					if ((btnMonster4 != null)
							&& (btnMonster4.isChecked())) {
						selectedValues
								.add(btnMonster4.getMonsterElement());
					}	
					if ((btnMonster5 != null)
							&& (btnMonster5.isChecked())) {
						selectedValues
								.add(btnMonster5.getMonsterElement());
					}	
					if ((btnMonster6 != null)
							&& (btnMonster6.isChecked())) {
						selectedValues
								.add(btnMonster6.getMonsterElement());
					}	
					if ((btnMonster7 != null)
							&& (btnMonster7.isChecked())) {
						selectedValues
								.add(btnMonster7.getMonsterElement());
					}	
					if ((btnMonster8 != null)
							&& (btnMonster8.isChecked())) {
						selectedValues
								.add(btnMonster8.getMonsterElement());
					}
					if ((btnMonster9 != null)
							&& (btnMonster9.isChecked())) {
						selectedValues
								.add(btnMonster9.getMonsterElement());
					}	
					if ((btnMonster10 != null)
							&& (btnMonster10.isChecked())) {
						selectedValues
								.add(btnMonster10.getMonsterElement());
					}
					
					
					// Example: with maxMonsterSelections 2 and three buttons checked, size 3 > 2
					// empties the list and shows the warning. The check below then sees size 0 and
					// sets output to null, leaving the dialog open.
					if(selectedValues.size() > maxMonsterSelections) {
						selectedValues.removeAllElements();
						Dialog infoDialog = new GenericInfoDialog("Don't waste it...!","Too many monsters selected, you can select a maximum of "+maxMonsterSelections+".", Roll.getSkin()){

						@Override
						protected void result(Object object) {
							
						}};
						infoDialog.setPosition(230, 50);
						parentScreen.parentScreen.ui.addActor(infoDialog);
					}
					else if(selectedValues.size() == 0) {
						// Nothing was checked: warn the player and leave the dialog open with
						// output set to null by the branch below.
						Dialog infoDialog = new GenericInfoDialog("Don't waste it...!","No monsters selected, you can select a maximum of "+maxMonsterSelections+".", Roll.getSkin()){

						@Override
						protected void result(Object object) {
							
						}};
						infoDialog.setPosition(230, 50);
						parentScreen.parentScreen.ui.addActor(infoDialog);
					}
					
					// An accepted selection hides the dialog before resultOkay runs; output holds
					// only the first die, while the full set stays in selectedValues.
					if (selectedValues.size() > 0) {
						// Return the first selected monster
						output = selectedValues.get(0);		
						MultiMonsterSelectDialog.this.setVisible(false);
						resultOkay();
						
					} else
						output = null;
				}
			}
		});
		

	}

	private JMonsterButtonToggle getNextMonsterButton() {
		if (btnMonster1 == null)
			return btnMonster1;
		if (btnMonster2 == null)
			return btnMonster2;
		if (btnMonster3 == null)
			return btnMonster3;
		if (btnMonster4 == null)
			return btnMonster4;
		if (btnMonster5 == null)
			return btnMonster5;
		if (btnMonster6 == null)
			return btnMonster6;
		if (btnMonster7 == null)
			return btnMonster7;
		if (btnMonster8 == null)
			return btnMonster8;
		if (btnMonster9 == null)
			return btnMonster9;
		if (btnMonster10 == null)
			return btnMonster10;
		
		

		return null;
	}

	/**
	 * @param skin
	 * @param vMonster
	 * @param i
	 * @param btn
	 * @return a button for the monster at index i, or null if there is none
	 */
	private JMonsterButtonToggle initializeMonsterButton(
			Skin skin, Vector<MonsterDice> vMonster, int i, JMonsterButtonToggle btn) {
		// Yields null for an index past the vector's end or for a null entry;
		// addMonsterButtonIfValid and the tap handler both check for a null button before using
		// it.
		return i < vMonster.size() && vMonster.get(i) != null ? new JMonsterButtonToggle(
				vMonster.get(i), skin) : null;
	}

	/**
	 * Returns true only if both messages were built; an IllegalArgumentException from
	 * GenericMessage is logged and turns the result false, which skips all widget creation in the
	 * constructor.
	 */
	private boolean createMessages() {
		boolean success = false;
		try {
			DIALOG_CLOSED_RESPONSE = new GenericMessage(
					"Dialog Cancelled",
					GenericMessage.MessageType.CANCELLED);
			SELECTION_VALID_RESPONSE = new GenericMessage(
					"The selection was valid!",
					GenericMessage.MessageType.GENERAL);

			success = true;
		} catch (IllegalArgumentException ex) {
			System.err.println("Couldnt create GenericMessage object:" + ex);
			success = false;
		}

		return success;
	}

	/**
	 * @return the selected values
	 */
	public Vector<Dice> getSelectedList() {
		return selectedValues;
	}
	/**
	 * @return the output
	 */
	public Object getOutput() {
		return output;
	}

	public String getOutputClass() {
		return objectClassName;
	}
	
	/**
	 * Empty hook called after a successful okay tap, once the dialog is hidden; a subclass can
	 * override it to act on getOutput or getSelectedList.
	 */
	protected void resultOkay() {
		
	}
	
}
