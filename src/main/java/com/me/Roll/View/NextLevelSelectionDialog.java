/*
 * Builds the dialog shown between dungeon levels: a picture of the current delve, a title, a
 * scrolling description and two image buttons. Each button plays a click, hides the dialog and
 * asks the Dungeon to move on to the next level or back to the tavern. The constructor first
 * builds two response messages. Only if that succeeds does it create the widgets and lay them out
 * on a fixed 586 by 337 background; otherwise the dialog stays empty.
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
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

public class NextLevelSelectionDialog extends Dialog {
	private static final long serialVersionUID = -1363430812926293656L;
    
	private Button btnNextLevel;
	private Button btnTavern;
	Image imgDungeonPic;
	
	
	// Labels
	Label lblDungeonInfo;
	Label lblNextLevelInfo;
	
	protected ScrollPane levelInfoScroller;
	
	// Dialog output
	String objectClassName;
	Object output = null;
	
	// Responses
	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;
	
	Dungeon parentScreen;
	String strDesc;					// Level information
	/**
	 * The text actually shown in the scrolling description.
	 */
	String strTacticalDesc;

    public NextLevelSelectionDialog (Dungeon parentScreen, String strTitle, String strDesc, String strTacticalDesc, Skin skin) {
        // The window title is empty; lblNextLevelInfo draws the title text instead, using the
        // skin's rolldialog window style.
        super("", skin.get("rolldialog", Window.WindowStyle.class));
		this.parentScreen = parentScreen;
		this.strDesc = strDesc;
		this.strTacticalDesc = strTacticalDesc;
        // Alpha 0.9 lets the screen behind show through slightly.
        setColor(1, 1, 1, 0.9f);
        
        
		// createButtons creates the labels, image, scroller and buttons that the layout below
		// positions, and it is skipped together with the layout when the messages fail.
		if (createMessages()) {

			createButtons(skin, strTitle);

			// Set background for dialog
			this.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_REGION));
			this.setSize(586, 337);

			// Child positions are relative to the dialog's bottom-left corner, so they keep their
			// place wherever the dialog is moved.
			lblNextLevelInfo.setPosition(153, 300);
			lblNextLevelInfo.setSize(250, 25);
			
			this.addActor(lblNextLevelInfo);
			
			levelInfoScroller.setPosition(250, 100);
			levelInfoScroller.setSize(315, 180);
			this.addActor(levelInfoScroller);
			
			this.setPosition(180, 100);  

			imgDungeonPic.setPosition(35, 120);
			imgDungeonPic.setSize(200, 140);
			this.addActor(imgDungeonPic);
			
			// Both buttons sit on the bottom edge at y = 14, side by side with 28 units between
			// them (100 + 172 = 272, up to 300).
			btnNextLevel.setPosition(100, 14);
			btnNextLevel.setSize(172, 63);
			btnTavern.setPosition(300, 14);
			btnTavern.setSize(172, 63);
			
			this.addActor(btnNextLevel);
			this.addActor(btnTavern);
		} else {
			System.out.println("Could not create scroll action dialog.");
		}
	}
	
	public void setLocation (int x, int y) {
		this.setPosition(x, y);
	}
	
	private void createButtons(Skin skin, String strTitle) {

		// Dungeon picture depends on the current delve
		if (Roll.whichDelve == 3) {
			imgDungeonPic = new Image(RenderObjects.LEVEL_3_BACKGROUND_REGION);
		} else if (Roll.whichDelve == 2) {
			imgDungeonPic = new Image(RenderObjects.LEVEL_2_BACKGROUND_REGION);
		} else {
			imgDungeonPic = new Image(RenderObjects.LEVEL_1_BACKGROUND_REGION);
		}
		
		
		// Labels
		lblNextLevelInfo = new Label(strTitle, Roll.getSkin());
		lblNextLevelInfo.setColor(Roll.ROLL_TEXT_COLOR);
		
		String txtValues;
		txtValues = strTacticalDesc;
		
		lblDungeonInfo = new Label (txtValues, Roll.getSkin());
		lblDungeonInfo.setWrap(true);
		lblDungeonInfo.setColor(Roll.ROLL_TEXT_COLOR);
		// Wrapping the label in a ScrollPane lets long descriptions scroll inside the 315 by 180
		// area set in the constructor.
		levelInfoScroller = new ScrollPane(lblDungeonInfo, skin.get("rollscroll", ScrollPane.ScrollPaneStyle.class));
		
		ImageButton.ImageButtonStyle styleNext = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
		
		styleNext.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_REGION);
		styleNext.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DOWN_REGION);
		btnNextLevel = new ImageButton(styleNext);
		
		// The dialog is hidden, not removed from the stage, before the dungeon takes over.
		btnNextLevel.addListener(new ChangeListener() {
			  public void changed (ChangeEvent event, Actor actor) {
				  Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				  NextLevelSelectionDialog.this.setVisible(false);
				  parentScreen.transitionToNextLevel();				  
			  }
		});

		ImageButton.ImageButtonStyle style2 = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
		
		style2.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_TAVERN_REGION);
		style2.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_TAVERN_DOWN_REGION);
		btnTavern = new ImageButton(style2);
		
		btnTavern.addListener(new ChangeListener() {
			  public void changed (ChangeEvent event, Actor actor) {
				  Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				  NextLevelSelectionDialog.this.setVisible(false);
				  parentScreen.transitionToTavern();
			  }
		});
	}
    /**
     * Returns false only when a GenericMessage constructor throws IllegalArgumentException; any
     * other exception passes up through the dialog's constructor.
     */
    private boolean createMessages() {
    	boolean created = true;
    	
    	try {
			DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);
			SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!", GenericMessage.MessageType.GENERAL);
    	} catch (IllegalArgumentException ex) {
    		System.err.println("Couldnt create GenericMessage object:"+ex);
    		created = false;
    	}
    	return created;
    }
    
    public Object getOutput() {
    	return output;
    }
    public String getOutputClass() {
    	return objectClassName;
    }
}
