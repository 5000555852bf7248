/*
 * Builds a fixed-layout dialog where the player pages through the heroes held by the new-game
 * screen, then starts a delve by tapping one of three difficulty buttons. The constructor first
 * restores every hero to its base values. It then creates the labels, buttons and hero image,
 * places them at absolute pixel positions and shows the first hero. Next and previous taps move
 * heroIndex around the hero list with wraparound. Each move copies the chosen hero into both the
 * shared currentHero field two screens up and the local currHero, which updateHeroInfo reads to
 * refresh the picture, description and name. A difficulty tap stores the matching combat evaluator
 * in Roll, hides the dialog and hands currHero to the parent's doDelveAction.
 */
package com.me.Roll.View;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

public class HeroChoiceDialog extends Dialog{

  private static final long serialVersionUID = -1363430812926293656L;
  String objectClassName;
  /**
   * Starts as null and is only read back through getOutput.
   */
  Object output = null;
  private Image currHeroImage;
  /**
   * Position of the shown hero in the hero list; doNextHero and doPrevHero keep it within
   * 0..size-1.
   */
  private int heroIndex = 0;
  GenericMessage DIALOG_CLOSED_RESPONSE = null;
  GenericMessage SELECTION_VALID_RESPONSE = null;
  ImageButton btnEasy,btnMedium, btnHard;
  private Button btnNextHero,btnPrevHero;
  NewGameRenderer parentScreen;
  Label lblInstruction,lblHeroInfo,lblHeroName;
  protected ScrollPane listScrollerParty;
  /**
   * Local copy of the selected hero. It must stay equal to parentScreen.parentScreen.currentHero,
   * because updateHeroInfo takes the image from this field and the text from the shared one.
   */
  private Hero currHero;

  public HeroChoiceDialog( NewGameRenderer parentScreen,String strTitle, Skin skin) {
    // The window gets an empty title string; the instruction label serves as the visible caption.
    super("", skin);
    this.parentScreen = parentScreen;
    // An alpha of 0.90 lets the screen behind show faintly through the dialog.
    this.setColor(1,1,1, 0.90f);

    heroIndex = 0; // reset to first Hero.
    // Must run after parentScreen is assigned, since it reaches the hero list through it.
    resetHeroInfo();
    // Layout happens only when both messages build; otherwise the labels, buttons and image are
    // never created and the dialog stays empty.
    if(createMessages()) {
      // Must come before every positioning call below, because it creates the labels, buttons and
      // image they dereference.
      createButtons(skin);
      super.setBackground(new TextureRegionDrawable(RenderObjects.DIFFICULTY_DIALOG_REGION));
      super.setSize(700,400);
      // Coordinates are pixels from the dialog's bottom-left corner inside the 700x400 size: the
      // right side, from about x=340, holds text and difficulty buttons, and the left side holds
      // the hero picture and arrows.
      lblInstruction.setPosition(353,350);
      lblInstruction.setSize(335,25);
      super.addActor(lblInstruction);

      lblHeroInfo.setPosition(353,172);
      lblHeroInfo.setSize(335,110);
      super.addActor(lblHeroInfo);

      // Three 100-wide buttons spaced 110 apart: Easy at 340, Medium at 450, Hard at 560, which
      // ends at 660 inside the 700 width.
      btnHard.setPosition(560,32);
      btnHard.setSize(100,50);

      btnMedium.setPosition(450,32);
      btnMedium.setSize(100,50);

      btnEasy.setPosition(340,32);
      btnEasy.setSize(100,50);

      super.addActor(btnEasy);
      super.addActor(btnMedium);
      super.addActor(btnHard);

      //center in window.
      super.setPosition(180,100);

      btnPrevHero.setPosition(34,180);
      btnPrevHero.setSize(32,64);
      btnNextHero.setPosition(288,180);
      btnNextHero.setSize(32,64);
      super.addActor(btnNextHero);
      super.addActor(btnPrevHero);

      currHeroImage.setPosition(67,50);
      currHeroImage.setSize(220, 300);
      super.addActor(currHeroImage);

      lblHeroName.setPosition(355,310);
      lblHeroName.setSize(220,25);
      super.addActor(lblHeroName);

      // Picks hero 0 as the starting choice and publishes it to the shared field before
      // updateHeroInfo reads it.
      parentScreen.parentScreen.currentHero = parentScreen.parentScreen.newGameScreen.getHeroVector().get(heroIndex);
      System.out.println("New Hero is "+parentScreen.parentScreen.currentHero.toString());
      currHero = parentScreen.parentScreen.currentHero;
      updateHeroInfo();
    } else {
      System.out.println("Could not create scroll action dialog.");
    }
  }

  private void resetHeroInfo(){
    //first make sure we have reset hero values to base values in case they made a selection already..
    for (Hero element : parentScreen.parentScreen.newGameScreen.getHeroVector()) {
      element.resetValuesToBase();
    }

  }

  public void updateHeroInfo(){
    currHeroImage.setDrawable( new TextureRegionDrawable(currHero.getIconBig()));
    // The text comes from the shared currentHero and the image from currHero; every caller sets
    // both to the same hero first.
    lblHeroInfo.setText(parentScreen.parentScreen.currentHero.getBasicDescriptionString());
    lblHeroName.setText(parentScreen.parentScreen.currentHero.toString());

  }
  public void setLocation(int x, int y){
    super.setPosition(x, y);
  }



  private void doNextHero(){
    // Wraps past the end: with three heroes, index 2 becomes 3, which is above size-1 = 2, so it
    // resets to 0.
    heroIndex++;
    if(heroIndex > parentScreen.parentScreen.newGameScreen.getHeroVector().size()-1){
      heroIndex = 0;
    }

    parentScreen.parentScreen.currentHero = parentScreen.parentScreen.newGameScreen.getHeroVector().get(heroIndex);
    System.out.println("New Hero is "+parentScreen.parentScreen.currentHero.toString());
    currHero = parentScreen.parentScreen.currentHero;
    updateHeroInfo();
  }
  private void doPrevHero(){
    // Wraps before the start: from 0 it becomes -1 and is set to size-1, e.g. 2 for three heroes;
    // unlike doNextHero, this path prints nothing.
    heroIndex--;
    if(heroIndex < 0){
      heroIndex = parentScreen.parentScreen.newGameScreen.getHeroVector().size()-1;
    }

    parentScreen.parentScreen.currentHero = parentScreen.parentScreen.newGameScreen.getHeroVector().get(heroIndex);
    currHero = parentScreen.parentScreen.currentHero;
    updateHeroInfo();
  }
  private void createButtons(Skin skin) {


    lblInstruction = new Label("Select a hero to lead your group.", Roll.getSkin());
    lblInstruction.setColor(Roll.ROLL_TEXT_COLOR);

    //make wrapping labels
    lblInstruction.setWrap(true);

    //the Hero info..
    lblHeroInfo =  new Label("", Roll.getSkin());
    lblHeroInfo.setColor(Roll.ROLL_TEXT_COLOR);

    lblHeroInfo.setWrap(true);

    lblHeroName =  new Label("", Roll.getSkin());
    lblHeroName.setColor(Roll.ROLL_TEXT_COLOR);

    // Each image button copies the skin's default ButtonStyle and then replaces the drawables; the
    // down image doubles as the checked and disabled look.
    ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
    style.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_EASY_REGION));
    style.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_EASY_DOWN_REGION));
    style.checked = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_EASY_DOWN_REGION));
    style.disabled = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_EASY_DOWN_REGION));

    btnEasy = new ImageButton(style);
    btnEasy.addListener( new ActorGestureListener() {
      @Override
      public void tap (InputEvent event, float x, float y, int count, int button) {
        if(!btnEasy.isDisabled()){
          // A tap toggles the button's checked state; clearing it keeps the button from staying on
          // the checked (down) image.
          btnEasy.setChecked(false);
          // The evaluator is stored before doDelveAction runs, so Roll already holds this
          // difficulty when the delve begins.
          Roll.combatEvaluator = Roll.eval_GoEasyOnMe;
          HeroChoiceDialog.this.setVisible(false);
          Roll.getSoundService().play(SoundManager.RollSound.CLICK);
          // Passes currHero, so the hero last shown by next or previous is the one that delves.
          parentScreen.doDelveAction(currHero);
        }
      }
    });

    ImageButton.ImageButtonStyle styleMedium = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
    styleMedium.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_MEDIUM_REGION));
    styleMedium.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_MEDIUM_DOWN_REGION));
    styleMedium.checked = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_MEDIUM_DOWN_REGION));
    styleMedium.disabled = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_MEDIUM_DOWN_REGION));

    btnMedium = new ImageButton(styleMedium);
    btnMedium.addListener( new ActorGestureListener() {
      @Override
      public void tap (InputEvent event, float x, float y, int count, int button) {
        if(!btnMedium.isDisabled()){
          btnMedium.setChecked(false);
          Roll.combatEvaluator = Roll.eval_HintOfChallenge;
          HeroChoiceDialog.this.setVisible(false);
          Roll.getSoundService().play(SoundManager.RollSound.CLICK);
          parentScreen.doDelveAction(currHero);

        }
      }
    });


    ImageButton.ImageButtonStyle styleHard = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
    styleHard.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_HARD_REGION));
    styleHard.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_HARD_DOWN_REGION));
    styleHard.checked = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_HARD_DOWN_REGION));
    styleHard.disabled = new TextureRegionDrawable(new TextureRegion(RenderObjects.DIFFICULTY_HARD_DOWN_REGION));

    btnHard = new ImageButton(styleHard);
    btnHard.addListener( new ActorGestureListener() {
      @Override
      public void tap (InputEvent event, float x, float y, int count, int button) {
        if(!btnHard.isDisabled()) {
          btnHard.setChecked(false);
          Roll.combatEvaluator = Roll.eval_FateIsUnfair;
          HeroChoiceDialog.this.setVisible(false);
          Roll.getSoundService().play(SoundManager.RollSound.CLICK);
          parentScreen.doDelveAction(currHero);

        }
      }
    });

    ImageButton.ImageButtonStyle styleNext = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
    styleNext.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_NEXT_TEXTURE));
    styleNext.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_NEXT_DOWN_TEXTURE));
    styleNext.checked = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_NEXT_DOWN_TEXTURE));
    styleNext.disabled = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_NEXT_DOWN_TEXTURE));

    btnNextHero = new ImageButton(styleNext);
    btnNextHero.addListener( new ActorGestureListener() {
      @Override
      public void tap (InputEvent event, float x, float y, int count, int button) {

        if(!btnNextHero.isDisabled()) {
          btnNextHero.setChecked(false);
          Roll.getSoundService().play(SoundManager.RollSound.CLICK);
          doNextHero();
        }
      }
    });

    ImageButton.ImageButtonStyle stylePrev = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
    stylePrev.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_PREV_TEXTURE));
    stylePrev.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_PREV_DOWN_TEXTURE));
    stylePrev.checked = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_PREV_DOWN_TEXTURE));
    stylePrev.disabled = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_PREV_DOWN_TEXTURE));

    btnPrevHero = new ImageButton(stylePrev);
    btnPrevHero.addListener(new ActorGestureListener() {
      @Override
    public void tap (InputEvent event, float x, float y, int count, int button) {
        if(! btnPrevHero.isDisabled()) {
          btnPrevHero.setChecked(false);
          Roll.getSoundService().play(SoundManager.RollSound.CLICK);
          doPrevHero();
        }
      }
    });

    // Starts with the first hero's large icon so the image exists before layout; updateHeroInfo
    // then swaps in the current hero's icon.
    currHeroImage = new Image(parentScreen.parentScreen.newGameScreen.getHeroVector().get(0).getIconBig());

  }

    /**
     * Returns true only when both messages build. An IllegalArgumentException from GenericMessage
     * is logged and yields false; any other exception propagates to the constructor.
     */
    private boolean createMessages() {
      boolean success =false;

      try {
        DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);
        SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!", GenericMessage.MessageType.GENERAL);
        success = true;
      } catch (IllegalArgumentException ex) {
        System.err.println("Couldnt create GenericMessage object:"+ex);
      }
      return success;

    }




  /**
   * Returns the output field as it stands; it starts as null.
   */
  public Object getOutput () {
      return output;
    }

    /**
     * Returns objectClassName, which has no initializer and so starts as null.
     */
    public String getOutputClass () {
      return objectClassName;
    }
}
