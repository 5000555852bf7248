/*
 * Shows a read-only info dialog for one monster: its role icon, a title line, and its description
 * in a wrapped, scrolling label, drawn over a fixed background with a single okay button. The
 * constructor first builds the two generic messages, then creates every widget in createButtons,
 * and only after that places them at absolute coordinates, so the layout code depends on those
 * fields already being set. Pressing okay plays the click sound, hides the dialog and calls the
 * empty result hook, so the dialog is hidden rather than taken off its stage.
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
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

public class BeastiaryDialog extends Dialog {
	private static final long serialVersionUID = -1363430812926293656L;
	// buttons to interact with the user
	private Button btnOkay;
	Label lblNextLevelInfo;
	Label lblDungeonInfo;
	protected ScrollPane levelInfoScroller;

	String objectClassName;
	Object output = null;
	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;
	MonsterDice monster;
	Dungeon parentScreen;
	Image monsterIcon;

	public BeastiaryDialog(Dungeon parentScreen, String strTitle, MonsterDice monster, Skin skin) {
		super("",
				skin.get("rolldialog", Window.WindowStyle.class)); //$NON-NLS-1$ //$NON-NLS-2$
		this.parentScreen = parentScreen;
		this.monster = monster;
		super.setColor(1.0f, 1.0f, 1.0f, 0.9f);

		// create needed strings and labels for dialog
		if (createMessages()) {

			// Must run before the layout below, which dereferences the icon, labels, scroller and
			// button this call assigns; reordering gives a NullPointerException.
			createButtons(skin, strTitle, monster);
			
			super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_REGION));
			super.setSize(386, 337);
			
			// Coordinates count from the dialog's bottom-left corner, so in the 337-high dialog
			// the 64x64 icon at y 260 spans 260 to 324 near the top, the title at 300 sits to its
			// right, the scroller fills 100 to 260 and the button 14 to 77.
			monsterIcon.setPosition(53, 260);
			monsterIcon.setSize(64, 64);
			super.addActor(monsterIcon);
			
			lblNextLevelInfo.setPosition(128, 300);
			lblNextLevelInfo.setSize(250,  25);
			super.addActor(lblNextLevelInfo);
			
			levelInfoScroller.setPosition(25, 100);
			levelInfoScroller.setSize(335, 160);
			super.addActor(levelInfoScroller);
			
			super.setPosition(180, 100);
			
			btnOkay.setPosition(107, 14);
			btnOkay.setSize(172, 63);
			super.addActor(btnOkay);




		} else {
			System.out.println("Could not create scroll action dialog."); //$NON-NLS-1$

		}
	}
	
	/**
	 * Public way to move the dialog after the constructor's fixed (180, 100) placement.
	 */
	public void setLocation(int x, int y) {
		super.setPosition(x,  y);
	}


	/**
	 * Convenience method to create the buttons for this dialog.
	 */
	private void createButtons(final Skin skin, String strTitle, MonsterDice monster) {
		
		monsterIcon = new Image(monster.getIconForCurrentRole());
		lblNextLevelInfo = new Label(strTitle, Roll.getSkin());
		lblNextLevelInfo.setColor(Roll.ROLL_TEXT_COLOR);
		
		String txtValues = monster.getMonsterDescription();

		lblDungeonInfo = new Label(txtValues, Roll.getSkin());
		// Wrapping makes the description break at the scroll pane's width, so long text scrolls
		// vertically instead of widening the label.
		lblDungeonInfo.setWrap(true);
		lblDungeonInfo.setColor(Roll.ROLL_TEXT_COLOR);
		
		levelInfoScroller = new ScrollPane(lblDungeonInfo,
				skin.get("rollscroll", ScrollPane.ScrollPaneStyle.class));
		
		

		// custom button styles use the default button style, but with
		// different images
		ImageButton.ImageButtonStyle styleNext = new ImageButton.ImageButtonStyle(
				Roll.getSkin()
						.get(Button.ButtonStyle.class));
		styleNext.up = new TextureRegionDrawable(
				RenderObjects.NEXT_LEVEL_OKAY_REGION);
		styleNext.down = new TextureRegionDrawable(
				RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
		btnOkay = new ImageButton(styleNext);

		btnOkay.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				// Hides rather than removes the dialog, so it stays on its stage until something
				// else takes it off.
				BeastiaryDialog.this.setVisible(false);
				result(event);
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
	 * Does nothing; closing only hides the dialog.
	 */
	@Override
	protected void result(Object object) {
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
