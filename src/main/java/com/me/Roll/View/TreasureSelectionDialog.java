/*
 * A scene2d dialog that shows one toggle button per treasure in the given vector, up to ten, and
 * asks the player to pick exactly one. The constructor creates the response messages, builds the
 * buttons, then places everything at fixed coordinates on a scroll background. Pressing okay
 * collects the checked toggles into selectedValues. A single pick is stored in output, hides the
 * dialog and calls resultOkay; any other count shows an info dialog on the parent screen's ui
 * stage. Cancel hides the dialog and calls resultCancel; both hooks are empty here, so a subclass
 * overrides them to act on the outcome.
 */
package com.me.Roll.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.JTreasureButtonToggle;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Vector;

public class TreasureSelectionDialog extends Dialog{
	private static final long serialVersionUID = -1363430812926293656L;
	
	//used for the output of the content of the selection dialog
	Object output = null;
	
	String objectClassName;
	/**
	 * Where addTreasureButtonIfValid places the next button; each placement moves x right by 71,
	 * and the constructor resets it when a row fills.
	 */
	int nextXPosition = 20;
	int nextYPosition = 160;
	int numCompanions = 0;
	
	/**
	 * Filled by the okay listener and returned by getSelectedList.
	 */
	Vector<Treasure> selectedValues = new Vector<Treasure>();

	private Button btnCancel;
	/**
	 * A slot stays null when the treasure vector has no non-null entry at that index.
	 */
	JTreasureButtonToggle btnTreasure1, btnTreasure2, btnTreasure3, btnTreasure4, btnTreasure5;
	JTreasureButtonToggle btnTreasure6, btnTreasure7, btnTreasure8, btnTreasure9, btnTreasure10;
	
	Button btnOkay;
	
	Dungeon parentScreen;
	
	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;
	Label lblInstructions; // Label tells the user what to do here.
	
	public TreasureSelectionDialog(Dungeon screen, String strTitle, Skin skin, Vector<Treasure> vMonsters) 
	{
		// The window style is looked up by the name "rolldialog" in the given skin, and the title
		// is always empty.
		super("", skin.get("rolldialog", Window.WindowStyle.class));
		parentScreen = screen;
		// An alpha of 0.90 leaves the dialog slightly see-through.
		super.setColor(1, 1, 1, 0.90f);
		// create the GenericMessage objects
		if (createMessages())
		{
			// The buttons and label must exist before the layout code below reads them.
			createButtons(skin, vMonsters);
			
			super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));
			super.setSize(528, 335);

			super.setOrigin(0, 0);
			super.setPosition(0, 0);

			// count the placed treasure buttons, starting a second row after the fifth
			int numMonsters = 0;
			if (addTreasureButtonIfValid(btnTreasure1)) numMonsters++;
			if (addTreasureButtonIfValid(btnTreasure2)) numMonsters++;
			if (addTreasureButtonIfValid(btnTreasure3)) numMonsters++;
			if (addTreasureButtonIfValid(btnTreasure4)) numMonsters++;
			// Each button from the fifth on bumps the count and wraps when it reaches five. With
			// seven treasures, buttons 1 to 5 sit at x 20, 91, 162, 233 and 304 with y 160, and
			// buttons 6 and 7 go to x 20 and 91 with y 230. Because scene2d's y axis points up,
			// the second row sits 70 units above the first.
			if (addTreasureButtonIfValid(btnTreasure5))
			{
				if (++numMonsters >= 5)
				{
					numMonsters = 0;
					nextXPosition = 20;
					nextYPosition = 230;
				}
			}
			if (addTreasureButtonIfValid(btnTreasure6))
			{
				if (++numMonsters >= 5)
				{
					numMonsters = 0;
					nextXPosition = 20;
					nextYPosition = 230;
				}
			}
			if (addTreasureButtonIfValid(btnTreasure7))
			{
				if (++numMonsters >= 5)
				{
					numMonsters = 0;
					nextXPosition = 20;
					nextYPosition = 230;
				}
			}
			if (addTreasureButtonIfValid(btnTreasure8))
			{
				if (++numMonsters >= 5)
				{
					numMonsters = 0;
					nextXPosition = 20;
					nextYPosition = 230;
				}
			}
			if (addTreasureButtonIfValid(btnTreasure9))
			{
				if (++numMonsters >= 5)
				{
					numMonsters = 0;
					nextXPosition = 20;
					nextYPosition = 230;
				}
			}
			if (addTreasureButtonIfValid(btnTreasure10))
			{
				if (++numMonsters >= 5)
				{
					numMonsters = 0;
					nextXPosition = 20;
					nextYPosition = 230;
				}
			}

			// At y 295 the label sits above both button rows.
			lblInstructions.setSize(450, 25);
			lblInstructions.setPosition(110,295);
			super.addActor(lblInstructions);

			// Okay spans x 92 to 264 and cancel starts at 264, so the two buttons sit edge to
			// edge.
			btnOkay.setSize(172,63);
			btnOkay.setPosition(92,17);
			super.addActor(btnOkay);
			
			btnCancel.setPosition(264, 17);
			btnCancel.setSize(172,63);
			super.addActor(btnCancel);
		}
		else
		{
			// When the messages fail, the dialog keeps its style but gets no buttons, label,
			// background or size.
			System.out.println("Could not create scroll action dialog.");
		}
	}
	/**
	 * Places a button only if it exists and carries a treasure, and returns whether it did so the
	 * caller can count it toward the row limit.
	 */
	private boolean addTreasureButtonIfValid(JTreasureButtonToggle btn) 
	{
		boolean added = false;
		if (null != btn && null != btn.getTreasureElement())
		{
			btn.setPosition(nextXPosition, nextYPosition);
			btn.setSize(64,64);
			nextXPosition += 71;
			super.addActor(btn);
			added = true;
		}
		
		return added;
	}
	/**
	 * An int-argument wrapper over setPosition.
	 */
	public void setLocation(int x, int y) 
	{
		super.setPosition(x, y);
	}
	private void createButtons(Skin skin, Vector<Treasure> vMonsters) 
	{
		// the Label with the instructions for the player
		lblInstructions = new Label("Select the treasure you wish to sacrifice for this power.",
				Roll.getSkin());
		lblInstructions.setColor(Roll.ROLL_TEXT_COLOR);

		// Vector index i feeds button i+1, so the buttons keep the order of the treasures.
		btnTreasure1 = initializeTreasureButton(skin, vMonsters, 0);
		btnTreasure2 = initializeTreasureButton(skin, vMonsters, 1);
		btnTreasure3 = initializeTreasureButton(skin, vMonsters, 2);
		btnTreasure4 = initializeTreasureButton(skin, vMonsters, 3);
		btnTreasure5 = initializeTreasureButton(skin, vMonsters, 4);
		btnTreasure6 = initializeTreasureButton(skin, vMonsters, 5);
		btnTreasure7 = initializeTreasureButton(skin, vMonsters, 6);
		btnTreasure8 = initializeTreasureButton(skin, vMonsters, 7);
		btnTreasure9 = initializeTreasureButton(skin, vMonsters, 8);
		btnTreasure10 = initializeTreasureButton(skin, vMonsters, 9);
		
		// Starts from the skin's default ButtonStyle and replaces only the up and down images.
		ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		style.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_REGION);
		style.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
		btnOkay = new ImageButton(style);
		btnOkay.addListener(new ChangeListener() {

			
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				// Null slots are skipped, so only toggles that were actually created and are
				// checked add their treasure.
				if (btnTreasure1 != null && btnTreasure1.isChecked())
					selectedValues.add(btnTreasure1.getTreasureElement());
				if (btnTreasure2 != null && btnTreasure2.isChecked())
					selectedValues.add(btnTreasure2.getTreasureElement());
				if (btnTreasure3 != null && btnTreasure3.isChecked())
					selectedValues.add(btnTreasure3.getTreasureElement());
				if (btnTreasure4 != null && btnTreasure4.isChecked())
					selectedValues.add(btnTreasure4.getTreasureElement());
				if (btnTreasure5 != null && btnTreasure5.isChecked())
					selectedValues.add(btnTreasure5.getTreasureElement());
				if (btnTreasure6 != null && btnTreasure6.isChecked())
					selectedValues.add(btnTreasure6.getTreasureElement());
				if (btnTreasure7 != null && btnTreasure7.isChecked())
					selectedValues.add(btnTreasure7.getTreasureElement());
				if (btnTreasure8 != null && btnTreasure8.isChecked())
					selectedValues.add(btnTreasure8.getTreasureElement());
				if (btnTreasure9 != null && btnTreasure9.isChecked())
					selectedValues.add(btnTreasure9.getTreasureElement());
				if (btnTreasure10 != null && btnTreasure10.isChecked())
					selectedValues.add(btnTreasure10.getTreasureElement());
				
				// With several picks the list is emptied, so the next press counts from scratch.
				if (selectedValues.size() > 1)
				{
					selectedValues.removeAllElements();

					Dialog infoDialog = new GenericInfoDialog("Don't waste it...!", "Too many treasures selected, you only need to select one.", Roll.getSkin()) {

						@Override
						protected void result(Object object) {} };		
					infoDialog.setPosition(230,50);
					// The warning goes onto the parent screen's own parentScreen ui stage, not
					// into this dialog.
					parentScreen.parentScreen.ui.addActor(infoDialog);
				}
				else if (selectedValues.size() == 0)
				{
					Dialog infoDialog = new GenericInfoDialog("Don't waste it...!", "No treasures selected, select cancel if you have changed your mind.", Roll.getSkin()) {

						@Override
						protected void result(Object object) {} };		
					infoDialog.setPosition(230,50);
					parentScreen.parentScreen.ui.addActor(infoDialog);
				}
				// Only this branch closes the dialog; for example, one checked toggle out of three
				// makes output that treasure.
				if (selectedValues.size() == 1)
				{
					output = selectedValues.get(0);
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					TreasureSelectionDialog.this.setVisible(false);
					resultOkay(actor);
				}
				else
				{
					output = null;
				}
			}
		});
		
		
		// The cancel style is taken from Roll.getSkin() instead of the skin passed to the
		// constructor.
		ImageButton.ImageButtonStyle styleCancel = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
		styleCancel.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_CANCEL_REGION);
		styleCancel.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_CANCEL_DOWN_REGION);
		btnCancel = new ImageButton(styleCancel);
		btnCancel.addListener(new ChangeListener() {

			
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				TreasureSelectionDialog.this.setVisible(false);
				// resultCancel receives the event, while resultOkay receives the actor.
				resultCancel(event);
			}
		});


	}
	
	/**
	 * Returns null for an index past the end or for a null entry; with three treasures, indexes 3
	 * to 9 give null.
	 */
	private JTreasureButtonToggle initializeTreasureButton(Skin skin,
			Vector<Treasure> vTreasure, int i)
	{
		JTreasureButtonToggle newValue = null;
		
		if (i < vTreasure.size() && vTreasure.get(i) != null)
		{
			newValue = new JTreasureButtonToggle(vTreasure.get(i), skin);
		}
		
		return newValue;
	}
	
	/**
	 * Returns false if either GenericMessage constructor throws IllegalArgumentException, and the
	 * constructor then skips all layout.
	 */
	private boolean createMessages()
	{
		boolean messagesCreated = false;
		// create the cancel and valid selection responses
		try
		{
			DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);
			SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!", GenericMessage.MessageType.GENERAL);
			messagesCreated = true;	
		}
		catch(IllegalArgumentException ex)
		{
			System.err.println("Couldnt create GenericMessage object:" + ex);
		}
	
		return messagesCreated;
	}

	/**
	 * Returns the same vector the okay listener fills, so later presses change what the caller
	 * holds.
	 */
	public Vector<Treasure> getSelectedList()
	{
		return selectedValues;
	}
	
	/**
	 * Returns null until okay succeeds with exactly one pick, and a Treasure after that.
	 */
	public Object getOutput()
	{
		return output;
	}

	public String getOutputClass()
	{
		return objectClassName;
	}

	/**
	 * Called after the dialog is hidden on a valid pick, with the okay button as the argument.
	 */
	protected void resultOkay(Object object) {	}

	protected void resultCancel(Object event) {	}
}
