/*
 * Decorative treasure whose only effect is experience, worth 2 experience points and 5 gold.
 */
package com.me.Roll.Game.Treasure;

import java.util.Vector;

public class Treasure_DragonScale extends Treasure {
	
	public Treasure_DragonScale(int id, String name, TreasureType treasureType) {
		super(id, name, treasureType);
	}
	
	@Override
	int getExperienceLevelForTreasure() {
		// Returns 2, matching the two experience points given in its rule text.
		return 2;
	}

	@Override
	public Vector<String> getSpecialAbilityRulesString() {
		Vector<String> vString = new Vector<String>();
		vString.add("Looks pretty, counts as 2 experience points when determining total experience.");
		return vString;
	}

	@Override
	int getGoldValueForTreasure() {
		return 5;
	}

}
