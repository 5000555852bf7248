/*
 * Sets up a board where the boss must appear through bossAppears, then drives the boss dialogs by
 * tapping party and treasure toggles and pressing regions. Each test checks one boss rule: two
 * picks for the Ogre, a cleric for the Skeleton Lord and three different kinds for the Dragon,
 * plus giving up, fleeing and the ring. Afterwards it reads Roll.gameStats, Dungeon.vParty,
 * Dungeon.vDragons, Dungeon.vTreasure and Roll.currentGameState.
 */
package com.me.Roll;

import static com.me.Roll.GameTestSupport.*;
import static com.me.Roll.Game.MemberEnums.PartyMember.*;
import static org.junit.Assert.*;

import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.JPartyButtonToggle;
import com.me.Roll.Game.JTreasureButtonToggle;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.MemberEnums.MonsterMember;
import com.me.Roll.Game.MemberEnums.PartyMember;
import com.me.Roll.Game.MemberEnums.Status;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Game.Treasure.Treasure.TreasureType;
import com.me.Roll.View.DragonActionDialog;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.NextLevelSelectionDialog;
import com.me.Roll.View.OgreActionDialog;
import com.me.Roll.View.OkayCancelDialog;
import com.me.Roll.View.RenderObjects;
import com.me.Roll.View.SkeletonLordActionDialog;

import org.junit.Test;

import java.util.List;

public class BossTest {

	/** Delve `delve`, the kill phase with no monsters left and three boss dice: Next Phase calls the boss. */
	static Roll bossAppears(int delve, PartyMember[] party, TreasureType... treasures) {
		Roll roll = dungeon(0, 0);
		// Set after dungeon(0, 0) so that the delve used for the boss name and pictures is the one
		// given; MonsterDice reads it on every call.
		Roll.whichDelve = delve;
		return bossAppears(roll, party, treasures);
	}

	static Roll bossAppears(Roll roll, PartyMember[] party, TreasureType... treasures) {
		// Treasures are added straight to Dungeon.vTreasure, so a test knows what the hand holds.
		for (TreasureType type : treasures)
			Dungeon.vTreasure.add(Treasure.generateSpecificTreasure(type));
		board(roll, GameState.MONSTER_PHASE_KILL, party);
		// Each boss die gets a fresh id from Treasure.getNextId and level 1, which MonsterDice
		// ignores.
		for (int i = 0; i < 3; i++)
			Dungeon.vDragons.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));
		tap(roll, roll.dungeon.btnNextPhase);
		return roll;
	}

	@Test
	public void theOgreFallsToTwoCompanionsOrACompanionAndADragonHunter() {
		Roll roll = bossAppears(1, DungeonTest.PARTY, TreasureType.DRAGON_HUNTER);
		Treasure hunter = Dungeon.vTreasure.get(0);
		assertEquals(GameState.DRAGON_PHASE_FIGHT, Roll.currentGameState);
		assertTrue(visibleText(roll).contains("Ogre"));
		// One treasure toggle and one party toggle make the two picks the Ogre needs; after the
		// win the companion is USED, the hunter is spent and new treasure is added.
		tap(roll, first(roll, JTreasureButtonToggle.class));
		tap(roll, visible(roll, JPartyButtonToggle.class).get(0));
		press(roll, OgreActionDialog.class, RenderObjects.BOSS_BATTLE_REGION);
		press(roll, GenericInfoDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals(1, Roll.gameStats.getOgresKilled());
		assertEquals(Status.USED, Dungeon.vParty.get(0).getStatus());
		assertTrue(Dungeon.vDragons.isEmpty());
		assertFalse("the hunter is spent", Dungeon.vTreasure.contains(hunter));
		assertTrue("the horde", Dungeon.vTreasure.size() >= 1);
		assertNotNull(last(roll, NextLevelSelectionDialog.class));
	}

	@Test
	public void theSkeletonLordNeedsAClericAndFleeingLosesTheTreasure() {
		Roll roll = bossAppears(2, new PartyMember[] { FIGHTER, MAGE, ROGUE, CHAMPION, FIGHTER, MAGE, ROGUE }, TreasureType.DRAGONSCALE);
		// Neither of the first two picks is a cleric, since this party holds none.
		List<JPartyButtonToggle> party = visible(roll, JPartyButtonToggle.class);
		tap(roll, party.get(0));
		tap(roll, party.get(1));
		press(roll, SkeletonLordActionDialog.class, RenderObjects.BOSS_BATTLE_REGION);
		assertTrue(visibleText(roll).contains("You require a cleric to defeat the Skeleton Lord"));
		assertEquals(0, Roll.gameStats.getSkeletonLordKilled());
		press(roll, GenericInfoDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		// After the refusal the dialog is still open, and fleeing empties the treasure and ends in
		// REGROUP_PHASE_PARTY_FLEE.
		press(roll, SkeletonLordActionDialog.class, RenderObjects.BOSS_FLEE_REGION);
		assertTrue(Dungeon.vTreasure.isEmpty());
		press(roll, GenericInfoDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals(GameState.REGROUP_PHASE_PARTY_FLEE, Roll.currentGameState);
	}

	@Test
	public void theDragonNeedsThreeDifferentCompanions() {
		Roll roll = bossAppears(3, DungeonTest.PARTY);
		List<JPartyButtonToggle> party = visible(roll, JPartyButtonToggle.class);
		tap(roll, party.get(0));
		tap(roll, party.get(5));
		tap(roll, party.get(1));
		press(roll, DragonActionDialog.class, RenderObjects.BOSS_BATTLE_REGION);
		// The first three taps repeat a kind, as the assertion message says, so there is no kill
		// and an OkayCancelDialog opens instead.
		assertEquals("two fighters are one kind", 0, Roll.gameStats.getDragonsKilled());
		assertNotNull(last(roll, OkayCancelDialog.class));
		press(roll, OkayCancelDialog.class, 0);
		// Tapping index 5 again deselects it, and index 2 adds a third kind, which wins.
		tap(roll, party.get(5));
		tap(roll, party.get(2));
		press(roll, DragonActionDialog.class, RenderObjects.BOSS_BATTLE_REGION);
		press(roll, GenericInfoDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals(1, Roll.gameStats.getDragonsKilled());
		assertTrue(Dungeon.vTreasure.size() >= 2);
	}

	@Test
	public void givingUpWithTooFewCompanionsClosesTheBoss() {
		Class<?>[] bosses = { OgreActionDialog.class, SkeletonLordActionDialog.class, DragonActionDialog.class };
		// Each delve starts from a fresh bossAppears with a single companion picked; giving up
		// must close that delve's boss dialog and show the flee message.
		for (int delve = 1; delve <= 3; delve++) {
			@SuppressWarnings("unchecked")
			Class<? extends com.badlogic.gdx.scenes.scene2d.Group> boss = (Class<? extends com.badlogic.gdx.scenes.scene2d.Group>) bosses[delve - 1];
			Roll roll = bossAppears(delve, DungeonTest.PARTY);
			tap(roll, visible(roll, JPartyButtonToggle.class).get(2));
			press(roll, boss, RenderObjects.BOSS_BATTLE_REGION);
			press(roll, OkayCancelDialog.class, 1);
			assertNull(boss.getSimpleName(), last(roll, boss));
			assertTrue(visibleText(roll).contains("Unable to win the combat you flee from the dungeon"));
		}
	}

	@Test
	public void theRingSkipsTheBossAndAtLevelTenEndsTheDungeon() {
		Roll roll = dungeon(0, 0);
		// Set before bossAppears(roll, ...) so the level-10 case applies when the ring skips the
		// boss.
		Roll.currentLevel = 10;
		bossAppears(roll, DungeonTest.PARTY, TreasureType.RING_INVIS);
		Treasure ring = Dungeon.vTreasure.get(0);
		press(roll, OgreActionDialog.class, RenderObjects.BOSS_USE_RING_REGION);
		assertFalse(Dungeon.vTreasure.contains(ring));
		assertTrue(Dungeon.vDragons.isEmpty());
		assertTrue(visibleText(roll).contains("You've beaten all the monsters in this dungeon"));
		// The ring leaves the hand, and the hand ends with three treasures.
		assertEquals(3, Dungeon.vTreasure.size());
		press(roll, GenericInfoDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals(GameState.REGROUP_PHASE_RETIRE, Roll.currentGameState);
	}
}
