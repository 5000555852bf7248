/*
 * Exercises usable treasure through the dungeon screen's own buttons and dialogs. Each test starts
 * a level, places treasure straight into Dungeon.vTreasure with give, and lays out the board. It
 * then taps buttons and presses dialog regions as a player would, and afterwards checks the party
 * dice, the treasure vector and the tavern backpack.
 */
package com.me.Roll;

import static com.me.Roll.GameTestSupport.*;
import static com.me.Roll.Game.MemberEnums.MonsterMember.*;
import static com.me.Roll.Game.MemberEnums.PartyMember.*;
import static org.junit.Assert.*;

import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.MemberEnums.Status;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Game.Treasure.Treasure.TreasureType;
import com.me.Roll.View.ChickenActionDialog;
import com.me.Roll.View.CombatScoreDialog;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.OkayCancelDialog;
import com.me.Roll.View.PotionActionDialog;
import com.me.Roll.View.RenderObjects;
import com.me.Roll.View.TreasureInfoDialog;

import org.junit.Test;

public class TreasureTest {

	/**
	 * Adds the treasure to the shared dungeon vector and returns the same instance, so tests can
	 * check by identity whether it was spent.
	 */
	private static Treasure give(TreasureType type) {
		Treasure t = Treasure.generateSpecificTreasure(type);
		Dungeon.vTreasure.add(t);
		return t;
	}

	@Test
	public void amuletChickenAndPortalActWhenTapped() {
		Roll roll = dungeon(0, 0);
		Treasure amulet = give(TreasureType.AMULET), chicken = give(TreasureType.HOLY_CHICKEN), portal = give(TreasureType.TOWNPORTAL);
		board(roll, GameState.MONSTER_PHASE_KILL, DungeonTest.PARTY, GOBLIN);
		// Using up the first party die gives the amulet someone to revive.
		Dungeon.vParty.get(0).setToUsed();

		tap(roll, roll.dungeon.btnTreasure1);
		// The third button of the amulet's dialog brings the used die back alive as a fighter, and
		// the amulet is spent.
		tap(roll, buttons(last(roll, PotionActionDialog.class)).get(2));
		assertEquals(FIGHTER, Dungeon.vParty.get(0).getCurrRole());
		assertEquals(Status.ALIVE, Dungeon.vParty.get(0).getStatus());
		assertFalse(Dungeon.vTreasure.contains(amulet));

		tap(roll, roll.dungeon.btnTreasure5);
		// The chicken's second choice turns the second party die into a cleric and spends the
		// chicken.
		tap(roll, buttons(last(roll, ChickenActionDialog.class)).get(1));
		assertEquals(CLERIC, Dungeon.vParty.get(1).getCurrRole());
		assertFalse(Dungeon.vTreasure.contains(chicken));

		Treasure kept = give(TreasureType.SHRUNKEN_HEAD);
		// The shrunken head is added after the board was laid out, so the views are refreshed
		// before the portal is used.
		roll.dungeon.updateModelsAndViews(1, false);
		tap(roll, roll.dungeon.btnTreasure10);
		// Confirming the portal retires the party. The portal itself is spent, while the other
		// carried treasure lands in the tavern backpack.
		press(roll, OkayCancelDialog.class, 0);
		assertEquals(GameState.REGROUP_PHASE_RETIRE, Roll.currentGameState);
		assertFalse("the portal disappears on use", roll.tavern.getBackPackTreasureVector().contains(portal));
		assertTrue(roll.tavern.getBackPackTreasureVector().contains(kept));
	}

	@Test
	public void amuletWithNobodyToReviveIsKept() {
		Roll roll = dungeon(0, 0);
		Treasure amulet = give(TreasureType.AMULET);
		board(roll, GameState.MONSTER_PHASE_KILL, DungeonTest.PARTY, GOBLIN);
		// Every party die is still unused, so the amulet has no target. An info dialog says so and
		// the treasure stays.
		tap(roll, roll.dungeon.btnTreasure1);
		assertNotNull(last(roll, GenericInfoDialog.class));
		assertTrue(visibleText(roll).contains("There are no players to revive. Treasure not used."));
		assertTrue(Dungeon.vTreasure.contains(amulet));
	}

	@Test
	public void oneAmuletWaitsAfterTheLastFight() {
		Roll roll = dungeon(0, 0);
		give(TreasureType.AMULET);
		board(roll, GameState.MONSTER_PHASE_KILL, DungeonTest.PARTY, GOBLIN);
		// All but the first party die are used, so the single fight below is the party's last.
		for (int i = 1; i < 7; i++)
			Dungeon.vParty.get(i).setToUsed();
		tap(roll, roll.dungeon.btnParty1);
		tap(roll, roll.dungeon.btnMonster1);
		// Even after that last fight the state stays in the kill phase with no info dialog, which
		// leaves room to use the amulet.
		press(roll, CombatScoreDialog.class, RenderObjects.NEXT_LEVEL_OKAY_REGION);
		assertEquals("won or lost, the amulet can still be used", GameState.MONSTER_PHASE_KILL, Roll.currentGameState);
		assertTrue(visible(roll, GenericInfoDialog.class).isEmpty());
	}

	@Test
	public void longPressShowsTheTreasure() throws InterruptedException {
		Roll roll = dungeon(0, 0);
		Treasure sword = give(TreasureType.DRAGON_WEAPON);
		board(roll, GameState.MONSTER_PHASE_KILL, DungeonTest.PARTY, GOBLIN);
		// A long press opens the info dialog with the treasure's first rule line instead of using
		// the treasure.
		longPress(roll, roll.dungeon.btnTreasure3);
		assertNotNull(last(roll, TreasureInfoDialog.class));
		assertTrue(visibleText(roll).contains(sword.getSpecialAbilityRulesString().get(0)));
	}
}
