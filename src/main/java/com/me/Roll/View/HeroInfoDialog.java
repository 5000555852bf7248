/*
 * Shows a modal, scrollable text dialog listing a hero's special-ability rules for its source
 * level, either the speciality set or the ultimate set, chosen by a flag. The constructor builds
 * the label and scroll pane through createMessages. Only if that succeeds does it set the
 * background, size and an okay button. Pressing okay plays a click, hides the dialog and calls
 * result, whose override here has an empty body.
 */
package com.me.Roll.View;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Vector;

public class HeroInfoDialog extends Dialog{

  private static final long serialVersionUID = -1363430812926293656L;

  ScrollPane infoScroller;
  Label lblInfo;
  GenericMessage DIALOG_CLOSED_RESPONSE = null;
  Dungeon parentScreen;
  Button btnOkay;
  Hero currentHero;

  /**
   * When bSpeciality is true the speciality rules are listed; when false, the ultimate rules.
   */
  public HeroInfoDialog(Dungeon parentScreen, Skin skin, Hero currentHero, boolean bSpeciality) {
    super("", skin.get("rolldialog",Window.WindowStyle.class));
    this.setColor(1,1,1, 0.90f);
    this.currentHero = currentHero;
    // Modal, so input outside the dialog is blocked while it is shown.
    this.setModal(true);


    if(createMessages(skin, bSpeciality)) {
      super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));
      super.setSize(528,335);

      ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
      style.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.NEXT_LEVEL_OKAY_REGION));
      style.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION));
      btnOkay= new ImageButton(style);
      btnOkay.addListener(new ChangeListener() {
        @Override
        public void changed (ChangeEvent event, Actor actor) {
          Roll.getSoundService().play(SoundManager.RollSound.CLICK);
          HeroInfoDialog.this.setVisible(false);
          // Passes the pressed actor to result; the override below has an empty body, so hiding
          // the dialog is the only visible effect.
          result(actor);
        }
      });
      this.setOriginY(0f);

      infoScroller.setPosition(20,65);
      infoScroller.setSize(500,180);
      this.addActor(infoScroller);

      btnOkay.setSize(172,63);
      btnOkay.setPosition(314,17);
      this.addActor(btnOkay);


    } else {
      System.out.println("Could not create scroll action dialog.");
    }
  }

  private boolean createMessages(Skin skin, boolean bSpeciality) {
    boolean success =false;

    try {
      DIALOG_CLOSED_RESPONSE = new GenericMessage("Close", GenericMessage.MessageType.CANCELLED);

      lblInfo = new Label("",skin);

      lblInfo.setWrap(true);

      // use the game's text color
      lblInfo.setColor(Roll.ROLL_TEXT_COLOR);

      // The label sits inside a scroll pane so a long rule list can be flicked within the 500x180
      // area; scroll bars fade when idle.
      infoScroller = new ScrollPane(lblInfo, skin.get("rollscroll",ScrollPane.ScrollPaneStyle.class));
      infoScroller.setFlickScroll(true);
      infoScroller.setFadeScrollBars(true);

      //load the vector of strings from the hero.
      int heroFunction;
      if(bSpeciality) {
        heroFunction = Hero.HERO_FUNCTION_SPECIALITY;
      } else {
        heroFunction = Hero.HERO_FUNCTION_ULTIMATE;
      }
      // Reads the rules for getSourceLevel() as it is at construction time; a later level change
      // does not update the text.
      Vector<String> vStr = currentHero.getSpecialAbilityRulesStringForLevel(currentHero.getSourceLevel(), heroFunction);
      String stringSkills = "";
      // Each rule ends with a newline, e.g. rules "A" and "B" give "A\nB\n".
      for(String rule:vStr){
        stringSkills += rule+"\n";
      }
      lblInfo.setText(stringSkills);



      success = true;
    } catch (IllegalArgumentException ex) {
      System.err.println("Couldnt create GenericMessage object:"+ex);
    }
    return success;

  }


  @Override
  protected void result (Object object) {

  }



}
