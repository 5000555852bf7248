/*
 * Revive-a-party-member treasure worth 1 experience point and 5 gold, returning two lines of rule
 * text.
 */
package com.me.Roll.Game.Treasure;

import java.util.Vector;

public class Treasure_AmuletofYgret extends Treasure {
	
	public Treasure_AmuletofYgret(int id, String name, TreasureType treasureType) {
		super(id, name, treasureType);
	}

	@Override
	int getExperienceLevelForTreasure() {
		// Uses the base value of 1, unlike DragonScale and an unused TownPortal.
		return 1;
	}

	@Override
	public Vector<String> getSpecialAbilityRulesString() {
		Vector<String> vString = new Vector<String>();
		vString.add("Allows you to revive one party member and choose it's class. This treasure is expended upon use.");
		vString.add("It is like a potion that you can use at anytime excepting boss battles.");
		return vString;
	}

	@Override
	int getGoldValueForTreasure() {
		return 5;
	}

}
