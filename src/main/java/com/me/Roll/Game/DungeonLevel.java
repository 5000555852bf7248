/*
 * Plain holder for a dungeon level, filled once by a constructor and read through getters.
 */
package com.me.Roll.Game;

import java.util.Vector;

/**
 * One level of a dungeon: its name, which delve it belongs to and the monsters it always holds.
 * The level number, map and count its callers pass are not read by the game.
 */
public class DungeonLevel {

	private String name;
	private int delveID;
	private Vector<MonsterDice> vMustHaveMonsters;

	public DungeonLevel(String name, int delveID, int level, Object levelMap, int n) {
		// The short form gives each level its own new, empty vector, so getMustHaveMonsters never
		// returns null for it.
		this(name, delveID, level, levelMap, n, new Vector<MonsterDice>());
	}

	public DungeonLevel(String name, int delveID, int level, Object levelMap, int n, Vector<MonsterDice> vMustHaveMonsters) {
		this.name = name;
		this.delveID = delveID;
		this.vMustHaveMonsters = vMustHaveMonsters;
	}

	public String getName() {
		return name;
	}

	public int getDelveID() {
		return delveID;
	}

	/**
	 * Returns the stored vector itself, so changes made through it change this level.
	 */
	public Vector<MonsterDice> getMustHaveMonsters() {
		return vMustHaveMonsters;
	}
}
