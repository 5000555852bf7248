/*
 * Drives the start of a game through GameTestSupport and checks the hero, combat evaluator, delve,
 * level, dice and first dialog that result.
 */
package com.me.Roll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.View.IntroLevelSelectionDialog;
import com.me.Roll.View.PartyChooseActionDialog;

import org.junit.Test;

public class BeginDelveTest {

	@Test
	public void heroAndDifficultyStartDelveOneLevelOne() {
		Roll roll = GameTestSupport.startGame();
		// These arguments lead to Kayla the Occultist, the eval_FateIsUnfair evaluator and delve
		// 1, level 1.
		GameTestSupport.beginDelve(roll, 1, 2);
		assertEquals("Kayla the Occultist", roll.getHeroObject().toString());
		assertSame(Roll.eval_FateIsUnfair, Roll.getCombatEvaluator());
		assertEquals(1, Roll.whichDelve);
		assertEquals(1, Roll.currentLevel);
		// A fresh delve rolls seven party dice and at least three monster dice at level 1.
		assertEquals(7, Dungeon.vParty.size());
		assertTrue(Dungeon.vMonsters.size() >= 3);
		assertNotNull(GameTestSupport.first(roll, IntroLevelSelectionDialog.class));
		String text = GameTestSupport.visibleText(roll);
		// The intro dialog shows level 1 and entry 0 of the Ogre descriptions, since delve 1 maps
		// to index 0.
		assertTrue(text, text.contains("Descend into the dungeon(1)"));
		assertTrue(text, text.contains(MemberEnums.dungeonDescriptionOgre[0]));
	}

	@Test
	public void noviceMercenaryFirstChoosesCompanionsToReplace() {
		Roll roll = GameTestSupport.startGame();
		GameTestSupport.beginDelve(roll, 6, 0);
		assertEquals("Loras the Mercenary", roll.getHeroObject().toString());
		assertNotNull(GameTestSupport.first(roll, PartyChooseActionDialog.class));
	}
}
