/*
 * Treasure that removes boss tokens without counting as a boss defeat, worth 1 experience point
 * and 5 gold, with two lines of rule text.
 */
package com.me.Roll.Game.Treasure;

import java.util.Vector;

public class Treasure_RingOfInvisibility extends Treasure {
	public Treasure_RingOfInvisibility(int id, String name, TreasureType treasureType) {
		super(id, name, treasureType);
	}
	
	@Override
	int getExperienceLevelForTreasure() {
		return 1;
	}

	@Override
	public Vector<String> getSpecialAbilityRulesString() {
		Vector<String> vString = new Vector<String>();
		vString.add("Allows you to effectivly hide from the Boss monsters, this effectively removes all Boss tokens from play.");
		vString.add("This does not count as defeating ths boss.");
		return vString;
	}

	@Override
	int getGoldValueForTreasure() {
		return 5;
	}
}
