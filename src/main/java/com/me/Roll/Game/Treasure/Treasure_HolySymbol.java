/*
 * Undead-fighting treasure worth 1 experience point and 5 gold; its rule text states a carried
 * combat bonus of 25, 15 or 7 by difficulty.
 */
package com.me.Roll.Game.Treasure;

import java.util.Vector;

public class Treasure_HolySymbol extends Treasure {
	
	
	public Treasure_HolySymbol(int id, String name, TreasureType treasureType) {
		super(id, name, treasureType);
	}
	
	@Override
	int getExperienceLevelForTreasure() {
		return 1;
	}

	@Override
	public Vector<String> getSpecialAbilityRulesString() {
		Vector<String> vString = new Vector<String>();
		vString.add("Can be used to help destroy all undead monsters.  Provides combat bonus when carried.");
		vString.add("The bonus is 25/15/7 for easy/medium/hard difficulties, this bonus will stack with other treasures if applicable.");
		return vString;
	}

	@Override
	int getGoldValueForTreasure() {
		return 5;
	}

	
}
