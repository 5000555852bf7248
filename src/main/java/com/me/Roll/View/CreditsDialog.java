/*
 * Shows the game credits as a dialog. It holds a clickable family picture that opens a web
 * address, a title, four credit paragraphs in a scroll pane, an email label, and an okay button.
 * The constructor builds the response messages, creates the widgets in createButtons, then places
 * them on a 586-pixel-wide scroll background. The okay button plays a click and hides the dialog;
 * unlike the other dialogs, it never calls result.
 */
package com.me.Roll.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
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
import com.me.Roll.Game.NewGame;
import com.me.Roll.GameStrings;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

public class CreditsDialog extends Dialog{

	private static final long serialVersionUID = -1363430812926293656L;

	private Button btnOkay;
	
	
	Object output = null;
	String objectClassName;
	
	/**
	 * Field initializers run before the constructor body, so these texts are already read from
	 * GameStrings when createButtons joins them.
	 */
	String strCreditsText = GameStrings.strCreditsParagraph1;
	String strCreditsText2 = GameStrings.strCreditsParagraph2;
	String strCreditsText3 = GameStrings.strCreditsParagraph3;
	String strCreditsText4 = GameStrings.strCreditsParagraph4;
	String strEmailLink = GameStrings.strEmail;
	
	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;

	//labels
	Label lblGreeting;
	Label lblCredits1;
	Button familyIcon;
	Label lblEmailLink;

	protected ScrollPane levelInfoScroller;
    NewGame parentScreen;


	public CreditsDialog(NewGame parentScreen, String strTitle, Skin skin)
	{		
		super("", skin.get("rolldialog", Window.WindowStyle.class));
	
		this.parentScreen = parentScreen;
		super.setColor(1, 1, 1, 0.9f);
		
		if(!createMessages())
		{
			// On failure the error is logged with the class name, and the dialog is left empty and
			// unsized.
			Gdx.app.log("Dialog Error", GameStrings.strUnableToCreateDialog + this.getClass().getName());
			return;
		}
		
		createButtons(skin, strTitle);
			
				//background
				super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));
				// This dialog is wider than the others at 586 pixels, to fit the picture column
				// beside the credits pane.
				super.setSize(586, 337);
                
				//layout buttons
				familyIcon.setPosition(20, 190);
				familyIcon.setSize(128,128);
				super.addActor(familyIcon);
				
				//layout label
				lblGreeting.setPosition(150, 300);
				lblGreeting.setSize(150,25);
				super.addActor(lblGreeting);
				
				//scroll for main ul text
				lblCredits1.setSize(370, 500);
				levelInfoScroller.setFadeScrollBars(false);
				levelInfoScroller.setPosition(150, 100);
				levelInfoScroller.setSize(370,180);
				super.addActor(levelInfoScroller);
                
				lblEmailLink.setPosition(250,80);
				lblEmailLink.setSize(300, 25);
				super.addActor(lblEmailLink);
				
				//layout buttons
				btnOkay.setPosition(207, 14);
				btnOkay.setSize(172, 63);
				super.addActor(btnOkay);

				
	}
	
	public void setLocation(int x, int y)
	{
		this.setPosition(x, y);
	}

	 
	

	/**
	 * Creates the family icon link, the credit labels and the okay button.
	 */
	private void createButtons(Skin skin, String strTitle) {
	
			//image
			familyIcon = new Button(new Image(RenderObjects.FAMILY), skin);
			
			familyIcon.addListener(new ChangeListener() {
				public void changed (ChangeEvent event, Actor actor) {
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					// Opens the GameStrings address with the platform's default handler, such as a
					// browser.
					Gdx.net.openURI(GameStrings.strURL);
				}
			});

			//labels
			lblGreeting = new Label(strTitle, Roll.getSkin());
			lblGreeting.setColor(Color.BLACK);
			
			// The four paragraphs are joined with single newlines and wrapped to the label's
			// width.
			lblCredits1 = new Label( strCreditsText + "\n" + strCreditsText2 + "\n" + strCreditsText3 + "\n" + strCreditsText4, Roll.getSkin());
			lblCredits1.setWrap(true);
			lblCredits1.setColor(Color.BLACK);
			lblEmailLink = new Label(strEmailLink, Roll.getSkin());
			lblEmailLink.setWrap(true);
			lblEmailLink.setColor(Color.BLACK);
			
			
			levelInfoScroller = new ScrollPane(lblCredits1,skin.get("rollscroll", ScrollPane.ScrollPaneStyle.class));
			
	        ImageButton.ImageButtonStyle styleNext = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
	        
	        styleNext.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_REGION);
	        styleNext.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
	        btnOkay = new ImageButton(styleNext);

	        // This listener only plays the click and hides the dialog; nothing else is notified.
	        btnOkay.addListener(new ChangeListener() {
				public void changed (ChangeEvent event, Actor actor) {
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					CreditsDialog.this.setVisible (false);
				}
			});

		
	}


	/**
	 * Creates and populates controls for generic messages
	 * @return success if able to be instantiated
	 */
	private boolean createMessages()
	{

		boolean created = true;
		//Predefined messages used by parent screen when dialog returns
		try {
	        DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);
	        SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!", GenericMessage.MessageType.GENERAL);
	       
		} catch (IllegalArgumentException e) {
			// The method then returns false, so the constructor skips building and laying out the
			// widgets.
			created = false;
			Gdx.app.log("Dialog Error", "Couldn't create messages:" + this.getClass().getName());
		}
	
		
		return created;
	}
	/**
	 * gets the dialog output
	 * @return Object the output of the dialog
	 */
	public Object getOutput()
	{
		return output;
	}
	
	/**
	 * gets the className of target
	 * @return the classname
	 */
	public String getOutputClass()
	{
		return objectClassName;
	}

}
