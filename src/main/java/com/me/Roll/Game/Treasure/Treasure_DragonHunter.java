/*
 * Boss-fight mercenary treasure worth 1 experience point and 5 gold, with two lines of rule text.
 */
package com.me.Roll.Game.Treasure;

import java.util.Vector;

public class Treasure_DragonHunter extends Treasure {
	
	public Treasure_DragonHunter(int id, String name, TreasureType treasureType) {
		super(id, name, treasureType);
		// Prints the id to stdout, the only subclass shown that logs when constructed.
		System.out.println("Treasure:" + id);
	}
	
	@Override
	int getExperienceLevelForTreasure() {
		return 1;
	}

	@Override
	public Vector<String> getSpecialAbilityRulesString() {
		Vector<String> vString = new Vector<String>();
		vString.add("Summons a mercenary who can only be used when fighting a boss.");
		vString.add("Counts as one party member when fighting a boss.");
		return vString;
	}

	@Override
	int getGoldValueForTreasure() {
		return 5;
	}
}
