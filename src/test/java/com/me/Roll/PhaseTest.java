/*
 * Tests what the Next Phase button does in each case. It waits while monsters live, flees or
 * retires when every companion is used, moves on to the next level or the tavern, and ends the
 * dungeon at level 10. Each test sets Roll.currentLevel and the game state directly and lays dice
 * with board. It then taps btnNextPhase and reads Roll.currentGameState, vTreasure and the info
 * dialogs that appear.
 */
package com.me.Roll;

import static com.me.Roll.GameTestSupport.*;
import static com.me.Roll.Game.MemberEnums.MonsterMember.*;
import static org.junit.Assert.*;

import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.MemberEnums.Status;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.NextLevelSelectionDialog;
import com.me.Roll.View.RenderObjects;

import org.junit.Test;

public class PhaseTest {

	@Test
	public void nextPhaseWaitsWhileMonstersChaseThenOffersTheNextLevel() {
		Roll roll = dungeon(0, 0);
		board(roll, GameState.MONSTER_PHASE_KILL, DungeonTest.PARTY, GOBLIN);
		// A goblin still alive keeps the state in MONSTER_PHASE_KILL and shows a warning dialog.
		tap(roll, roll.dungeon.btnNextPhase);
		assertTrue(visibleText(roll).contains("There are still monsters chasing you!"));
		assertEquals(GameState.MONSTER_PHASE_KILL, Roll.currentGameState);

		press(roll, GenericInfoDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		// An empty monster list lets the next tap reach REGROUP_PHASE_NEXT_LEVEL.
		board(roll, GameState.MONSTER_PHASE_KILL, DungeonTest.PARTY);
		tap(roll, roll.dungeon.btnNextPhase);
		assertEquals(GameState.REGROUP_PHASE_NEXT_LEVEL, Roll.currentGameState);
		// Choosing the next level moves to level 2 and rolls at least three monster or dragon dice
		// for it.
		press(roll, NextLevelSelectionDialog.class, RenderObjects.NEXT_LEVEL_REGION);
		assertEquals(2, Roll.currentLevel);
		assertTrue(Dungeon.vMonsters.size() + Dungeon.vDragons.size() >= 3);

		board(roll, GameState.MONSTER_PHASE_KILL, DungeonTest.PARTY);
		tap(roll, roll.dungeon.btnNextPhase);
		// Choosing the tavern region leads to REGROUP_PHASE_RETIRE.
		press(roll, NextLevelSelectionDialog.class, RenderObjects.NEXT_LEVEL_TAVERN_REGION);
		assertEquals(GameState.REGROUP_PHASE_RETIRE, Roll.currentGameState);
	}

	@Test
	public void aUsedUpPartyFleesFromMonstersAndRetiresWithoutThem() {
		Roll roll = dungeon(0, 0);
		// The treasure is added before board, which keeps vTreasure, so the flee below can be seen
		// emptying it.
		Dungeon.vTreasure.add(Treasure.generateRandomTreasure(3));
		board(roll, GameState.MONSTER_PHASE_KILL, DungeonTest.PARTY, GOBLIN);
		for (PartyDice companion : Dungeon.vParty)
			companion.setToUsed();
		tap(roll, roll.dungeon.btnNextPhase);
		assertTrue(visibleText(roll).contains("There are too many monsters, you must flee!"));
		assertTrue(Dungeon.vTreasure.isEmpty());
		press(roll, GenericInfoDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals(GameState.REGROUP_PHASE_PARTY_FLEE, Roll.currentGameState);

		roll = dungeon(0, 0);
		board(roll, GameState.MONSTER_PHASE_KILL, DungeonTest.PARTY);
		for (PartyDice companion : Dungeon.vParty)
			companion.setToUsed();
		tap(roll, roll.dungeon.btnNextPhase);
		// With no monsters left, an all-used party retires instead of fleeing.
		assertTrue(visibleText(roll).contains("Having used all your companions, you retire to the surface to rest."));
		press(roll, GenericInfoDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals(GameState.REGROUP_PHASE_RETIRE, Roll.currentGameState);
	}

	@Test
	public void levelTenDoneAutolootsAndFinishes() {
		Roll roll = dungeon(0, 0);
		// Level 10 is set before board, so its view refresh runs for the last level.
		Roll.currentLevel = 10;
		board(roll, GameState.LOOT_PHASE_CHEST, DungeonTest.PARTY, CHEST, CHEST);
		// Marking the first chest DEAD leaves one chest unopened; chestsOpened then reads 1 after
		// Next Phase.
		Dungeon.vMonsters.get(0).updateStatus(Status.DEAD);
		tap(roll, roll.dungeon.btnNextPhase);
		assertTrue(visibleText(roll).contains("The AutoLooter(tm) has recovered some treasures for you."));
		assertEquals("three, and one for the chest not yet opened", 4, Dungeon.vTreasure.size());
		assertEquals(1, Roll.gameStats.getChestsOpened());
		press(roll, GenericInfoDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertTrue(visibleText(roll).contains("You've beaten all the monsters in this dungeon"));
		press(roll, GenericInfoDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals(GameState.REGROUP_PHASE_RETIRE, Roll.currentGameState);
		// On retiring, all four treasures end up in the tavern backpack.
		assertEquals(4, roll.tavern.getBackPackTreasureVector().size());
	}

	@Test
	public void levelTenEndsFromTheScrollPhaseWhenNothingIsLeft() {
		Roll roll = dungeon(0, 0);
		Roll.currentLevel = 10;
		board(roll, GameState.MONSTER_PHASE_SCROLL, DungeonTest.PARTY);
		tap(roll, roll.dungeon.btnNextPhase);
		assertTrue(visibleText(roll).contains("You've beaten all the monsters in this dungeon"));
		// Even with no chest on the board, finishing level 10 gives three treasures.
		assertEquals(3, Dungeon.vTreasure.size());
	}

	@Test
	public void openingTheLastChestEndsTheLevelOnce() {
		Roll roll = dungeon(0, 0);
		Roll.currentLevel = 10;
		board(roll, GameState.LOOT_PHASE_CHEST, DungeonTest.PARTY, CHEST);
		tap(roll, roll.dungeon.btnParty1);
		// A usable treasure from the chest (portal, amulet, chicken) waits for Next Phase.
		if (visible(roll, GenericInfoDialog.class).isEmpty())
			tap(roll, roll.dungeon.btnNextPhase);
		assertEquals("the chest, then three from the end of the dungeon", 4, Dungeon.vTreasure.size());
		// Exactly one info dialog is on screen, so the end of the dungeon was shown once and not
		// twice.
		assertEquals(1, visible(roll, GenericInfoDialog.class).size());
	}
}
