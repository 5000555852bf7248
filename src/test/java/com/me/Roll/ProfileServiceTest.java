/*
 * Checks that a ranking score persisted through the profile service survives a fresh start. After
 * the restart it is the last entry of the Hard list, with its text and achievements intact, and
 * the Easy list still loads.
 */
package com.me.Roll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.me.Roll.Game.RankingScore;

import org.junit.Test;

import java.util.Vector;

public class ProfileServiceTest {

	@Test
	public void savedScoresLoadBackIntoTheirDifficulty() {
		Roll roll = GameTestSupport.startGame();
		Vector<RankingScore> hard = roll.getRankingoVector(Roll.eval_FateIsUnfair);
		// The new entry reuses the achievements of the first existing Hard score, so the reloaded
		// copy can be compared by its string form.
		roll.getRankingoVector2().add(new RankingScore("Tester the Knight", Roll.eval_FateIsUnfair, 10, 99, hard.get(0).getAcheivements()));
		roll.getProfileService().persist();

		Roll restarted = GameTestSupport.startGame();
		Vector<RankingScore> loaded = restarted.getRankingoVector(Roll.eval_FateIsUnfair);
		assertEquals(hard.size() + 1, loaded.size());
		RankingScore last = loaded.lastElement();
		assertEquals("Tester the Knight at dungeon level 10 with a score of 99", last.toString());
		assertEquals(hard.get(0).getAcheivements().toString(), last.getAcheivements().toString());
		assertTrue(restarted.getRankingoVector(Roll.eval_GoEasyOnMe).size() >= 5);
	}
}
