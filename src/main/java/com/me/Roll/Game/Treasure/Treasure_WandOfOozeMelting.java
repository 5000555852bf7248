/*
 * Ooze-fighting treasure worth 1 experience point and 5 gold; its rule text covers normal and
 * elite oozes and the bonus of 25, 15 or 7 by difficulty.
 */
package com.me.Roll.Game.Treasure;

import java.util.Vector;

public class Treasure_WandOfOozeMelting extends Treasure {
	
	
	public Treasure_WandOfOozeMelting(int id, String name, TreasureType treasureType) {
		super(id, name, treasureType);
	}
	
	@Override
	int getExperienceLevelForTreasure() {
		return 1;
	}

	@Override
	public Vector<String> getSpecialAbilityRulesString() {
		Vector<String> vString = new Vector<String>();
		vString.add("Provides combat bonuses against Oozes, both normal and elite when carried.");
		vString.add("The bonus is 25/15/7 for easy/medium/hard difficulties, this bonus will stack with other treasures if applicable.");
		return vString;
	}

	@Override
	int getGoldValueForTreasure() {
		return 5;
	}
}
