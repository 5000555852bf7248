/*
 * Treasure that turns a chosen companion into a cleric; it is worth 1 experience point and 5 gold,
 * and has one line of rule text.
 */
package com.me.Roll.Game.Treasure;

import java.util.Vector;

public class Treasure_HolyChickenOfTransmogrification extends Treasure {
	
	
	public Treasure_HolyChickenOfTransmogrification(int id, String name, TreasureType treasureType) {
		super(id, name, treasureType);
	}
	
	@Override
	int getExperienceLevelForTreasure() {
		return 1;
	}

	@Override
	public Vector<String> getSpecialAbilityRulesString() {
		Vector<String> vString = new Vector<String>();
		vString.add("Transforms a selected companion of your choice into a cleric.");
		return vString;
	}

	@Override
	int getGoldValueForTreasure() {
		return 5;
	}
}
