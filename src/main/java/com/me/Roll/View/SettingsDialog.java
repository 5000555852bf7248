/*
 * Builds a fixed-layout settings window whose controls read their starting state from the parent
 * game's preferences manager and write every change straight back to it. The constructor first
 * creates the response messages, then builds every widget in createButtons, then places each one
 * at absolute pixel coordinates inside a 386x337 background. The help-message and sound checkboxes
 * and the volume slider each save the new value, apply it to the sound service where relevant, and
 * play a click. The okay button only hides the dialog; the clear-scores button empties the ranking
 * list and persists the profile.
 */
package com.me.Roll.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Locale;

public class SettingsDialog extends Dialog {
    
    // Fields
    private static final long serialVersionUID = -1363430812926293656L;
	private Button btnOkay;
	private Button btnClearScores;
	CheckBox chkInfoMessages;
	CheckBox chkEffectVolume;
	CheckBox chkMusicVolume;
	Label lblInfoMessages;
	Label lblVolume;
	Label lblEffects;
	Label lblClearScores;	
	Label lblNextLevelInfo;
	protected ScrollPane levelInfoScroller;
	Slider sldrEffectVolume;
	/**
	 * Supplies the preferences manager, the ranking vector and the profile service; listeners
	 * reach through it on every change, so it must be set before createButtons runs.
	 */
	Roll parentScreen;

    // --------------------------------------------------------------------------
    public SettingsDialog(Roll parentScreen, Skin skin)
    {
        super("", skin.get("rolldialog", Window.WindowStyle.class));
        // Assigned before createButtons because that method reads preferences through parentScreen
        // to set initial widget states.
        this.parentScreen = parentScreen;
        
        // Alpha 0.9 makes the dialog slightly translucent, and scene2d multiplies a parent's alpha
        // into its children, so the widgets fade with it.
        this.setColor(1.0f, 1.0f, 1.0f, 0.9f);
        
        // Create the messages necessary
        if (createMessages())
        {
        	// Widgets are built only when createMessages succeeds; otherwise every widget field
        	// stays null and nothing is added.
        	createButtons(skin, "");
        	
        	// Child positions below are in the dialog's local coordinates with the origin at the
        	// bottom-left, so rows run top-down by decreasing y.
        	super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_REGION));
        	super.setSize(386, 337);
        	
        	/*Row one*/
        	//chkInfoMessages
        	int xCtr = 210;
        	int yCtr = 280;
        	int xDelta = xCtr + 0;
        	int yDelta = yCtr;
        	int txtWidth = 100;
        	int txtHeight = 25;
        	// The 48-pixel checkbox at y 280 has its centre at 304, level with the 25-pixel label
        	// at y 292 whose centre is 304.5.
        	chkInfoMessages.setPosition(xDelta, yDelta);
        	chkInfoMessages.setSize(48, 48);
        	super.addActor(chkInfoMessages);
        	
        	//lblInfoMessages
        	xCtr = 40;
        	yCtr = 292;
        	xDelta = xCtr + 0;
        	yDelta = yCtr;
        	lblInfoMessages.setPosition(xDelta, yDelta);
        	lblInfoMessages.setSize(txtWidth, txtHeight);
        	super.addActor(lblInfoMessages);
        	/*~~~~~~~~~~~~*/
        	
        	/*Row Two*/
        	//lblEffects
        	xCtr = 40;
        	yCtr = 250;
        	xDelta = xCtr + 0;
        	yDelta = yCtr;
        	lblEffects.setPosition(xDelta, yDelta);
        	lblEffects.setSize(txtWidth, txtHeight);
        	super.addActor(lblEffects);
        	
        	//chkEffectVolume
        	xCtr = 170;
        	yCtr = 238;
        	xDelta = xCtr + 0;
        	yDelta = yCtr;
        	// Same centring as row one: checkbox centre 238 + 24 = 262 against label centre 250 +
        	// 12.5 = 262.5.
        	chkEffectVolume.setPosition(xDelta, yDelta);
        	chkEffectVolume.setSize(48, 48);
        	super.addActor(chkEffectVolume);
        	/*~~~~~~~~~~~*/
        	
        	/*Row Three*/
        	//lblVolume
        	xCtr = 40;
        	yCtr = 210;
        	xDelta = xCtr + 0;
        	yDelta = yCtr;
        	txtWidth = 80;
        	txtHeight = 25;
        	lblVolume.setPosition(xDelta, yDelta);
        	lblVolume.setSize(txtWidth, txtHeight);
        	super.addActor(lblVolume);
        	
        	//sldrEffectVolume
        	xCtr = 40;
        	yCtr = 180;
        	xDelta = xCtr + 0;
        	yDelta = yCtr;
        	int xSld = 310;
        	int ySld = 32;
        	// Starting at x 40 with width 310, the slider ends at x 350, inside the 386-pixel
        	// width.
        	sldrEffectVolume.setPosition(xDelta, yDelta);
        	sldrEffectVolume.setSize(xSld, ySld);
        	super.addActor(sldrEffectVolume);
        	/*~~~~~~~~~~~~*/
        	
        	/*Row Four*/
        	super.setPosition(180, 100);
        	//btnOkay
        	//BUTTON CREATION ALREADY PERFORMED ABOVE
        	xCtr = 107;
        	yCtr = 14;
        	xDelta = xCtr + 0;
        	yDelta = yCtr;
        	int btnWidth = 172;
        	int btnHeight = 63;
        	// x 107 centres the 172-pixel button: (386 - 172) / 2 = 107.
        	btnOkay.setPosition(xDelta, yDelta);
        	btnOkay.setSize(btnWidth, btnHeight);
        	super.addActor(btnOkay);

        	/*Row Five*/
        	//lblClearScores
        	xCtr = 40;
        	yCtr = 130;
        	xDelta = xCtr + 0;
        	yDelta = yCtr;
        	lblClearScores.setPosition(xDelta, yDelta);
        	lblClearScores.setSize(100, 25);
        	super.addActor(lblClearScores);
        	
        	//btnClearScores
        	xCtr = 200;
        	yCtr = 100;
        	// The two half-width terms cancel: 200 - 86 + 86 = 200.
        	xDelta = xCtr - btnWidth/2 + btnWidth/2;
        	yDelta = yCtr;
        	btnClearScores.setPosition(xDelta, yDelta);
        	btnClearScores.setSize(171, 62);
        	super.addActor(btnClearScores);
        }
        else
        {
        	// Reached only when createMessages returned false, leaving an empty dialog.
        	System.out.println("Could not create scroll action dialog.");
        }
    }
    
    // --------------------------------------------------------------------------
    /**
     * @param x int
     * @param y int
     * Set the location of this dialog
     */
    public void setLocation(int x, int y){
    	// Lets callers replace the fixed (180, 100) position the constructor sets.
    	super.setPosition(x, y);
    }
    
    // --------------------------------------------------------------------------
    /**
     * @param skin Skin to use
     * @param strTitle Title that gets displayed
     * Create the objects necessary for this dialog to function
     */
    private void createButtons(Skin skin, String strTitle) 
    {
    	// Created with empty text; updateVolumeLabel fills it in below, so this must come before
    	// that call.
    	lblVolume = new Label("", Roll.getSkin());
    	lblVolume.setColor(Roll.ROLL_TEXT_COLOR);
    	
    	lblInfoMessages = new Label("Help Messages Enabled:", Roll.getSkin());
    	lblInfoMessages.setColor(Roll.ROLL_TEXT_COLOR);
    	chkInfoMessages = new CheckBox("", Roll.getSkin());
    	// The state is set before the listener is attached, so loading the stored value does not
    	// write it back or play a click.
    	chkInfoMessages.setChecked(parentScreen.getPreferencesManager().isHelpMessagesEnabled());
    	chkInfoMessages.addListener(new ChangeListener(){
			@Override
			public void changed(ChangeEvent event, Actor actor) {
					// Reads the box's new state rather than the event, then saves it to
					// preferences.
					boolean enabled = chkInfoMessages.isChecked();
					parentScreen.getPreferencesManager().setHelpMessagesEnabled(enabled);
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				}
    		});
    	
    	lblEffects = new Label("Effects Enabled:", Roll.getSkin());
    	lblEffects.setColor(Roll.ROLL_TEXT_COLOR);
    	
    	lblClearScores = new Label("Clear Scores:", Roll.getSkin());
    	lblClearScores.setColor(Roll.ROLL_TEXT_COLOR);
    	
    	updateVolumeLabel();
    	// Range 0 to 1 in steps of 0.05 gives 21 positions; the stored volume is applied before
    	// the listener is attached.
    	sldrEffectVolume = new Slider(0.0f, 1.0f, 0.05f, false, Roll.getSkin());
    	sldrEffectVolume.setValue(parentScreen.getPreferencesManager().getVolume());
    	sldrEffectVolume.addListener(new ChangeListener(){
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Saves first, then applies to the sound service, clicks, and relabels; the label
				// reads the volume back from preferences, so setVolume must come before
				// updateVolumeLabel.
				float value = ((Slider)actor).getValue();
				parentScreen.getPreferencesManager().setVolume(value);
				Roll.getSoundService().setVolume(value);
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				updateVolumeLabel();
			}
    	});
    	
    	chkEffectVolume = new CheckBox("", Roll.getSkin());
    	chkEffectVolume.setChecked(parentScreen.getPreferencesManager().isSoundEnabled());
    	chkEffectVolume.addListener(new ChangeListener(){
			@Override
			public void changed(ChangeEvent event, Actor actor) {
					// Both the stored preference and the live sound service are updated so the
					// change takes effect immediately and survives restarts.
					boolean enabled = chkEffectVolume.isChecked();
					parentScreen.getPreferencesManager().setSoundEnabled(enabled);
					Roll.getSoundService().setEnabled(enabled);
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					updateVolumeLabel();
				}
    		});

    	    	
        //--------------------------------------------------
        // Button Setup
    	ImageButton.ImageButtonStyle styleNext = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
        styleNext.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_REGION);
        styleNext.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
        
    	btnOkay = new ImageButton(styleNext);
    	btnOkay.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
            	Roll.getSoundService().play(SoundManager.RollSound.CLICK);
            	// Only hides the dialog; unlike the base Dialog buttons, it does not call result.
            	setVisible(false);
            }
        });
    	
        //--------------------------------------------------
        // Button Setup
    	ImageButton.ImageButtonStyle styleClear = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
    	styleClear.up = new TextureRegionDrawable(RenderObjects.SETTINGS_CLEAR_SCORES_REGION);
    	styleClear.down = new TextureRegionDrawable(RenderObjects.SETTINGS_CLEAR_SCORES_DOWN_REGION);
        
    	btnClearScores = new ImageButton(styleClear);
    	btnClearScores.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
            	Roll.getSoundService().play(SoundManager.RollSound.CLICK);
            	// The list is emptied in memory first, so the following persist writes the empty
            	// rankings.
            	parentScreen.getRankingoVector2().removeAllElements();
        		parentScreen.getProfileService().persist();
            }
        });

    }
    
    /**
     * Updates the volume label with current volume
     */
    private void updateVolumeLabel(){
    	// The stored 0 to 1 volume is scaled to a percentage; for example, 0.35 becomes 35, and
    	// "%1.0f" prints it as "Effect Volume: 35%".
    	float volume = parentScreen.getPreferencesManager().getVolume() * 100.0f;
    	lblVolume.setText(String.format(Locale.getDefault(), "Effect Volume: %1.0f%%", volume));
    }

    
    // --------------------------------------------------------------------------
    /**
     * Creates the response messages of this dialog
     * @return true if the messages were created
     */
    private boolean createMessages() {

    	// Returns false only when GenericMessage throws IllegalArgumentException; any other
    	// exception propagates out of the constructor.
    	boolean created = false;
    	try{
    		DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);
    		SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!", GenericMessage.MessageType.GENERAL);
    		created = true;
    	}catch(IllegalArgumentException ex){
    		System.err.println("Couldnt create GenericMessage object:"+ex);
    		created = false;
    	}
    	
    	return created;
    }


    // --------------------------------------------------------------------------
    /**
     * @return Object of whatever was selected, else null
     */
    public Object getOutput(){
    	// Returns the output field, which starts as null.
    	return output;
    }
    
    // --------------------------------------------------------------------------
    /**
     * @return String class name of the output
     */
    public String getOutputClass(){
    	return objectClassName;
    }
    
 // --------------------------------------------------------------------------
 // Helper Fields
    
 	Object output = null;
 	String objectClassName;
 	/**
 	 * Field initializers run right after super(...) and before the constructor body, so these null
 	 * defaults are in place before createMessages assigns the messages.
 	 */
 	GenericMessage DIALOG_CLOSED_RESPONSE = null;
 	GenericMessage SELECTION_VALID_RESPONSE = null;


}
