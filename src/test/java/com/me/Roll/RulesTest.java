/*
 * Pins down the game's rules by driving the real evaluators, state machine, dungeon and tavern
 * with chosen inputs. The combat tests build single dice through fight and pass fixed rolls, so
 * each outcome hinges on a one-point boundary. The phase and level tests work on the static
 * vectors in Dungeon and on Roll.currentLevel, which they set directly before asking for the next
 * state or level.
 */
package com.me.Roll;

import static com.me.Roll.GameTestSupport.*;
import static com.me.Roll.Game.MemberEnums.GameState.*;
import static com.me.Roll.Game.MemberEnums.MonsterMember.*;
import static com.me.Roll.Game.MemberEnums.PartyMember.*;
import static org.junit.Assert.*;

import com.me.Roll.Game.CombatEval.CombatEval;
import com.me.Roll.Game.CombatResult;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.MemberEnums.MonsterMember;
import com.me.Roll.Game.MemberEnums.PartyMember;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.State;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Game.Treasure.Treasure.TreasureType;

import org.junit.Test;

import java.util.Vector;

/** The game's rules: each difficulty's combat, the phase transitions, the scoring. */
public class RulesTest {

	/**
	 * Builds one party die and one monster die of the given roles and hands the rolls straight to
	 * the evaluator, so no randomness enters. The elite flag goes both to the monster die and to
	 * the roll, and monsters is the group size behind the group modifier.
	 */
	static CombatResult fight(CombatEval eval, PartyMember party, MonsterMember monster, boolean elite, int partyRoll, int monsterRoll,
			int monsters, TreasureType... treasures) {
		Vector<Treasure> held = new Vector<Treasure>();
		for (TreasureType type : treasures)
			held.add(Treasure.generateSpecificTreasure(type));
		return eval.doCombatRoll(new PartyDice(1, party), new MonsterDice(2, 1, monster, elite), held, partyRoll, monsterRoll, elite, monsters);
	}

	@Test
	public void eachDifficultyWinsTiesAndLosesOnePointAbove() {
		startGame();
		// Easy: 75 flat + 10 for a fighter against goblins.
		assertTrue(fight(Roll.eval_GoEasyOnMe, FIGHTER, GOBLIN, false, 1, 86, 1).didPartyWin());
		assertFalse(fight(Roll.eval_GoEasyOnMe, FIGHTER, GOBLIN, false, 1, 87, 1).didPartyWin());
		// Medium: 25 flat + 25 role + 15 shrunken head against an elite goblin (+35).
		assertTrue(fight(Roll.eval_HintOfChallenge, FIGHTER, GOBLIN, true, 30, 60, 1, TreasureType.SHRUNKEN_HEAD).didPartyWin());
		assertFalse(fight(Roll.eval_HintOfChallenge, FIGHTER, GOBLIN, true, 30, 61, 1, TreasureType.SHRUNKEN_HEAD).didPartyWin());
		// Hard: a champion (+10) with a sword (+7) against an elite (+45).
		assertTrue(fight(Roll.eval_FateIsUnfair, CHAMPION, OOZE, true, 40, 12, 1, TreasureType.DRAGON_WEAPON).didPartyWin());
		assertFalse(fight(Roll.eval_FateIsUnfair, CHAMPION, OOZE, true, 40, 13, 1, TreasureType.DRAGON_WEAPON).didPartyWin());
	}

	@Test
	public void bonusesCountOnlyAgainstTheirMonsterAndTheGroupCounts() {
		startGame();
		CombatEval hard = Roll.eval_FateIsUnfair;
		// The shrunken head adds nothing against an ooze, and a fighter has no role bonus against
		// one either.
		assertEquals(0, fight(hard, FIGHTER, OOZE, false, 50, 50, 1, TreasureType.SHRUNKEN_HEAD).getTreasureModifier());
		assertEquals(0, fight(hard, FIGHTER, OOZE, false, 50, 50, 1).getPartyModifier());
		assertEquals(7, fight(hard, MAGE, OOZE, false, 50, 50, 1, TreasureType.WAND_OOZE_MELTING).getTreasureModifier());
		// The holy symbol and the sword stack to 14 against skeletons, 7 of which is the sword's,
		// as in the Hard case above.
		assertEquals(14, fight(hard, CLERIC, SKELETON, false, 50, 50, 1, TreasureType.HOLY_SYMBOL, TreasureType.DRAGON_WEAPON).getTreasureModifier());
		assertEquals(10, fight(hard, CLERIC, SKELETON, false, 50, 50, 1).getPartyModifier());
		// Three goblins add 15 to the monster side and four add 30.
		assertEquals(15, fight(hard, ROGUE, GOBLIN, false, 50, 50, 3).getGroupModifier());
		assertEquals(30, fight(hard, ROGUE, GOBLIN, false, 50, 50, 4).getGroupModifier());
		// The group bonus counts in the monster's total at every difficulty.
		assertFalse(fight(hard, ROGUE, GOBLIN, false, 50, 21, 4).didPartyWin());
		assertFalse(fight(Roll.eval_HintOfChallenge, ROGUE, GOBLIN, false, 50, 64, 2).didPartyWin());
		assertFalse(fight(Roll.eval_GoEasyOnMe, ROGUE, GOBLIN, false, 1, 67, 2).didPartyWin());
		assertTrue(fight(Roll.eval_GoEasyOnMe, ROGUE, GOBLIN, false, 1, 66, 2).didPartyWin());
	}

	@Test
	public void phasesFollowWhatIsLeftOnTheTable() {
		Roll roll = dungeon(0, 0);
		State state = new State(roll.dungeon);
		board(roll, MONSTER_PHASE_KILL, DungeonTest.PARTY, GOBLIN, CHEST, POTION);
		// With a live goblin still on the table, both the scroll phase and the kill phase lead
		// back to killing.
		assertEquals(MONSTER_PHASE_KILL, state.getNextState(MONSTER_PHASE_SCROLL));
		assertEquals(MONSTER_PHASE_KILL, state.getNextState(MONSTER_PHASE_KILL));
		Dungeon.vMonsters.get(0).updateStatus(com.me.Roll.Game.MemberEnums.Status.DEAD);
		// Once the goblin is dead the loot dice are taken in turn, chest then potion. With nothing
		// left, the party moves to the next level.
		assertEquals(LOOT_PHASE_CHEST, state.getNextState(MONSTER_PHASE_KILL));
		assertEquals(LOOT_PHASE_POTION, state.getNextState(LOOT_PHASE_CHEST));
		assertEquals(REGROUP_PHASE_NEXT_LEVEL, state.getNextState(LOOT_PHASE_POTION));
		for (int i = 0; i < 3; i++)
			Dungeon.vDragons.add(new MonsterDice(i, 1, DRAGON));
		// Boss dice on the table take priority over regrouping after loot. At level 10, a finished
		// boss fight ends the dungeon.
		assertEquals(DRAGON_PHASE_FIGHT, state.getNextState(LOOT_PHASE_POTION));
		Roll.currentLevel = 10;
		assertEquals(REGROUP_PHASE_NO_MORE_DUNGEON, state.getNextState(DRAGON_PHASE_FIGHT));

		board(roll, MONSTER_PHASE_KILL, DungeonTest.PARTY, GOBLIN);
		// Marking every party die used leaves no one to fight, so the party must flee while
		// monsters remain. With no monsters left it may retire instead, but boss dice force a
		// flight again.
		for (PartyDice p : Dungeon.vParty)
			p.setToUsed();
		assertEquals(REGROUP_PHASE_PARTY_FLEE, state.getNextState(MONSTER_PHASE_KILL));
		assertEquals(REGROUP_PHASE_PARTY_FLEE, state.getNextState(MONSTER_PHASE_SCROLL));
		Dungeon.vMonsters.clear();
		assertEquals(REGROUP_PHASE_RETIRE, state.getNextState(MONSTER_PHASE_KILL));
		for (int i = 0; i < 3; i++)
			Dungeon.vDragons.add(new MonsterDice(i, 1, DRAGON));
		assertEquals("no party faces the boss", REGROUP_PHASE_PARTY_FLEE, state.getNextState(MONSTER_PHASE_KILL));
	}

	@Test
	public void levelsHoldTheirMustHavesTheirCountAndAtMostThreeBossDice() {
		Roll roll = dungeon(0, 0);
		// Level 1 opens with an elite goblin, a plain goblin and a chest.
		assertEquals(3, Dungeon.vMonsters.size());
		assertEquals(GOBLIN, Dungeon.vMonsters.get(0).getCurrRole());
		assertTrue("level 1's first goblin is elite", Dungeon.vMonsters.get(0).bIsElite());
		assertEquals(GOBLIN, Dungeon.vMonsters.get(1).getCurrRole());
		assertEquals(CHEST, Dungeon.vMonsters.get(2).getCurrRole());
		for (int level = 2; level <= 10; level++) {
			// Each pass clears the table to the party alone and sets the level one below the
			// target, so that transitionToNextLevel lands on the target level.
			board(roll, MONSTER_PHASE_KILL, DungeonTest.PARTY);
			Roll.currentLevel = level - 1;
			roll.dungeon.transitionToNextLevel();
			assertEquals(level, Roll.currentLevel);
			assertTrue(Dungeon.vDragons.size() <= 3);
			// A rolled boss die takes a monster's place; level 10's three must-have boss dice come on top.
			assertEquals("level " + level, Math.max(3, level) + (level == 10 ? 3 : 0), Dungeon.vMonsters.size() + Dungeon.vDragons.size());
		}
		// After level 10 exactly three boss dice are on the table.
		assertEquals(3, Dungeon.vDragons.size());
	}

	@Test
	public void scoringCountsTreasureLevelsAndPotionLadders() {
		Roll roll = startGame();
		roll.tavern.addStoredTreasure(Treasure.generateSpecificTreasure(TreasureType.DRAGONSCALE));
		roll.tavern.addStoredTreasure(Treasure.generateSpecificTreasure(TreasureType.AMULET));
		roll.tavern.addBackPackTreasure(Treasure.generateSpecificTreasure(TreasureType.DRAGONSCALE));
		// The treasure score counts both stored treasure and backpack treasure.
		assertEquals(5, roll.tavern.calcTreasureScore());
		// Level scores pass through each difficulty's modifier: level 6 on Hard counts 11, and
		// level 10 on Medium counts 20.
		assertEquals(11, Roll.eval_FateIsUnfair.getLevelScoreAfterModifier(6));
		assertEquals(20, Roll.eval_HintOfChallenge.getLevelScoreAfterModifier(10));
		// Twenty-five drunk potions raise the stats score to 32, with three game bonuses recorded
		// as applied.
		for (int i = 0; i < 25; i++)
			Roll.gameStats.addPotionsDrunk();
		assertEquals(13 + 15 + 4, roll.tavern.calcTotalScoreForStats());
		assertEquals(3, Roll.gameStats.getGameBonusApplied());
	}
}
