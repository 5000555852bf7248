/*
 * Lays out and draws the dungeon screen, using buttons and images that belong to the Dungeon model
 * (hero, hero actions, party, monsters, treasures, dragons, help label, next-phase button) plus
 * twelve companion-hint icons it owns itself. addActors places those actors once onto
 * parentScreen.ui. render then runs every frame: it draws the background and phase highlight
 * through the sprite batch, hides all hint icons, and re-shows the ones that apply to the party
 * button selected in dungeon.btnSelected before stepping and drawing the stage. Hint visibility is
 * rebuilt from scratch each frame, so the hide step must run before the show step.
 */
package com.me.Roll.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Game.JHeroActionButton;
import com.me.Roll.Game.JMonsterButton;
import com.me.Roll.Game.JPartyButton;
import com.me.Roll.Game.JTreasureButton;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Roll;

public class DungeonRenderer extends Renderer {
  /**
   * Dragon slots share the two monster row heights, 66 pixels apart; column one is at x 364 and
   * column two at 364 + 64 = 428.
   */
  private int BOSS_X_BASE = 364;
  private int BOSS_ROW_1_Y = 396;
  private int BOSS_ROW_2_Y = 330;
  /**
   * The monster rows match the boss rows, so monsters and dragons sit on one line: the fifth
   * monster ends at 289 + 64 = 353, just left of the dragons at 364.
   */
  private int MONSTER_ROW_1_Y = 396;
  private int MONSTER_ROW_2_Y = 330;
  /**
   * Treasure rows are also 66 pixels apart and sit below the monster rows; each treasure slot
   * stacks three layers offset from these values.
   */
  private int TREASURE_ROW_1_Y = 238;
  private int TREASURE_ROW_2_Y = 172;
  /**
   * The help label is placed at (240, 30) with a 400 by 25 box, below the party row.
   */
  private int HELP_LABEL_POSITION_Y = 30;
  private int HELP_LABEL_POSITION_X = 240;
  private int height;
  private int width;
  private Table window;
  private Sprite sprite;
  ButtonGroup heroGroup = null;
  Label strSelectedHero = null;
  private boolean debug = false;
  Label lblCompanionHint = null;
  Roll parentScreen;
  Dungeon dungeon;
  JMonsterButton btnSkeletonIcon;
  JMonsterButton btnSkeleton2Icon;
  JMonsterButton btnSkeleton3Icon;
  JMonsterButton btnGoblinIcon;
  JMonsterButton btnGoblin2Icon;
  JMonsterButton btnGoblin3Icon;
  JMonsterButton btnOozeIcon;
  JMonsterButton btnOoze2Icon;
  JMonsterButton btnOoze3Icon;
  JMonsterButton btnChestIcon;
  JMonsterButton btnChest2Icon;
  JMonsterButton btnChest3Icon;
  Label lblCollateralMonster;

  /**
   * Builds the twelve hint icons and their labels here rather than in addActors, because render
   * shows and hides them every frame whether or not addActors has run.
   */
  public DungeonRenderer(Dungeon d, boolean debug, Roll parentScreen) {
    super();
    this.parentScreen = parentScreen;
    this.dungeon = d;
    this.debug = debug;
    this.spriteBatch = new SpriteBatch();
    this.lblCompanionHint = new Label("", Roll.getSkin());
    this.lblCompanionHint.setColor(Roll.ROLL_TEXT_COLOR);
    this.strSelectedHero = new Label("Hero: ", Roll.getSkin());
    // Each icon wraps its own MonsterDice with a fresh id from Treasure.getNextId(), so
    // construction takes twelve ids from that shared counter.
    btnSkeletonIcon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.SKELETON), Roll.getSkin());
    btnSkeleton2Icon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.SKELETON), Roll.getSkin());
    btnSkeleton3Icon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.SKELETON), Roll.getSkin());
    btnGoblinIcon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.GOBLIN), Roll.getSkin());
    btnGoblin2Icon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.GOBLIN), Roll.getSkin());
    btnGoblin3Icon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.GOBLIN), Roll.getSkin());
    btnOozeIcon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.OOZE), Roll.getSkin());
    btnOoze2Icon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.OOZE), Roll.getSkin());
    btnOoze3Icon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.OOZE), Roll.getSkin());
    btnChestIcon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.CHEST), Roll.getSkin());
    btnChest2Icon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.CHEST), Roll.getSkin());
    btnChest3Icon = new JMonsterButton(new MonsterDice(Treasure.getNextId(), 1, MemberEnums.MonsterMember.CHEST), Roll.getSkin());
    this.lblCollateralMonster = new Label("", Roll.getSkin());
    this.lblCollateralMonster.setColor(Roll.ROLL_TEXT_COLOR);
    // Starts with every icon hidden and both labels empty, so nothing shows until a companion is
    // selected.
    clearCompanionHintButtons();
  }

  public void setSize(int w, int h) {
    // Ignores w and h: the stage is always set to a fixed 800 by 480 space, and every hard-coded
    // coordinate in this class assumes that size.
    parentScreen.ui.setViewport(800.0F, 480.0F, false);
  }

  /**
   * Load actors into stage
   */
  public void addActors() {
    // The stage draws actors in the order they were added, so party and hint icons go under
    // anything placed later, and the next-phase button is drawn last, on top.
    drawParty();
    drawTreasures();
    drawMonsters();
    drawDragons();
    drawHelpLabel();
    drawNextPhaseButton();
  }

  void drawHelpLabel() {
    // Visibility is read from the preferences only when the actors are added, so a later
    // preference change shows up only after addActors runs again.
    parentScreen.dungeon.labelHelpInfomation.setPosition(HELP_LABEL_POSITION_X, HELP_LABEL_POSITION_Y);
    parentScreen.dungeon.labelHelpInfomation.setSize(400, 25);
    parentScreen.ui.addActor(parentScreen.dungeon.labelHelpInfomation);
    if (parentScreen.getPreferencesManager().isHelpMessagesEnabled()) {
      parentScreen.dungeon.labelHelpInfomation.setVisible(true);
    } else {
      parentScreen.dungeon.labelHelpInfomation.setVisible(false);
    }
  }

  void drawBackground() {
    // Must be called between spriteBatch.begin and end; the phase highlight is drawn after the
    // background so it appears over it.
    spriteBatch.draw(RenderObjects.DUNGEON_BACKGROUND_REGION, 0, 0);
    this.setGamePhaseInGUI();
  }

  /**
   * Returns the x position of whichever party button is currently selected in the Dungeon, using
   * the same 64-pixel stride as the overload below; for example, btnParty3 gives 100 + 2 * 64 =
   * 228. It returns -1 when nothing is selected or the selection is none of the nine buttons.
   */
  int getPositionForPartySelection() {
    if (dungeon.getPartyButtonSelection() != null) {
      if (dungeon.getPartyButtonSelection() == dungeon.btnParty1) {
        return 100;
      } else if (dungeon.getPartyButtonSelection() == dungeon.btnParty2) {
        return 164;
      } else if (dungeon.getPartyButtonSelection() == dungeon.btnParty3) {
        return 228;
      } else if (dungeon.getPartyButtonSelection() == dungeon.btnParty4) {
        return 292;
      } else if (dungeon.getPartyButtonSelection() == dungeon.btnParty5) {
        return 356;
      } else if (dungeon.getPartyButtonSelection() == dungeon.btnParty6) {
        return 420;
      } else if (dungeon.getPartyButtonSelection() == dungeon.btnParty7) {
        return 484;
      } else if (dungeon.getPartyButtonSelection() == dungeon.btnPartySpare1) {
        return 548;
      } else if (dungeon.getPartyButtonSelection() == dungeon.btnPartySpare2) {
        return 612;
      }
    }
    return -1;
  }

  /**
   * The two hero action slots reuse the first two party x positions (100 and 164) but sit on a
   * lower row; any other button gets -1, which puts it one pixel left of the screen edge.
   */
  int getPositionForHeroActionSelection(JHeroActionButton btn) {
    if (btn == dungeon.btnHeroAction1) {
      return 100;
    } else if (btn == dungeon.btnHeroAction2) {
      return 164;
    }
    return -1;
  }

  /**
   * Maps each of the nine party buttons to a fixed column, starting at 100 and stepping by 64 so
   * the 64-wide buttons touch; btnPartySpare2 ends at 612 + 64 = 676.
   */
  int getPositionForPartySelection(JPartyButton btn) {
    if (btn == dungeon.btnParty1) {
      return 100;
    } else if (btn == dungeon.btnParty2) {
      return 164;
    } else if (btn == dungeon.btnParty3) {
      return 228;
    } else if (btn == dungeon.btnParty4) {
      return 292;
    } else if (btn == dungeon.btnParty5) {
      return 356;
    } else if (btn == dungeon.btnParty6) {
      return 420;
    } else if (btn == dungeon.btnParty7) {
      return 484;
    } else if (btn == dungeon.btnPartySpare1) {
      return 548;
    } else if (btn == dungeon.btnPartySpare2) {
      return 612;
    }
    return -1;
  }

  private void drawParty() {
    // The hero button sits at x 25, just left of the first party column at 100, on the same row at
    // y 80.
    parentScreen.dungeon.btnHero.setPosition(25, 80);
    parentScreen.dungeon.btnHero.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnHero);
    // Marks showing whether "novice" or "expert" rules apply
    parentScreen.dungeon.imageHeroNovice.setPosition(25, 40);
    parentScreen.dungeon.imageHeroNovice.setSize(32, 32);
    parentScreen.ui.addActor(parentScreen.dungeon.imageHeroNovice);
    parentScreen.dungeon.imageHeroExpert.setPosition(50, 40);
    parentScreen.dungeon.imageHeroExpert.setSize(32, 32);
    parentScreen.ui.addActor(parentScreen.dungeon.imageHeroExpert);
    // Add these 2 hero action buttons; uses the position
    parentScreen.dungeon.btnHeroAction1.setPosition(getPositionForHeroActionSelection(parentScreen.dungeon.btnHeroAction1), 15);
    parentScreen.dungeon.btnHeroAction1.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnHeroAction1);
    parentScreen.dungeon.btnHeroAction2.setPosition(getPositionForHeroActionSelection(parentScreen.dungeon.btnHeroAction2), 15);
    parentScreen.dungeon.btnHeroAction2.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnHeroAction2);

    // Add these new party buttons
    // These buttons are aligned individually.
    parentScreen.dungeon.btnParty1.setPosition(getPositionForPartySelection(parentScreen.dungeon.btnParty1), 80);
    parentScreen.dungeon.btnParty1.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnParty1);
    parentScreen.dungeon.btnParty2.setPosition(getPositionForPartySelection(parentScreen.dungeon.btnParty2), 80);
    parentScreen.dungeon.btnParty2.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnParty2);
    parentScreen.dungeon.btnParty3.setPosition(getPositionForPartySelection(parentScreen.dungeon.btnParty3), 80);
    parentScreen.dungeon.btnParty3.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnParty3);
    parentScreen.dungeon.btnParty4.setPosition(getPositionForPartySelection(parentScreen.dungeon.btnParty4), 80);
    parentScreen.dungeon.btnParty4.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnParty4);
    parentScreen.dungeon.btnParty5.setPosition(getPositionForPartySelection(parentScreen.dungeon.btnParty5), 80);
    parentScreen.dungeon.btnParty5.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnParty5);
    parentScreen.dungeon.btnParty6.setPosition(getPositionForPartySelection(parentScreen.dungeon.btnParty6), 80);
    parentScreen.dungeon.btnParty6.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnParty6);
    parentScreen.dungeon.btnParty7.setPosition(getPositionForPartySelection(parentScreen.dungeon.btnParty7), 80);
    parentScreen.dungeon.btnParty7.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnParty7);
    parentScreen.dungeon.btnPartySpare1.setPosition(getPositionForPartySelection(parentScreen.dungeon.btnPartySpare1), 80);
    parentScreen.dungeon.btnPartySpare1.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnPartySpare1);
    parentScreen.dungeon.btnPartySpare2.setPosition(getPositionForPartySelection(parentScreen.dungeon.btnPartySpare2), 80);
    parentScreen.dungeon.btnPartySpare2.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnPartySpare2);

    // Label for the companion monster hint buttons
    this.lblCompanionHint.setPosition(520, 430);
    this.lblCompanionHint.setSize(64, 32);
    parentScreen.ui.addActor(this.lblCompanionHint);
    // Hint button that shows "can kill"
    btnSkeleton3Icon.setPosition(520, 370);
    btnSkeleton3Icon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnSkeleton3Icon);
    btnSkeleton2Icon.setPosition(515, 365);
    btnSkeleton2Icon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnSkeleton2Icon);
    btnSkeletonIcon.setPosition(510, 360);
    btnSkeletonIcon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnSkeletonIcon);
    // Hint button that shows "can kill"
    btnGoblin3Icon.setPosition(590, 370);
    btnGoblin3Icon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnGoblin3Icon);
    btnGoblin2Icon.setPosition(585, 365);
    btnGoblin2Icon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnGoblin2Icon);
    btnGoblinIcon.setPosition(580, 360);
    btnGoblinIcon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnGoblinIcon);
    // Hint button that shows "can kill"
    btnOoze3Icon.setPosition(660, 370);
    btnOoze3Icon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnOoze3Icon);
    btnOoze2Icon.setPosition(655, 365);
    btnOoze2Icon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnOoze2Icon);
    btnOozeIcon.setPosition(650, 360);
    btnOozeIcon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnOozeIcon);
    // Hint button that shows "can kill"
    btnChest3Icon.setPosition(730, 370);
    btnChest3Icon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnChest3Icon);
    btnChest2Icon.setPosition(725, 365);
    btnChest2Icon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnChest2Icon);
    btnChestIcon.setPosition(720, 360);
    btnChestIcon.setSize(64, 64);
    parentScreen.ui.addActor(this.btnChestIcon);
    // Collateral monster label
    lblCollateralMonster.setPosition(520, 330);
    lblCollateralMonster.setSize(200, 32);
    parentScreen.ui.addActor(lblCollateralMonster);
  }

  private void drawNextPhaseButton() {
    // Fixed at (720, 180), on the right edge near the phase highlight drawn at (480, 187).
    parentScreen.dungeon.btnNextPhase.setSize(64, 64);
    parentScreen.dungeon.btnNextPhase.setPosition(720, 180);
    parentScreen.ui.addActor(parentScreen.dungeon.btnNextPhase);
  }

  private void setGamePhaseInGUI() {
    // Indicate to player what phase of the game is being permitted
    // currently.
    if (Roll.currentGameState == MemberEnums.GameState.MONSTER_PHASE_SCROLL) {
      spriteBatch.draw(RenderObjects.DUNGEON_PHASE_SCROLL_HIGHLIGHT_REGION, 480, 187);
    }
    if (Roll.currentGameState == MemberEnums.GameState.MONSTER_PHASE_KILL) {
      spriteBatch.draw(RenderObjects.DUNGEON_PHASE_MONSTER_HIGHLIGHT_REGION, 480, 187);
    }
    if (Roll.currentGameState == MemberEnums.GameState.LOOT_PHASE_CHEST) {
      spriteBatch.draw(RenderObjects.DUNGEON_PHASE_LOOT_HIGHLIGHT_REGION, 480, 187);
    }
    if (Roll.currentGameState == MemberEnums.GameState.LOOT_PHASE_POTION) {
      spriteBatch.draw(RenderObjects.DUNGEON_PHASE_POTION_HIGHLIGHT_REGION, 480, 187);
    }
    if (Roll.currentGameState == MemberEnums.GameState.DRAGON_PHASE_FIGHT) {
      spriteBatch.draw(RenderObjects.DUNGEON_PHASE_DRAGON_HIGHLIGHT_REGION, 480, 187);
    }
  }

  private void drawDragons() {
    // Three dragon slots: two on the upper row at x 364 and 428, and one on the lower row under
    // the first.
    parentScreen.dungeon.btnDragon1.setPosition(BOSS_X_BASE, BOSS_ROW_1_Y);
    parentScreen.dungeon.btnDragon1.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnDragon1);
    parentScreen.dungeon.btnDragon2.setPosition(BOSS_X_BASE + 64, BOSS_ROW_1_Y);
    parentScreen.dungeon.btnDragon2.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnDragon2);
    parentScreen.dungeon.btnDragon3.setPosition(BOSS_X_BASE, BOSS_ROW_2_Y);
    parentScreen.dungeon.btnDragon3.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnDragon3);
  }

  private void drawMonsters() {
    // Ten monster slots in two rows of five with a 66-pixel stride, which is the 64-pixel button
    // plus a 2-pixel gap; for example, monster 4 is at 25 + 66 * 3 = 223.
    parentScreen.dungeon.btnMonster1.setPosition(25, MONSTER_ROW_1_Y);
    parentScreen.dungeon.btnMonster1.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnMonster1);
    parentScreen.dungeon.btnMonster2.setPosition(25 + 66, MONSTER_ROW_1_Y);
    parentScreen.dungeon.btnMonster2.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnMonster2);
    parentScreen.dungeon.btnMonster3.setPosition(25 + 66 * 2, MONSTER_ROW_1_Y);
    parentScreen.dungeon.btnMonster3.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnMonster3);
    parentScreen.dungeon.btnMonster4.setPosition(25 + 66 * 3, MONSTER_ROW_1_Y);
    parentScreen.dungeon.btnMonster4.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnMonster4);
    parentScreen.dungeon.btnMonster5.setPosition(25 + 66 * 4, MONSTER_ROW_1_Y);
    parentScreen.dungeon.btnMonster5.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnMonster5);
    parentScreen.dungeon.btnMonster6.setPosition(25, MONSTER_ROW_2_Y);
    parentScreen.dungeon.btnMonster6.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnMonster6);
    parentScreen.dungeon.btnMonster7.setPosition(25 + 66, MONSTER_ROW_2_Y);
    parentScreen.dungeon.btnMonster7.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnMonster7);
    parentScreen.dungeon.btnMonster8.setPosition(25 + 66 * 2, MONSTER_ROW_2_Y);
    parentScreen.dungeon.btnMonster8.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnMonster8);
    parentScreen.dungeon.btnMonster9.setPosition(25 + 66 * 3, MONSTER_ROW_2_Y);
    parentScreen.dungeon.btnMonster9.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnMonster9);
    parentScreen.dungeon.btnMonster10.setPosition(25 + 66 * 4, MONSTER_ROW_2_Y);
    parentScreen.dungeon.btnMonster10.setSize(64, 64);
    parentScreen.ui.addActor(parentScreen.dungeon.btnMonster10);
  }

  // Helper, to minimize tedious set up code
  private void addComponentPositionSizeActor(JTreasureButton btn, int x, int y, int size_x, int size_y) {
    btn.setPosition(x, y);
    btn.setSize(size_x, size_y);
    parentScreen.ui.addActor(btn);
  }

  private void drawTreasures() {
    // Each treasure slot has three layers that share the monster column stride of 66. The _3 layer
    // is shifted 10 pixels right and up, the _2 layer 5 pixels, and the base layer not at all; for
    // example, slot 2 is at x 101, 96 and 91. The layers are added back to front so the base
    // button ends up on top.
    int shadow_offset = 10;
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure1_3, 35, TREASURE_ROW_1_Y + shadow_offset, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure2_3, 101, TREASURE_ROW_1_Y + shadow_offset, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure3_3, 167, TREASURE_ROW_1_Y + shadow_offset, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure4_3, 233, TREASURE_ROW_1_Y + shadow_offset, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure5_3, 299, TREASURE_ROW_1_Y + shadow_offset, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure6_3, 35, TREASURE_ROW_2_Y + shadow_offset, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure7_3, 101, TREASURE_ROW_2_Y + shadow_offset, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure8_3, 167, TREASURE_ROW_2_Y + shadow_offset, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure9_3, 233, TREASURE_ROW_2_Y + shadow_offset, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure10_3, 299, TREASURE_ROW_2_Y + shadow_offset, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure1_2, 30, TREASURE_ROW_1_Y + 5, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure2_2, 96, TREASURE_ROW_1_Y + 5, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure3_2, 162, TREASURE_ROW_1_Y + 5, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure4_2, 228, TREASURE_ROW_1_Y + 5, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure5_2, 294, TREASURE_ROW_1_Y + 5, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure6_2, 30, TREASURE_ROW_2_Y + 5, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure7_2, 96, TREASURE_ROW_2_Y + 5, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure8_2, 162, TREASURE_ROW_2_Y + 5, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure9_2, 228, TREASURE_ROW_2_Y + 5, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure10_2, 294, TREASURE_ROW_2_Y + 5, 48, 48);
    // Treasures must be added last so they are on top
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure1, 25, TREASURE_ROW_1_Y, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure2, 91, TREASURE_ROW_1_Y, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure3, 157, TREASURE_ROW_1_Y, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure4, 223, TREASURE_ROW_1_Y, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure5, 289, TREASURE_ROW_1_Y, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure6, 25, TREASURE_ROW_2_Y, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure7, 91, TREASURE_ROW_2_Y, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure8, 157, TREASURE_ROW_2_Y, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure9, 223, TREASURE_ROW_2_Y, 48, 48);
    addComponentPositionSizeActor(parentScreen.dungeon.btnTreasure10, 289, TREASURE_ROW_2_Y, 48, 48);
  }

  // Based on the companion monster and the current top hero,
  // draw the preferred monsters.
  private void drawCompanionMonsterBattleStats(PartyDice companion, Hero currentHero) {
    // With no companion, only the label texts are cleared; the icons stay as render's
    // clearCompanionHintButtons left them, all hidden.
    if (companion == null) {
      lblCompanionHint.setText("");
      lblCollateralMonster.setText("");
    } else {
      // The heading reads the role text from dungeon.btnSelected rather than from the companion
      // argument, so it relies on btnSelected being non-null whenever companion is, as render
      // guarantees.
      if (companion.getCurrRole() != MemberEnums.PartyMember.SCROLL) {
        lblCompanionHint.setText("Companion Combat Rules( " + dungeon.btnSelected.getPartyElement().getStringCurrentRole() + "): ");
      }
      // A scroll companion shows no hints: the texts are cleared and every icon stays hidden.
      if (companion.getCurrRole() == MemberEnums.PartyMember.SCROLL) {
        lblCompanionHint.setText("");
        lblCollateralMonster.setText("");
      } else {
        // Champions kill all
        if (companion.getCurrRole() == MemberEnums.PartyMember.CHAMPION) {
          btnSkeleton2Icon.setVisible(true);
          btnSkeleton3Icon.setVisible(true);
          btnGoblin2Icon.setVisible(true);
          btnGoblin3Icon.setVisible(true);
          btnOoze2Icon.setVisible(true);
          btnOoze3Icon.setVisible(true);
          btnChest2Icon.setVisible(true);
          btnChest3Icon.setVisible(true);
        }
        // Clerics, or a preferred class against a preferred enemy,
        // kill a whole group of skeletons
        if (companion.getCurrRole() == MemberEnums.PartyMember.CLERIC
            || currentHero.isMonsterRollInPreferredEnemyList(MemberEnums.MonsterMember.SKELETON)
            && currentHero.isPartyRollInPreferredClassList(companion.getCurrRole())) {
          btnSkeleton2Icon.setVisible(true);
          btnSkeleton3Icon.setVisible(true);
        }
        if (companion.getCurrRole() == MemberEnums.PartyMember.FIGHTER
            || currentHero.isPartyRollInPreferredClassList(companion.getCurrRole())
            && currentHero.isMonsterRollInPreferredEnemyList(MemberEnums.MonsterMember.GOBLIN)) {
          btnGoblin2Icon.setVisible(true);
          btnGoblin3Icon.setVisible(true);
        }
        if (companion.getCurrRole() == MemberEnums.PartyMember.MAGE
            || currentHero.isPartyRollInPreferredClassList(companion.getCurrRole())
            && currentHero.isMonsterRollInPreferredEnemyList(MemberEnums.MonsterMember.OOZE)) {
          btnOoze2Icon.setVisible(true);
          btnOoze3Icon.setVisible(true);
        }
        if (companion.getCurrRole() == MemberEnums.PartyMember.ROGUE
            || currentHero.isPartyRollInPreferredClassList(companion.getCurrRole())
            && currentHero.isMonsterRollInPreferredEnemyList(MemberEnums.MonsterMember.CHEST)) {
          btnChest2Icon.setVisible(true);
          btnChest3Icon.setVisible(true);
        }
        // Any non-scroll companion shows the top icon of every type, so each type has at least one
        // icon. The checks above only add the second and third icons behind it.
        btnSkeletonIcon.setVisible(true);
        btnGoblinIcon.setVisible(true);
        btnOozeIcon.setVisible(true);
        btnChestIcon.setVisible(true);
        // The collateral line is cleared and hidden on each pass, and only the two hero rules
        // below can bring it back.
        lblCollateralMonster.setText("");
        lblCollateralMonster.setVisible(false);
        // Mercenary Hero: gets +1 kill for fighters of expert levels
        if (parentScreen.getHeroObject().getID() == Hero.MERCENARY_KEY && companion.getCurrRole() == MemberEnums.PartyMember.FIGHTER
            && parentScreen.getHeroObject().getSourceLevel() == Hero.EXPERT) {
          lblCollateralMonster.setText("Plus one additional monster.");
          lblCollateralMonster.setVisible(true);
        }
        // Minstrel Hero: gets +1 kill for champions of expert levels
        if (parentScreen.getHeroObject().getID() == Hero.MINSTREL_KEY && companion.getCurrRole() == MemberEnums.PartyMember.CHAMPION
            && parentScreen.getHeroObject().getSourceLevel() == Hero.EXPERT) {
          lblCollateralMonster.setText("Plus one additional monster.");
          lblCollateralMonster.setVisible(true);
        }
      }
    }
  }

  /**
   * Hides all twelve icons and empties both label texts, but leaves the labels' visibility alone;
   * it runs once at construction and at the start of each frame's hint pass.
   */
  private void clearCompanionHintButtons() {
    btnSkeletonIcon.setVisible(false);
    btnSkeleton2Icon.setVisible(false);
    btnSkeleton3Icon.setVisible(false);
    btnGoblinIcon.setVisible(false);
    btnGoblin2Icon.setVisible(false);
    btnGoblin3Icon.setVisible(false);
    btnOozeIcon.setVisible(false);
    btnOoze2Icon.setVisible(false);
    btnOoze3Icon.setVisible(false);
    btnChestIcon.setVisible(false);
    btnChest2Icon.setVisible(false);
    btnChest3Icon.setVisible(false);
    lblCompanionHint.setText("");
    lblCollateralMonster.setText("");
  }

  @Override
  public void render() {
    // Clears to white before anything is drawn, so areas the background region does not cover
    // appear white.
    Gdx.gl.glClearColor(1, 1, 1, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    // Draw the full screen sprite background
    spriteBatch.setProjectionMatrix(parentScreen.cam.combined);
    spriteBatch.begin();
    drawBackground();
    spriteBatch.end();
    // Clear hint for the monsters panel:
    clearCompanionHintButtons();
    // For the selected companion, indicate the monsters it can kill.
    PartyDice companion = null;
    // The hint pass runs only when a party button is selected, so a null selection leaves
    // everything hidden.
    if (dungeon.btnSelected != null) {
      companion = dungeon.btnSelected.getPartyElement();
      drawCompanionMonsterBattleStats(companion, parentScreen.getHeroObject());
    }
    // Caps the frame time at 1/30 second, so a long frame, such as 0.1 seconds, advances stage
    // actions by only about 0.033 seconds.
    parentScreen.ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
    parentScreen.ui.draw();
  }

  /**
   * Has no body, so this class releases nothing when disposed.
   */
  public void dispose() {
  }
}
