/*
 * Goblin-scaring treasure worth 1 experience point and 5 gold; its three lines of rule text
 * include the carried bonus of 25, 15 or 7 by difficulty.
 */
package com.me.Roll.Game.Treasure;

import java.util.Vector;

public class Treasure_ShrunkenHead extends Treasure {
	
	
	public Treasure_ShrunkenHead(int id, String name, TreasureType treasureType) {
		super(id, name, treasureType);
	}
	
	@Override
	int getExperienceLevelForTreasure() {
		return 1;
	}

	@Override
	public Vector<String> getSpecialAbilityRulesString() {
		Vector<String> vString = new Vector<String>();
		vString.add("Shrunked Head scares off goblins. Shake it at goblins and they will be scared.");
		vString.add("Affects all goblins.  Provides combat bonus when carried.");
		vString.add("The bonus is 25/15/7 for easy/medium/hard difficulties, this bonus will stack with other treasures if applicable.");
		return vString;
	}

	@Override
	int getGoldValueForTreasure() {
		return 5;
	}
}
