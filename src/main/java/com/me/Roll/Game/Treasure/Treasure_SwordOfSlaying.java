/*
 * Flaming-sword treasure with a combat bonus against all monsters, worth 1 experience point and 5
 * gold; it is built for the DRAGON_WEAPON tag.
 */
package com.me.Roll.Game.Treasure;

import java.util.Vector;

public class Treasure_SwordOfSlaying extends Treasure {
	
	public Treasure_SwordOfSlaying(int id, String name, TreasureType treasureType) {
		super(id, name, treasureType);
	}
	
	@Override
	int getExperienceLevelForTreasure() {
		return 1;
	}

	@Override
	public Vector<String> getSpecialAbilityRulesString() {
		Vector<String> vString = new Vector<String>();
		vString.add("Just your typical flaming sword, good for some combat bonuses against all monsters.");
		vString.add("The bonus is 25/15/7 for easy/medium/hard difficulties, this bonus will stack with other treasures if applicable.");
		return vString;
	}

	@Override
	int getGoldValueForTreasure() {
		return 5;
	}

	
}
