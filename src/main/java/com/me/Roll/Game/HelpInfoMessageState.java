/*
 * Maps the current phase and the dungeon's contents to one GameStrings help line, checking the
 * conditions in a fixed order.
 */
package com.me.Roll.Game;

import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.GameStrings;

/**
 * Picks the dungeon's help line for the current phase.
 */
public class HelpInfoMessageState {

	public String getAppropriateMessageState(Dungeon dungeon, GameState state) {
		// Checks run top to bottom; a scroll phase with no scrolls falls through, so it shows
		// strHelpInfoTreasureToUse when there is usable treasure and strHelpInfoNextPhase
		// otherwise.
		if (state == GameState.MONSTER_PHASE_SCROLL && dungeon.vHelper.isThereAnyScrolls())
			return GameStrings.strHelpInfoScroll;
		if (state == GameState.MONSTER_PHASE_KILL)
			return Dungeon.selectedCompanion == null ? GameStrings.strHelpInfoMonsterKillBeforeCompanionSelect
					: GameStrings.strHelpInfoMonsterKillAfterCompanionSelect;
		if (state == GameState.LOOT_PHASE_CHEST)
			return Dungeon.selectedCompanion == null ? GameStrings.strHelpInfoChestBeforeCompanionSelect
					: GameStrings.strHelpInfoChestAfterCompanionSelect;
		if (state == GameState.LOOT_PHASE_POTION)
			return GameStrings.strHelpInfoPotion;
		if (dungeon.vHelper.isThereUsableTreasure())
			return GameStrings.strHelpInfoTreasureToUse;
		return GameStrings.strHelpInfoNextPhase;
	}
}
