/*
 * Drives whole turns on the dungeon screen through GameTestSupport. Each test starts a fresh game
 * with dungeon, lays a known set of dice with board, then taps, drags or long-presses the same
 * buttons a player would. It then checks the static Dungeon lists and Roll.gameStats. Because
 * board rebuilds vParty and vMonsters in argument order, list indexes line up with btnParty1.. and
 * btnMonster1.. in that same order. Fight results are random, so the fight test reads whether the
 * score dialog says "Win" and derives the expected statuses from that.
 */
package com.me.Roll;

import static com.me.Roll.GameTestSupport.*;
import static com.me.Roll.Game.MemberEnums.MonsterMember.*;
import static com.me.Roll.Game.MemberEnums.PartyMember.*;
import static org.junit.Assert.*;

import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.MemberEnums.PartyMember;
import com.me.Roll.Game.MemberEnums.Status;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.View.BeastiaryDialog;
import com.me.Roll.View.CombatScoreDialog;
import com.me.Roll.View.CompanionInfoDialog;
import com.me.Roll.View.PotionActionDialog;
import com.me.Roll.View.RenderObjects;
import com.me.Roll.View.ScrollActionDialog;

import org.junit.Test;

public class DungeonTest {

	/**
	 * Seven companions and no scroll, so btnParty1 is a fighter and btnParty4 the rogue; PhaseTest
	 * lays this array too.
	 */
	public static final PartyMember[] PARTY = { FIGHTER, MAGE, CLERIC, ROGUE, CHAMPION, FIGHTER, MAGE };

	@Test
	public void aScrollRerollsTheChosenDice() {
		Roll roll = dungeon(0, 0);
		// The scroll is placed first, so btnParty1 is the scroll die and party index 1 is the
		// fighter read on the next line.
		board(roll, GameState.MONSTER_PHASE_SCROLL, new PartyMember[] { SCROLL, FIGHTER, MAGE, CLERIC, ROGUE, CHAMPION, FIGHTER },
				GOBLIN, GOBLIN, OOZE);
		PartyDice scroll = Dungeon.vParty.get(0), fighter = Dungeon.vParty.get(1);
		MonsterDice goblin = Dungeon.vMonsters.get(0);
		tap(roll, roll.dungeon.btnParty1);
		ScrollActionDialog dialog = last(roll, ScrollActionDialog.class);
		// Going by the asserts below, button 0 marks the first goblin and button 3 marks the
		// fighter for rerolling before the okay button confirms.
		tap(roll, buttons(dialog).get(0));
		tap(roll, buttons(dialog).get(3));
		press(roll, ScrollActionDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals(Status.USED, scroll.getStatus());
		// A reroll replaces the die object rather than changing it in place, so the old goblin is
		// gone. The total of monster and dragon dice stays at three, which is why vDragons is
		// added in.
		assertFalse(Dungeon.vMonsters.contains(goblin));
		assertEquals(3, Dungeon.vMonsters.size() + Dungeon.vDragons.size());
		assertFalse(Dungeon.vParty.contains(fighter));
		// The new die in the fighter's slot carries the old die's ID even though it is a different
		// object.
		assertEquals(fighter.getID(), Dungeon.vParty.get(1).getID());
		assertEquals(7, Dungeon.vParty.size());
	}

	@Test
	public void aFightUsesTheCompanionAndAWinKillsTheMatchingGroup() throws InterruptedException {
		Roll roll = dungeon(0, 1);
		board(roll, GameState.MONSTER_PHASE_KILL, PARTY, GOBLIN, GOBLIN, OOZE, SKELETON);
		PartyDice fighter = Dungeon.vParty.get(0);
		tap(roll, roll.dungeon.btnParty1);
		tap(roll, roll.dungeon.btnMonster1);
		assertNotNull(last(roll, CombatScoreDialog.class));
		// The outcome is read from the dialog text before it closes. On a win both goblins die and
		// the goblin count is 2; otherwise both stay alive and the count is 0.
		boolean won = visibleText(roll).contains("Win");
		press(roll, CombatScoreDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals(Status.USED, fighter.getStatus());
		Status goblins = won ? Status.DEAD : Status.ALIVE;
		assertEquals(goblins, Dungeon.vMonsters.get(0).getCurrStatus());
		assertEquals(goblins, Dungeon.vMonsters.get(1).getCurrStatus());
		// The ooze is a different group, so it survives whatever the fighter's result.
		assertEquals(Status.ALIVE, Dungeon.vMonsters.get(2).getCurrStatus());
		assertEquals(won ? 2 : 0, Roll.gameStats.getGoblinsKilled());
		assertEquals(0, Roll.gameStats.getOozesKilled());

		PartyDice mage = Dungeon.vParty.get(1);
		// Dragging the second party button onto the third monster starts the same fight as tapping
		// one then the other; here it is the mage against the ooze.
		drag(roll, roll.dungeon.btnParty2, roll.dungeon.btnMonster3);
		won = visibleText(roll).contains("Win");
		press(roll, CombatScoreDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals(Status.USED, mage.getStatus());
		assertEquals(won ? Status.DEAD : Status.ALIVE, Dungeon.vMonsters.get(2).getCurrStatus());
		assertEquals(Status.ALIVE, Dungeon.vMonsters.get(3).getCurrStatus());
	}

	@Test
	public void aRogueOpensEveryChestAnyoneElseOne() {
		Roll roll = dungeon(0, 0);
		board(roll, GameState.LOOT_PHASE_CHEST, PARTY, CHEST, CHEST);
		tap(roll, roll.dungeon.btnParty1);
		// A non-rogue opens a single chest: one treasure, the first chest DEAD and the second
		// still INANIMATE.
		assertEquals(1, Dungeon.vTreasure.size());
		assertEquals(Status.DEAD, Dungeon.vMonsters.get(0).getCurrStatus());
		assertEquals(Status.INANIMATE, Dungeon.vMonsters.get(1).getCurrStatus());
		assertEquals("one companion spent", 1, Roll.gameStats.getCompanionsUsed());
		board(roll, GameState.LOOT_PHASE_CHEST, PARTY, CHEST, CHEST);
		// board keeps vTreasure, so it is cleared by hand before counting the rogue's treasures.
		// gameStats carries over within the game, which is why companions used reaches 2 below.
		Dungeon.vTreasure.clear();
		// btnParty4 is the rogue; it opens both chests, giving two treasures from one die.
		tap(roll, roll.dungeon.btnParty4);
		assertEquals(2, Dungeon.vTreasure.size());
		assertEquals(Status.USED, Dungeon.vParty.get(3).getStatus());
		assertEquals(2, Roll.gameStats.getCompanionsUsed());
	}

	@Test
	public void aPotionBringsAUsedCompanionBackAsTheChosenClass() {
		Roll roll = dungeon(0, 0);
		board(roll, GameState.LOOT_PHASE_POTION, PARTY, POTION);
		// The potion needs a used companion to revive, so the first fighter is marked used before
		// the potion is tapped.
		Dungeon.vParty.get(0).setToUsed();
		tap(roll, roll.dungeon.btnMonster1);
		// Going by the asserts, button 3 of the potion dialog brings the companion back as a mage
		// and consumes the potion die.
		tap(roll, buttons(last(roll, PotionActionDialog.class)).get(3));
		assertEquals(MAGE, Dungeon.vParty.get(0).getCurrRole());
		assertEquals(Status.ALIVE, Dungeon.vParty.get(0).getStatus());
		assertEquals(Status.DEAD, Dungeon.vMonsters.get(0).getCurrStatus());
		assertEquals(1, Roll.gameStats.getPotionsConsumed());
	}

	@Test
	public void threeChestsAtOnceOfferASpareCompanion() {
		Roll roll = dungeon(0, 0);
		board(roll, GameState.LOOT_PHASE_CHEST, PARTY, CHEST, CHEST, CHEST);
		// btnParty5 is the champion. Opening three chests in one roll must add exactly one spare
		// companion that is not a scroll. That spare is named in the message and bound to the
		// first spare button, which becomes visible.
		tap(roll, roll.dungeon.btnParty5);
		assertEquals(1, Dungeon.vPartySpareGuys.size());
		assertNotEquals(SCROLL, Dungeon.vPartySpareGuys.get(0).getCurrRole());
		assertTrue(visibleText(roll).contains("New Companion Added: " + Dungeon.vPartySpareGuys.get(0)));
		assertSame(Dungeon.vPartySpareGuys.get(0), roll.dungeon.btnPartySpare1.getPartyElement());
		assertTrue(roll.dungeon.btnPartySpare1.isVisible());
	}

	@Test
	public void longPressShowsCompanionRulesAndTheBestiary() throws InterruptedException {
		Roll roll = dungeon(0, 0);
		board(roll, GameState.MONSTER_PHASE_KILL, PARTY, GOBLIN, OOZE);
		// btnParty3 is the cleric; holding it opens its rules dialog, whose first rule line must
		// be on screen.
		longPress(roll, roll.dungeon.btnParty3);
		assertNotNull(last(roll, CompanionInfoDialog.class));
		assertTrue(visibleText(roll).contains(Dungeon.vParty.get(2).getPartyMemberRules().get(0)));
		// Button 0 closes the companion dialog so its text no longer mixes into visibleText for
		// the bestiary check.
		press(roll, CompanionInfoDialog.class, 0);
		longPress(roll, roll.dungeon.btnMonster2);
		assertNotNull(last(roll, BeastiaryDialog.class));
		assertTrue(visibleText(roll), visibleText(roll).contains(Dungeon.vMonsters.get(1).getMonsterDescription()));
	}
}
