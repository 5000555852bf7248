/*
 * Shows one party die's current role as a dialog: its icon, a title line, and a scrolling list of
 * that role's rules, one per line. The constructor first builds the response messages, then
 * creates the widgets in createButtons, then sizes and places them at fixed pixel positions and
 * moves the dialog to (180, 100). Pressing okay plays a click and hides the dialog.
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
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Vector;

public class CompanionInfoDialog extends Dialog{

	private static final long serialVersionUID = -1363430812926293656L;

	private Button btnOkay;
	
	Object output = null;
	String objectClassName;
	
	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;

	//labels
	Label lblNextLevelInfo;
	Label lblDungeonInfo;
	
	Image companionIcon;

	protected ScrollPane levelInfoScroller;
    PartyDice partyDice; 
    
    
	/**
	 * partyDice must be non-null, because createButtons reads its current role icon and its rule
	 * list.
	 */
	public CompanionInfoDialog(String strTitle, PartyDice partyDice, Skin skin)
	{		
		super("", skin.get("rolldialog", Window.WindowStyle.class));
	
		this.partyDice = partyDice;
		super.setColor(1, 1, 1, 0.9f);
		
		// If the messages cannot be built, the constructor returns before any widgets exist, so
		// the dialog stays empty and unsized.
		if(!createMessages())
		{
			System.out.println("Could not create scroll action dialog.");
			return;
		}
		
		// This call must come before the layout below, because it creates companionIcon,
		// lblNextLevelInfo, levelInfoScroller and btnOkay, which the following lines position.
		createButtons(skin, strTitle, partyDice);
			
				//background
				super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_REGION));
				super.setSize(386, 337);

				//layout image
				companionIcon.setPosition(53, 260);
				companionIcon.setSize(64,64);
				super.addActor(companionIcon);
				
				//layout label
				lblNextLevelInfo.setPosition(128, 300);
				lblNextLevelInfo.setSize(250,25);
				super.addActor(lblNextLevelInfo);

				//scroll for main ul text
                levelInfoScroller.setPosition(25, 100);
				levelInfoScroller.setSize(335,160);
				super.addActor(levelInfoScroller);
                
				// Sets a default position, which callers can override later through setLocation.
				this.setPosition(180, 100);
				//layout buttons
				btnOkay.setPosition(107, 14);
				btnOkay.setSize(172, 63);
				super.addActor(btnOkay);

				
      
	}
	
	/**
	 * Integer wrapper around setPosition; x and y place the dialog's lower-left corner in its
	 * parent's coordinates.
	 */
	public void setLocation(int x, int y)
	{
		this.setPosition(x, y);
	}

	 
	

	/**
	 * Creates the companion icon, the labels with the party member rules and the okay button.
	 */
	private void createButtons(Skin skin, String strTitle, PartyDice partyDice) {
	
			//image
			companionIcon = new Image(partyDice.getIconForCurrentRole());
			//labels
			lblNextLevelInfo = new Label(strTitle, Roll.getSkin());
			lblNextLevelInfo.setColor(Roll.ROLL_TEXT_COLOR);
			
			String txtValues = "";
			
			// Joins the rules with a newline after each, so ["A", "B"] becomes "A\nB\n"; an empty
			// list gives an empty label.
			Vector<String> partyRules = partyDice.getPartyMemberRules();
			
			for (String rule : partyRules)
			{
				txtValues += rule + "\n";
			}
			
			lblDungeonInfo = new Label(txtValues, Roll.getSkin());
			// Wrapping lets long rules break into several lines within the pane's width.
			lblDungeonInfo.setWrap(true);
			lblDungeonInfo.setColor(Roll.ROLL_TEXT_COLOR);
		
			// The scroll style comes from the skin passed in, while the labels and the button
			// style come from Roll.getSkin().
			levelInfoScroller = new ScrollPane(lblDungeonInfo,skin.get("rollscroll", ScrollPane.ScrollPaneStyle.class));
			
	        ImageButton.ImageButtonStyle styleNext = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
	        
	        styleNext.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_REGION);
	        styleNext.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
	        btnOkay = new ImageButton(styleNext);

	        btnOkay.addListener(new ChangeListener() {
				public void changed (ChangeEvent event, Actor actor) {
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					CompanionInfoDialog.this.setVisible (false);
					// Passes the event, not the actor, to result, whose body here is empty.
					result(event);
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
	        // Only IllegalArgumentException is caught; either constructor throwing it makes the
	        // dialog abort its layout.
	        DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);
	        SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!", GenericMessage.MessageType.GENERAL);
	       
		} catch (IllegalArgumentException ex1) {
			created = false;
			System.err.println("Couldnt create GenericMessage object:" + ex1);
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
	@Override
	/**
	 * Invoked when the dialog is closed; nothing to do here.
	 */
	protected void result (Object object) {
	}
}
