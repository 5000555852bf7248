/*
 * Follows a delve into the tavern and back out again. toTavern ends a level on a board holding
 * only the party by choosing the tavern from the next-level dialog, and closeLevelUp dismisses the
 * level-up dialog when one appears. The tests then check the hero's experience and level, moving
 * treasure between backpack and storage, and starting the next delve. They also check forced
 * retirement with a saved ranking, and a new game clearing both treasure stores.
 */
package com.me.Roll.View;

import static com.me.Roll.GameTestSupport.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.me.Roll.DungeonTest;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.RankingScore;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Game.Treasure.Treasure.TreasureType;
import com.me.Roll.Roll;

import org.junit.Test;

public class TavernTest {

	/** A delve on the difficulty ended at a level by choosing the tavern in the next-level dialog. */
	static Roll toTavern(int difficulty, int delve, int level, TreasureType... carried) {
		// Difficulty is fixed when the dungeon starts, while the delve and the level are written
		// into Roll's static fields afterwards, so the tavern scores that delve and level.
		Roll roll = dungeon(0, difficulty);
		Roll.whichDelve = delve;
		Roll.currentLevel = level;
		for (TreasureType type : carried)
			Dungeon.vTreasure.add(Treasure.generateSpecificTreasure(type));
		// Only party dice go on the board, so the next-phase tap leads to the next-level dialog.
		board(roll, GameState.MONSTER_PHASE_KILL, DungeonTest.PARTY);
		tap(roll, roll.dungeon.btnNextPhase);
		press(roll, NextLevelSelectionDialog.class, RenderObjects.NEXT_LEVEL_TAVERN_REGION);
		return roll;
	}

	/** The player closes the level-up dialog, where there is one. */
	static void closeLevelUp(Roll roll) {
		// Not every tavern visit raises the hero's level, so the dialog is pressed only when it is
		// present.
		if (last(roll, LevelUpInfomationDialog.class) != null)
			press(roll, LevelUpInfomationDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
	}

	@Test
	public void theTavernCountsXpLevelsTheHeroUpAndMovesTreasure() {
		Roll roll = toTavern(0, 1, 5, TreasureType.AMULET);
		// The hero's experience equals the Easy level score for level 5, which is enough to reach
		// EXPERT.
		assertEquals(Roll.eval_GoEasyOnMe.getLevelScoreAfterModifier(5), roll.getHeroObject().getXP());
		assertEquals(Hero.EXPERT, roll.getHeroObject().getLevel());
		assertNotNull("the level-up dialog", last(roll, LevelUpInfomationDialog.class));
		String text = visibleText(roll);
		assertTrue(text, text.contains("Hero Score:" + roll.getHeroObject().getXP()));
		assertTrue(text.contains("Delve 1 of 3"));
		closeLevelUp(roll);

		TavernRenderer tavern = roll.tavernRenderer;
		Treasure amulet = tavern.btnTreasure1.getTreasureElement();
		assertSame(amulet, roll.tavern.getBackPackTreasureVector().get(0));
		// Tapping a backpack slot moves the treasure into storage, and tapping the stored slot
		// moves it back.
		tap(roll, tavern.btnTreasure1);
		assertTrue(roll.tavern.getBackPackTreasureVector().isEmpty());
		assertEquals(TreasureType.AMULET, roll.tavern.getStoredTreasureVector().get(0).getTreasureType());
		assertTrue(tavern.btnStoredTreasure1.isVisible());
		tap(roll, tavern.btnStoredTreasure1);
		assertTrue(roll.tavern.getStoredTreasureVector().isEmpty());
		assertEquals(TreasureType.AMULET, roll.tavern.getBackPackTreasureVector().get(0).getTreasureType());
	}

	@Test
	public void delvingAgainTakesTheBackpackAndSecondDelveGetsAChicken() {
		Roll roll = toTavern(0, 1, 3, TreasureType.RING_INVIS);
		closeLevelUp(roll);
		// Delving again starts the second delve at level 1, carrying the backpack ring plus a holy
		// chicken added for this delve; frames are rendered before these checks.
		tap(roll, roll.tavernRenderer.btnDelve);
		render(roll, 30);
		assertEquals(2, Roll.whichDelve);
		assertEquals(1, Roll.currentLevel);
		assertNotEquals(GameState.MENU, Roll.currentGameState);
		assertEquals(2, Dungeon.vTreasure.size());
		assertNotNull(Treasure.getTreasureForType(Dungeon.vTreasure, TreasureType.RING_INVIS));
		assertNotNull(Treasure.getTreasureForType(Dungeon.vTreasure, TreasureType.HOLY_CHICKEN));
		assertTrue(visibleText(roll).contains("Descend into the dungeon(1)"));
	}

	@Test
	public void retiringAfterTheThirdDelveRanksTheScoreAndKeepsIt() {
		// The third delve on Hard ends in forced retirement, so the delve button is hidden and the
		// final score is announced.
		Roll roll = toTavern(2, 3, 4, TreasureType.DRAGONSCALE);
		assertEquals(GameState.REGROUP_PHASE_FORCED_RETIREMENT, Roll.currentGameState);
		assertFalse(roll.tavernRenderer.btnDelve.isVisible());
		assertTrue(visibleText(roll).contains("You have a final experience score of"));
		closeLevelUp(roll);
		// Closing the final info dialog opens the Hall of Heroes. The hero's string is kept so the
		// score can be found after restarting.
		press(roll, com.me.Roll.View.GenericInfoDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertNotNull(last(roll, HallOfHeroes.class));
		String hero = roll.getHeroObject().toString();

		// A fresh start loads the ranking from storage. The score appears in the Hard list, and it
		// is shown on screen after opening the Hall of Heroes from the menu and pressing its
		// region 2.
		Roll restarted = startGame();
		boolean found = false;
		for (RankingScore score : restarted.getRankingoVector(Roll.eval_FateIsUnfair))
			found |= score.toString().startsWith(hero + " at dungeon level 4");
		assertTrue("the score is kept under Hard after a restart", found);
		tap(restarted, 208, 84);
		press(restarted, HallOfHeroes.class, 2);
		assertTrue(visibleText(restarted).contains(hero + " at dungeon level 4"));
	}

	@Test
	public void aNewGameStartsWithAnEmptyTavern() {
		Roll roll = toTavern(0, 1, 2, TreasureType.AMULET);
		closeLevelUp(roll);
		// One treasure goes to storage and a town portal goes to the backpack, so both stores hold
		// treasure before quitting.
		tap(roll, roll.tavernRenderer.btnTreasure1);
		roll.tavern.addBackPackTreasure(Treasure.generateSpecificTreasure(TreasureType.TOWNPORTAL));
		// Escape followed by confirming the dialog abandons the game and returns to the menu. A
		// new game then starts with both treasure stores empty.
		roll.ui.keyDown(Keys.ESCAPE);
		render(roll, 2);
		press(roll, OkayCancelDialog.class, 0);
		assertEquals(GameState.MENU, Roll.currentGameState);
		beginDelve(roll, 0, 0);
		assertTrue(roll.tavern.getStoredTreasureVector().isEmpty());
		assertTrue(roll.tavern.getBackPackTreasureVector().isEmpty());
	}
}
