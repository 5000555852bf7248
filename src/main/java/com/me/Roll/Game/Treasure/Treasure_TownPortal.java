/*
 * Teleport-to-town treasure worth 5 gold; it is the only subclass shown whose experience value
 * depends on the used flag.
 */
package com.me.Roll.Game.Treasure;

import java.util.Vector;

public class Treasure_TownPortal extends Treasure {
	
	
	public Treasure_TownPortal(int id, String name, TreasureType treasureType) {
		super(id, name, treasureType);
	}
	
	@Override
	int getExperienceLevelForTreasure() {
		// Unused gives 2 and used gives 1: an unused scroll adds 2 to total experience.
		return used ? 1 : 2;
	}

	@Override
	public Vector<String> getSpecialAbilityRulesString() {
		Vector<String> vString = new Vector<String>();
		vString.add("Adds the ability to teleport back to town at any time taking all current experience and treaure with you.");
		vString.add("Disappears on usee, otherwise Counts as 2 experience points when determining total experience.");
		return vString;
	}

	@Override
	int getGoldValueForTreasure() {
		return 5;
	}

}
