/*
 * Shows a fixed-layout info window for one treasure: its role-specific icon, a caller-supplied
 * title, and a scrollable, wrapped list of its special-ability rule lines. The constructor creates
 * the response messages, builds the widgets in createButtons from the given treasure, then places
 * each one at absolute coordinates inside a 386x337 background. The okay button plays a click,
 * hides the dialog and calls result, which this class overrides to do nothing.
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
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Vector;

public class TreasureInfoDialog extends Dialog {
    
    // Fields
    private static final long serialVersionUID = -1363430812926293656L;
	private Button btnOkay;
	Label lblDungeonInfo;	
	Label lblNextLevelInfo;
	Image treasureIcon;
	/**
	 * Kept after construction, although the layout only reads it once, in createButtons.
	 */
	Treasure treasure;
	protected ScrollPane levelInfoScroller;

    // --------------------------------------------------------------------------
    public TreasureInfoDialog(String strTitle, Treasure treasure, Skin skin)
    {
        super("", skin.get("rolldialog", Window.WindowStyle.class));
        this.treasure = treasure;
        
        this.setColor(1.0f, 1.0f, 1.0f, 0.9f);
        
        // Create the messages necessary
        if (createMessages())
        {
        	// The treasure must be non-null, since createButtons calls its methods directly.
        	createButtons(skin, strTitle, treasure);
        	
        	super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_REGION));
        	super.setSize(386, 337);
        	
        	//treasureIcon
        	int xCtr = 53;
        	int yCtr = 260;
        	int xDelta = xCtr + 0;
        	int yDelta = yCtr;
        	int iconWidth = 64;
        	int iconHeight = 64;
        	// The 64x64 icon at (53, 260) sits at the top-left; its right edge at 117 leaves an
        	// 11-pixel gap before the title at x 128.
        	treasureIcon.setPosition(xDelta, yDelta);
        	treasureIcon.setSize(iconWidth, iconHeight);
        	super.addActor(treasureIcon);
        	
        	//lblNextLevelInfo
        	xCtr = 128;
        	yCtr = 300;
        	xDelta = xCtr + 0;
        	yDelta = yCtr;
        	int txtWidth = 250;
        	int txtHeight = 25;
        	lblNextLevelInfo.setPosition(xDelta, yDelta);
        	lblNextLevelInfo.setSize(txtWidth, txtHeight);
        	super.addActor(lblNextLevelInfo);
        	
        	//levelInfoScroller
        	xCtr = 25;
        	yCtr = 100;
        	xDelta = xCtr + 0;
        	yDelta = yCtr;
        	int sp1Width = 335;
        	int sp1Height = 160;
        	// The scroller spans y 100 to 260, between the okay button's top at 14 + 63 = 77 and
        	// the icon's bottom at 260.
        	levelInfoScroller.setPosition(xDelta, yDelta);
        	levelInfoScroller.setSize(sp1Width, sp1Height);
        	super.addActor(levelInfoScroller);
        	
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

        }
        else
        {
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
    	super.setPosition(x, y);
    }
    
    // --------------------------------------------------------------------------
    /**
     * @param skin Skin to use
     * @param strTitle Title that gets displayed
     * @param treasure Treasure whose info is displayed
     * Create the objects necessary for this dialog to function
     */
    private void createButtons(Skin skin, String strTitle, Treasure treasure) {
    	
    	// The icon depends on the treasure's current role, so it is fixed at construction.
    	treasureIcon = new Image(treasure.getIconForCurrentRole());
    	
    	//--------------------------------------------------
        // Label Setup
    	lblNextLevelInfo = new Label(strTitle, Roll.getSkin());
    	lblNextLevelInfo.setColor(Roll.ROLL_TEXT_COLOR);
    	Vector<String> specialAbilityRules = treasure.getSpecialAbilityRulesString();

    	// Each rule is followed by a newline, so ["A", "B"] becomes "A\nB\n"; an empty vector
    	// leaves the label blank.
    	String txtValues ="";
    	for(String string : specialAbilityRules){
    		txtValues+=string+"\n";
    	}
    	
    	lblDungeonInfo = new Label(txtValues, Roll.getSkin());
    	// With wrapping on, a long rule breaks across lines inside the label instead of widening
    	// it.
    	lblDungeonInfo.setWrap(true);
    	lblDungeonInfo.setColor(Roll.ROLL_TEXT_COLOR);

        // The scroll style comes from the skin passed in, while the labels use Roll.getSkin().
        levelInfoScroller = new ScrollPane(lblDungeonInfo, skin.get("rollscroll", ScrollPane.ScrollPaneStyle.class));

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
            	setVisible(false);
				// Calls the hook with the event; because result is overridden empty here, hiding
				// is the only visible effect.
				result(event);
            }
        });
    }

    
    // --------------------------------------------------------------------------
    /**
     * Creates the response messages of this dialog
     * @return true if the messages were created
     */
    private boolean createMessages() {

    	// Returns false only on IllegalArgumentException; the constructor then skips building any
    	// widget.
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
    /* (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.ui.Dialog#result(java.lang.Object)
     */
    @Override
    protected void result (Object object) {}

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
 	 * These null initializers run before the constructor body, so createMessages' assignments are
 	 * not overwritten.
 	 */
 	GenericMessage DIALOG_CLOSED_RESPONSE = null;
 	GenericMessage SELECTION_VALID_RESPONSE = null;


}
