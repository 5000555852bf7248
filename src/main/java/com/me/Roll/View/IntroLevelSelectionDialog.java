/*
 * Shows the introduction to a delve level: a title label, a background picture chosen by
 * Roll.whichDelve, the tactical description in a scroll pane, and a next button. The constructor
 * stores the descriptions and builds the messages. It then creates the widgets in createButtons
 * and places them at fixed pixel positions in a 586x337 dialog. The next button only plays a click
 * and hides the dialog.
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

public class IntroLevelSelectionDialog extends Dialog{

  private static final long serialVersionUID = -1363430812926293656L;
  String objectClassName;
  Object output = null;
  GenericMessage DIALOG_CLOSED_RESPONSE = null;
  GenericMessage SELECTION_VALID_RESPONSE = null;

  private Button btnNextLevel;

  Dungeon parentScreen;
  Image imgDungeonPic;

  Label lblNextLevelInfo, lblDungeonInfo;
  String strDesc,strTacticalDesc;
  protected ScrollPane levelInfoScroller;


  public IntroLevelSelectionDialog( Dungeon parentScreen, String strTitle , String strDesc, String strTacticalDesc,
                               Skin skin) {
    // Uses the skin's "rolldialog" window style with an empty title; strTitle is shown through a
    // label instead.
    super("", skin.get("rolldialog",Window.WindowStyle.class));
    this.parentScreen = parentScreen;
    this.strDesc = strDesc;
    this.strTacticalDesc = strTacticalDesc;
    this.setColor(1,1,1, 0.90f);

    // Widgets are created and laid out only when createMessages succeeds; otherwise the layout
    // calls, which need fields set in createButtons, are skipped.
    if(createMessages()) {
      // Must run before the positioning below, which dereferences the label, scroller, image and
      // button it creates.
      createButtons(skin,strTitle);
      super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));
      super.setSize(586,337);
      lblNextLevelInfo.setPosition(153,300);
      lblNextLevelInfo.setSize(250,25);
      super.addActor(lblNextLevelInfo);

      levelInfoScroller.setPosition(250,100);
      levelInfoScroller.setSize(315,180);
      super.addActor(levelInfoScroller);

      //center in window.
      super.setPosition(180,100);

      imgDungeonPic.setPosition(35,120);
      imgDungeonPic.setSize(200,140);
      super.addActor(imgDungeonPic);

      btnNextLevel.setPosition(207,14);
      btnNextLevel.setSize(172,63);
      super.addActor(btnNextLevel);

    } else {
      System.out.println("Could not create scroll action dialog.");
    }
  }

  public void setLocation(int x, int y){
    super.setPosition(x, y);
  }



  private void createButtons(Skin skin, String strTitle) {
    //load the backgrounds according to level.
    if(Roll.whichDelve == 3){
      imgDungeonPic = new Image(RenderObjects.LEVEL_3_BACKGROUND_REGION);
    } else if(Roll.whichDelve == 2){
      imgDungeonPic = new Image(RenderObjects.LEVEL_2_BACKGROUND_REGION);
    } else  {
      imgDungeonPic = new Image(RenderObjects.LEVEL_1_BACKGROUND_REGION);
    }


    lblNextLevelInfo = new Label(strTitle, Roll.getSkin());
    lblNextLevelInfo.setColor(Roll.ROLL_TEXT_COLOR);

    // The title is drawn at 1.25 times the skin font size and is not wrapped in its 250-wide slot.
    lblNextLevelInfo.setFontScale(1.25f);


    // The scroller shows strTacticalDesc; strDesc is kept in a field but not placed in any widget
    // here.
    lblDungeonInfo = new Label(strTacticalDesc,Roll.getSkin());
    lblDungeonInfo.setFontScale(1.0f);

    lblDungeonInfo.setWrap(true);
    lblDungeonInfo.setColor(Roll.ROLL_TEXT_COLOR);

    // Text taller than the 315x180 scroller area can be scrolled.
    levelInfoScroller = new ScrollPane(lblDungeonInfo, skin.get("rollscroll",ScrollPane.ScrollPaneStyle.class));
    ImageButton.ImageButtonStyle styleNext = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
    styleNext.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_REGION);
    styleNext.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DOWN_REGION);

    btnNextLevel = new ImageButton(styleNext);
    // Hiding the dialog is the whole action; nothing is reported to parentScreen.
    btnNextLevel.addListener(new ChangeListener() {
      @Override
      public void changed (ChangeEvent event, Actor actor) {
        Roll.getSoundService().play(SoundManager.RollSound.CLICK);
        IntroLevelSelectionDialog.this.setVisible(false);
      }
    });

  }

  /**
   * Returns true only when both messages build; an IllegalArgumentException is logged and yields
   * false.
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
   * Returns the output field, which starts as null.
   */
  public Object getOutput () {
    return output;
  }

  public String getOutputClass () {
    return objectClassName;
  }
}
