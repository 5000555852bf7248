/*
 * Checks each hero's two action buttons against one fixed board. hero() starts a game with the
 * hero picked by index and sets it to novice or expert. It then adds a shrunken head treasure and
 * lays a scroll-led party against two goblins, an ooze, a skeleton, a potion and a chest. Monster
 * indexes are therefore 0 and 1 goblins, 2 ooze, 3 skeleton, 4 potion and 5 chest, and party index
 * 0 is the scroll. Tests tap btnHeroAction1 or btnHeroAction2, answer any selection dialog, and
 * count dice by role and status.
 */
package com.me.Roll;

import static com.me.Roll.GameTestSupport.*;
import static com.me.Roll.Game.MemberEnums.MonsterMember.*;
import static com.me.Roll.Game.MemberEnums.PartyMember.*;
import static org.junit.Assert.*;

import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Game.JMonsterButtonToggle;
import com.me.Roll.Game.JTreasureButtonToggle;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.MemberEnums.MonsterMember;
import com.me.Roll.Game.MemberEnums.PartyMember;
import com.me.Roll.Game.MemberEnums.Status;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Game.Treasure.Treasure.TreasureType;
import com.me.Roll.View.MultiMonsterSelectDialog;
import com.me.Roll.View.RenderObjects;
import com.me.Roll.View.ScrollActionDialog;
import com.me.Roll.View.TreasureSelectionDialog;

import org.junit.Test;

/** Each hero's speciality and ultimate, novice and expert, tapped on the dungeon screen. */
public class HeroTest {

	/**
	 * The scroll comes first, so btnParty2 and btnParty3 are a fighter and a mage, as the
	 * mercenary and minstrel tests rely on.
	 */
	static final PartyMember[] PARTY = { SCROLL, FIGHTER, MAGE, CLERIC, ROGUE, CHAMPION, FIGHTER };

	/** The hero (index in the hero choice) at a level, in the kill phase: two goblins, an ooze, a skeleton, a potion, a chest. */
	static Roll hero(int index, boolean expert) {
		Roll roll = dungeon(index, 0);
		roll.getHeroObject().setSourceLevel(expert ? Hero.EXPERT : Hero.NOVICE);
		// The treasure is added before board, which keeps vTreasure, so the expert paladin's
		// ultimate has one to pick.
		Dungeon.vTreasure.add(Treasure.generateSpecificTreasure(TreasureType.SHRUNKEN_HEAD));
		board(roll, GameState.MONSTER_PHASE_KILL, PARTY, GOBLIN, GOBLIN, OOZE, SKELETON, POTION, CHEST);
		return roll;
	}

	/**
	 * Counts the whole monster list, so the potion and chest dice are counted too when their role
	 * is asked for.
	 */
	static int count(MonsterMember role, Status status) {
		int n = 0;
		for (MonsterDice m : Dungeon.vMonsters)
			if (m.getCurrRole() == role && m.getCurrStatus() == status) n++;
		return n;
	}

	static void chooseMonsters(Roll roll, int... indexes) {
		// Indexes count visible toggles in stage order, so they follow the order in which the
		// dialog adds them.
		for (int i : indexes)
			tap(roll, visible(roll, JMonsterButtonToggle.class).get(i));
		press(roll, MultiMonsterSelectDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
	}

	@Test
	public void paladin() {
		Roll roll = hero(0, false);
		assertTrue("speciality is passive", roll.dungeon.btnHeroAction1.isDisabled());
		tap(roll, roll.dungeon.btnHeroAction2);
		// Choosing the first toggle kills both goblins together, while the ooze at index 2 stays
		// alive.
		chooseMonsters(roll, 0);
		assertEquals("a preferred enemy dies as a group", 2, count(GOBLIN, Status.DEAD));
		assertEquals(Status.ALIVE, Dungeon.vMonsters.get(2).getCurrStatus());

		roll = hero(0, true);
		tap(roll, roll.dungeon.btnHeroAction2);
		// The expert ultimate asks for a treasure; spending the first one clears every goblin,
		// ooze and skeleton and also the chest at index 5.
		tap(roll, first(roll, JTreasureButtonToggle.class));
		press(roll, TreasureSelectionDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals(0, count(GOBLIN, Status.ALIVE) + count(OOZE, Status.ALIVE) + count(SKELETON, Status.ALIVE));
		assertEquals(Status.DEAD, Dungeon.vMonsters.get(5).getCurrStatus());
		assertTrue(roll.getHeroObject().hasUsedExpertUltimate());
	}

	@Test
	public void occultistAndHalfGoblinTurnMonstersIntoSpareCompanions() {
		// Each row holds the hero index, the monster role it converts and the companion role that
		// results.
		Object[][] heroes = { { 1, SKELETON, FIGHTER }, { 3, GOBLIN, ROGUE } };
		for (Object[] h : heroes) {
			Roll roll = hero((Integer) h[0], false);
			int before = count((MonsterMember) h[1], Status.ALIVE);
			tap(roll, roll.dungeon.btnHeroAction2);
			// The novice converts exactly one monster of that role into one spare of the matching
			// class; for example, two goblins alive before leaves one after.
			assertEquals(before - 1, count((MonsterMember) h[1], Status.ALIVE));
			assertEquals(1, Dungeon.vPartySpareGuys.size());
			assertEquals(h[2], Dungeon.vPartySpareGuys.get(0).getCurrRole());
			assertTrue(roll.dungeon.btnPartySpare1.isVisible());
			// An expert on a fresh board yields two spares.
			roll = hero((Integer) h[0], true);
			tap(roll, roll.dungeon.btnHeroAction2);
			assertEquals(2, Dungeon.vPartySpareGuys.size());
		}
	}

	@Test
	public void enchantressCharmsMonstersIntoPotions() {
		Roll roll = hero(2, false);
		tap(roll, roll.dungeon.btnHeroAction2);
		// The count also includes the potion that board already laid, so these totals are not the
		// number charmed alone.
		assertEquals(2, count(POTION, Status.INANIMATE));
		roll = hero(2, true);
		tap(roll, roll.dungeon.btnHeroAction2);
		assertEquals(3, count(POTION, Status.INANIMATE));
		assertTrue(roll.getHeroObject().hasUsedExpertUltimate());
	}

	@Test
	public void enchantressSpecialityMakesTheScrollAChampion() {
		for (boolean expert : new boolean[] { false, true }) {
			Roll roll = hero(2, expert);
			// At both levels the scroll becomes a second champion alongside the one at index 5,
			// and the speciality button is disabled afterward.
			tap(roll, roll.dungeon.btnHeroAction1);
			int champions = 0;
			for (com.me.Roll.Game.PartyDice p : Dungeon.vParty)
				if (p.getCurrRole() == CHAMPION) champions++;
			assertEquals(2, champions);
			assertTrue(roll.dungeon.btnHeroAction1.isDisabled());
		}
	}

	@Test
	public void spellsword() {
		Roll roll = hero(4, false);
		tap(roll, roll.dungeon.btnHeroAction2);
		// Toggle 2 is expected to kill monster index 2 and leave both goblins alive.
		chooseMonsters(roll, 2);
		assertEquals(Status.DEAD, Dungeon.vMonsters.get(2).getCurrStatus());
		assertEquals(0, count(GOBLIN, Status.DEAD));

		roll = hero(4, true);
		// The expert version asks for no choice and kills every goblin, ooze and skeleton.
		tap(roll, roll.dungeon.btnHeroAction2);
		assertEquals(0, count(GOBLIN, Status.ALIVE) + count(OOZE, Status.ALIVE) + count(SKELETON, Status.ALIVE));
	}

	@Test
	public void knightsBattleCryShowsTheBossAtOnce() {
		for (boolean expert : new boolean[] { false, true }) {
			Roll roll = hero(5, expert);
			tap(roll, roll.dungeon.btnHeroAction2);
			// At both levels battle cry empties vMonsters, puts three dice in vDragons and hides
			// the monster buttons.
			assertTrue(Dungeon.vMonsters.isEmpty());
			assertEquals(3, Dungeon.vDragons.size());
			assertFalse("fled monsters leave the screen", roll.dungeon.btnMonster1.isVisible());
			assertTrue("the boss tokens show", roll.dungeon.btnDragon3.isVisible());
			assertTrue(visibleText(roll).contains("Battle Cry!"));
		}
	}

	@Test
	public void mercenary() {
		for (boolean expert : new boolean[] { false, true }) {
			Roll roll = hero(6, expert);
			// btnParty2 is a fighter; only at expert level does its info text mention the extra
			// monster.
			tap(roll, roll.dungeon.btnParty2);
			assertEquals("only an expert's fighter kills one more", expert, visibleText(roll).contains("Plus one additional monster."));
		}
		Roll roll = hero(6, false);
		tap(roll, roll.dungeon.btnHeroAction2);
		// The novice ultimate kills both chosen monsters, in the ooze and skeleton slots.
		chooseMonsters(roll, 2, 3);
		assertEquals(Status.DEAD, Dungeon.vMonsters.get(2).getCurrStatus());
		assertEquals(Status.DEAD, Dungeon.vMonsters.get(3).getCurrStatus());

		roll = hero(6, true);
		// The goblin is kept before the ultimate because a reroll replaces the die object.
		MonsterDice goblin = Dungeon.vMonsters.get(0);
		tap(roll, roll.dungeon.btnHeroAction2);
		ScrollActionDialog scroll = last(roll, ScrollActionDialog.class);
		assertNotNull("the ultimate acts as a scroll", scroll);
		tap(roll, buttons(scroll).get(0));
		press(roll, ScrollActionDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertFalse(Dungeon.vMonsters.contains(goblin));
		// The scroll die at party index 0 is still ALIVE, since the ultimate acts as a scroll
		// without spending one.
		assertEquals("no scroll die is spent", Status.ALIVE, Dungeon.vParty.get(0).getStatus());
	}

	@Test
	public void minstrelsMagesOpenEveryChest() {
		Roll roll = hero(7, false);
		// A second board keeps the minstrel hero but moves to the chest phase with two chests;
		// btnParty3 is a mage.
		board(roll, GameState.LOOT_PHASE_CHEST, PARTY, CHEST, CHEST);
		tap(roll, roll.dungeon.btnParty3);
		assertEquals(2, count(CHEST, Status.DEAD));
	}

	@Test
	public void minstrelRemovesTheBossTokens() {
		for (boolean expert : new boolean[] { false, true }) {
			Roll roll = hero(7, expert);
			// A dragon die is added by hand and the views refreshed for level 1, so btnDragon1
			// shows before the ultimate is used.
			Dungeon.vDragons.add(new MonsterDice(Treasure.getNextId(), 1, DRAGON));
			roll.dungeon.updateModelsAndViews(1, false);
			assertTrue(roll.dungeon.btnDragon1.isVisible());
			tap(roll, roll.dungeon.btnHeroAction2);
			assertTrue(Dungeon.vDragons.isEmpty());
			assertFalse(roll.dungeon.btnDragon1.isVisible());
			assertTrue(visibleText(roll).contains("All boss tokens have been removed."));
		}
	}
}
