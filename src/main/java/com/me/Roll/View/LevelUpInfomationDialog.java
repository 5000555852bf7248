/*
 * Builds a fixed-size level-up dialog for the hero held by the tavern screen's parent. It shows
 * the hero's icon, a one-line summary naming the novice and expert class, and a scrollable list of
 * expert-level ability rules. The constructor first creates the two response messages, then builds
 * the widgets and places each one at absolute coordinates. Pressing the okay button plays a click
 * and hides the dialog rather than removing it.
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
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Vector;

/**
 * Dialog that shows the hero's new class and abilities after levelling up.
 */
public class LevelUpInfomationDialog extends Dialog {

	private static final long serialVersionUID = -1363430812926293656L;

	/**
	 * Owning tavern screen; the hero shown is read through its own parentScreen, so that chain
	 * must already hold a hero when this dialog is built.
	 */
	TavernRenderer parentScreen;

	Object output = null;
	String objectClassName;

	// The text of the special abilities for the new level
	Label lblDungeonInfo;
	Image heroIcon;
	Label lblNextLevelInfo;
	private Button btnOkay;

	// The scroller for the ability text
	protected ScrollPane levelInfoScroller;

	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;

	/**
	 * Constructor to create the level up dialog.
	 * 
	 * @param parentScreen
	 * @param skin
	 */
	public LevelUpInfomationDialog(TavernRenderer parentScreen, Skin skin) {
		// The title is empty because the heading text is drawn by lblNextLevelInfo instead; the
		// skin must define a WindowStyle named rolldialog or the lookup throws.
		super("", skin.get("rolldialog", Window.WindowStyle.class));
		this.parentScreen = parentScreen;

		// Alpha 0.90 leaves the dialog slightly see-through over whatever is drawn behind it.
		this.setColor(1f, 1f, 1f, 0.90f);

		// Widgets are only built and laid out when both messages exist; otherwise the dialog is
		// left empty and unsized.
		if (createMessages()) {
			createButtons(skin);

			this.setBackground(new TextureRegionDrawable(
					RenderObjects.NEXT_LEVEL_DIALOG_REGION));
			// All positions below are relative to the dialog's bottom-left corner and are sized to
			// fit this 386 by 337 background.
			this.setSize(386, 337);

			heroIcon.setPosition(25, 255);
			heroIcon.setSize(64, 64);
			this.addActor(heroIcon);

			lblNextLevelInfo.setPosition(93, 275);
			lblNextLevelInfo.setSize(250, 50);
			this.addActor(lblNextLevelInfo);

			// Add the scroller to the dialog
			levelInfoScroller.setPosition(25, 75);
			levelInfoScroller.setSize(335, 170);

			this.addActor(levelInfoScroller);
			

			this.setPosition(180, 100);
			
			
			// 107 centres the 172-wide button horizontally: (386 - 172) / 2 = 107.
			btnOkay.setPosition(107, 14);
			btnOkay.setSize(172, 63);
			
			this.addActor(btnOkay);

		} else {
			// Dammit, couldnt create messages.
			System.out.println("Could not create scroll action dialog.");
		}
	}

	/** Set the location to show the dialog */
	public void setLocation(int x, int y) {
		this.setPosition(x, y);
	}

	/** Create the hero icon, the info labels and the okay button. */
	private void createButtons(Skin skin) {
		
		// The icon, name and both class names are all read from the hero once, at construction, so
		// later changes to the hero are not reflected here.
		heroIcon = new Image(this.parentScreen.parentScreen.getHeroObject().getIcon());
		
		lblNextLevelInfo = new Label(this.parentScreen.parentScreen.getHeroObject().getName() + 
				"("+this.parentScreen.parentScreen.getHeroObject().getNoviceClassName()+")"+ " has levelled up to "+
				this.parentScreen.parentScreen.getHeroObject().getExpertClassName()+".",Roll.getSkin());
		lblNextLevelInfo.setColor(Roll.ROLL_TEXT_COLOR);
		lblNextLevelInfo.setWrap(true);

		// Expert-level ability rules; each string is followed by a newline, so three rules give
		// three lines plus a trailing line break, and an empty vector gives an empty label.
		Vector<String> vValues = this.parentScreen.parentScreen.getHeroObject().getSpecialAbilityRulesStringForLevel(Hero.EXPERT, Hero.HERO_FUNCTION_BOTH);
		
		String txtValues = "";
		for (String string: vValues) {
			txtValues = txtValues + string;
			txtValues = txtValues + "\n";
		}
		
		lblDungeonInfo = new Label(txtValues, Roll.getSkin());
		lblDungeonInfo.setWrap(true);
		lblDungeonInfo.setColor(Roll.ROLL_TEXT_COLOR);
		// With wrapping on, long rules break at the pane's width, so the text only needs to scroll
		// vertically.
		levelInfoScroller = new ScrollPane(lblDungeonInfo, skin.get(
				"rollscroll", ScrollPane.ScrollPaneStyle.class));

		
		ImageButton.ImageButtonStyle styleOkay = new ImageButton.ImageButtonStyle(Roll.getSkin().get(
				Button.ButtonStyle.class));
		styleOkay.up = new TextureRegionDrawable(
				RenderObjects.NEXT_LEVEL_OKAY_REGION);
		styleOkay.down = new TextureRegionDrawable(
				RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
		

		btnOkay = new ImageButton(styleOkay);
		// Closing only hides the dialog; it stays attached to its parent and can be shown again
		// with setVisible(true).
		btnOkay.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				LevelUpInfomationDialog.this.setVisible(false);
				
			}
		});

	}

	/**
	 * Returns true only if both messages were built; an IllegalArgumentException from
	 * GenericMessage is logged and turns the result false.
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
	 * @return the output
	 */
	public Object getOutput() {
		return output;
	}

	public String getOutputClass() {
		return objectClassName;
	}
	
}
