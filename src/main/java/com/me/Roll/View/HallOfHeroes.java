/*
 * Shows a leaderboard dialog in which three difficulty buttons choose which ranking table is
 * listed. getPartialScoreList asks the parent Roll for the RankingScore vector of one CombatEval
 * and turns each entry into a string. makeRankingsList wraps those strings in a new List stored in
 * rankingsList. setRankScrollerSizeAndPosition then builds and lays out a ScrollPane around
 * whatever rankingsList currently holds. Each tap rebuilds the list and swaps the pane in the
 * dialog. The easy table is shown first, and the OK button hides the dialog and calls the empty
 * result hook.
 */
package com.me.Roll.View;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.CombatEval.CombatEval;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.RankingScore;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Vector;

public class HallOfHeroes extends Dialog {
    private static final long serialVersionUID = -1363430812926293656L;

    Label lblDungeonInfo;
    Label lblNextLevelInfo;
    String objectClassName;
    Object output = null;
    ScrollPane rankScroller; 
    List rankingsList = null;
    
    GenericMessage DIALOG_CLOSED_RESPONSE = null;
    GenericMessage SELECTION_VALID_RESPONSE = null;

    ImageButton btnEasy;
    ImageButton btnMedium;
    ImageButton btnHard;
    
    
    private Button btnNextLevel;
    Roll parentScreen;

    /**
     * parentScreen must be assigned before createButtons runs, because createButtons calls
     * getPartialScoreList, which reads it.
     */
    public HallOfHeroes(Roll parentScreen,String strTitle, String strDesc, Skin skin) {
        super("", skin.get("rolldialog", Window.WindowStyle.class));

    	this.parentScreen = parentScreen;
    	
    	setColor(1f, 1f, 1f, .9f);

        if (createMessages()) {
            createButtons(skin, strTitle, strDesc);

            // The wider scroll background (586 wide) leaves room for the 535-wide ranking pane.
            super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));
            super.setSize(586, 337);

           
           
            
            // The difficulty buttons form one row at y 270, each 100 wide and 110 apart: easy at
            // 140, medium at 250, hard at 360.
            btnHard.setPosition(360, 270);
            btnHard.setSize(100, 50);
            
            btnMedium.setPosition(250, 270);
            btnMedium.setSize(100, 50);
            
            btnEasy.setPosition(140, 270);
            btnEasy.setSize(100, 50);
            

            super.addActor(btnEasy);
            super.addActor(btnMedium);
            super.addActor(btnHard);

            
            
            btnNextLevel.setPosition(207, 14);
            btnNextLevel.setSize(172, 63);
            super.addActor(btnNextLevel);
            
            // Replaces the pane that createButtons built with a freshly styled and placed one.
            // Only this replacement is added to the dialog.
            setRankScrollerSizeAndPosition();
            
            super.addActor(rankScroller);
        } else {
            System.out.println("Could not create generic action dialog.");
        }

    }
    
    public void setLocation( int x, int y){
    	super.setPosition(x,y);
    }

    /**
     * Keeps the vector order and calls toString on each score. A vector of two scores gives a
     * two-element array, and an empty vector gives an empty array and so an empty list.
     */
    private String[] getPartialScoreList(CombatEval currentDiff){
    	String[] rankings = new String[parentScreen.getRankingoVector(currentDiff).size()];
		Vector<RankingScore> vRanks = parentScreen.getRankingoVector(currentDiff);
		for( int i = 0; i < vRanks.size(); i++) {
			rankings[i] = vRanks.get(i).toString();
		}
		return rankings;
    }
    
    // Rebuilds the scroll pane around the current rankings list and lays it out.
    private void setRankScrollerSizeAndPosition(){
        // Reads the rankingsList field, so makeRankingsList must run before this method for the
        // new list to appear.
        rankScroller = new ScrollPane(rankingsList, Roll.getSkin().get("rollscroll", ScrollPane.ScrollPaneStyle.class));

        // Flick scrolling allows touch dragging, and fading hides the scroll bars while idle.
        rankScroller.setFlickScroll(true);
        rankScroller.setFadeScrollBars(true);
        rankScroller.setOrigin(0, 0);
        rankScroller.setPosition(25, 100);
        rankScroller.setSize(535, 150);
    }
    
    private void createButtons(Skin skin, String strTitle, String strDesc) {
        
    	// The dialog opens on the Roll.eval_GoEasyOnMe rankings.
    	String[] rankings = getPartialScoreList(Roll.eval_GoEasyOnMe);
    	
    	makeRankingsList(rankings);
    	
    	
        // This pane is overwritten in the constructor before anything is added.
        rankScroller = new ScrollPane(rankingsList, skin.get("rollscroll", ScrollPane.ScrollPaneStyle.class));

        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(
                        Roll.getSkin().get(Button.ButtonStyle.class));
        style.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_EASY_REGION));
        style.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_EASY_DOWN_REGION));
        // The checked and disabled states reuse the pressed image, so a checked button would look
        // held down.
        style.checked = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_EASY_DOWN_REGION));
        style.disabled = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_EASY_DOWN_REGION));

        btnEasy = new ImageButton(style);

        // Reacts on a gesture tap rather than a ChangeEvent. The disabled check keeps a disabled
        // button from reloading the list.
        btnEasy.addListener(new ActorGestureListener(){
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
               
            	if( !btnEasy.isDisabled()){
            		
            		// Clears the checked state that the button's own click handling toggles on, so
            		// the button returns to its up image after each tap.
            		btnEasy.setChecked(false);
                	Roll.getSoundService().play(SoundManager.RollSound.CLICK);
                	
                	String[] rankings = getPartialScoreList(Roll.eval_GoEasyOnMe);
                	makeRankingsList(rankings);
                	// The old pane is removed before a new one is added, so only one ranking pane
                	// is in the dialog at a time.
                	removeActor(rankScroller);
                	// Sets the dialog's own origin, not the pane's.
                	setOrigin(0,0);
                	
                	// This pane is replaced immediately by the one setRankScrollerSizeAndPosition
                	// builds and places, which is the one added below.
                	rankScroller = new ScrollPane(rankingsList, skin.get("rollscroll", ScrollPane.ScrollPaneStyle.class));
                    
                	setRankScrollerSizeAndPosition();
                	addActor(rankScroller);
            		
            	}
            	
            }
        });
        
        ImageButton.ImageButtonStyle styleMedium = new ImageButton.ImageButtonStyle(
                        Roll.getSkin().get(Button.ButtonStyle.class));
        styleMedium.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_MEDIUM_REGION));
        styleMedium.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_MEDIUM_DOWN_REGION));
        styleMedium.checked = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_MEDIUM_DOWN_REGION));
        styleMedium.disabled = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_MEDIUM_DOWN_REGION));

        btnMedium = new ImageButton(styleMedium);

        btnMedium.addListener(new ActorGestureListener(){
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
               
            	if( !btnMedium.isDisabled()){
            		
            		btnMedium.setChecked(false);
                	Roll.getSoundService().play(SoundManager.RollSound.CLICK);
                	
                	// The medium button loads the Roll.eval_HintOfChallenge rankings through the
                	// same rebuild steps.
                	String[] rankings = getPartialScoreList(Roll.eval_HintOfChallenge);
                	makeRankingsList(rankings);
                	removeActor(rankScroller);
                	setOrigin(0,0);
                	rankScroller = new ScrollPane(rankingsList, skin.get("rollscroll", ScrollPane.ScrollPaneStyle.class));
                   
                	setRankScrollerSizeAndPosition();
                    addActor(rankScroller);
            		
            	}
            	
            }
        });
        
        
        ImageButton.ImageButtonStyle styleHard = new ImageButton.ImageButtonStyle(
                        Roll.getSkin().get(Button.ButtonStyle.class));
        styleHard.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_HARD_REGION));
        styleHard.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_HARD_DOWN_REGION));
        styleHard.checked = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_HARD_DOWN_REGION));
        styleHard.disabled = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_HARD_DOWN_REGION));

        btnHard = new ImageButton(styleHard);

        btnHard.addListener(new ActorGestureListener(){
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
               
            	if( !btnHard.isDisabled()){
            		
            		btnHard.setChecked(false);
                	Roll.getSoundService().play(SoundManager.RollSound.CLICK);
                	// The hard button loads Roll.eval_FateIsUnfair. It relies only on
                	// setRankScrollerSizeAndPosition to build the new pane around the new list.
                	String[] rankings = getPartialScoreList(Roll.eval_FateIsUnfair);
                	makeRankingsList(rankings);
                	removeActor(rankScroller);
                	setOrigin(0,0);
                	setRankScrollerSizeAndPosition();
                    addActor(rankScroller);
            		
            	}
            	
            }
        });
        
        lblNextLevelInfo = new Label(strTitle, Roll.getSkin());
        lblNextLevelInfo.setColor(Roll.ROLL_TEXT_COLOR);

        lblNextLevelInfo.setFontScale(1.25f);
        lblDungeonInfo = new Label(strDesc, Roll.getSkin());
        lblDungeonInfo.setFontScale(1f);
        lblDungeonInfo.setWrap(true);
        lblDungeonInfo.setColor(Roll.ROLL_TEXT_COLOR);
   

        ImageButton.ImageButtonStyle styleNext = new ImageButton.ImageButtonStyle(
                        Roll.getSkin().get(Button.ButtonStyle.class));
        styleNext.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_REGION);
        styleNext.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
        
        btnNextLevel = new ImageButton(styleNext);

        // OK plays a click, hides the dialog, then passes the event to result.
        btnNextLevel.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Roll.getSoundService().play(SoundManager.RollSound.CLICK);
                          
                setVisible(false);
                result(event);
            }
        });

    }

    /**
     * Overwrites rankingsList on each call. The style object comes from the skin, so setting
     * fontColorUnselected also changes it for other Lists that use the skin's default ListStyle.
     */
    private void makeRankingsList(String[] rankings) {
    	rankingsList = new List(rankings, Roll.getSkin());
        List.ListStyle listStyle = rankingsList.getStyle();
        listStyle.fontColorUnselected = Roll.ROLL_TEXT_COLOR;
        rankingsList.setStyle(listStyle);
        
        
	}

	/**
	 * An intentionally empty hook for subclasses.
	 */
	@Override
    protected void result(Object object) {

    }

    /**
     * Returns false if GenericMessage throws IllegalArgumentException. In that case the
     * constructor skips building and placing all widgets.
     */
    private boolean createMessages() {
        boolean created = false;
        try {
            DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);
            SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!",
                            GenericMessage.MessageType.GENERAL);
            created = true;

        } catch (IllegalArgumentException ex) {
            System.err.println("Couldnt create GenericMessage object:" + ex);
            created = false;
        }
        return created;
    }

    /**
     * This class initializes output to null and never assigns it.
     */
    public Object getOutput() {
        return output;
    }
    
    public String getOutputClass(){
        return objectClassName;
    }
}
