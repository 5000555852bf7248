/*
 * All of the game's random numbers come from one shared Random; MonsterDice builds on this class,
 * and the static helpers serve code that holds no die.
 */
package com.me.Roll.Game;

import java.util.Random;

/**
 * Base of the party and monster dice, and the game's random rolls.
 */
public class Dice {

	private static final Random random = new Random();

	protected Dice() {
	}

	/**
	 * A six-sided roll, 1 to 6.
	 */
	public int rollDice() {
		return getRandomNumberFrom(1, 6);
	}

	/**
	 * A number from min to max, both included.
	 */
	public static int getRandomNumberFrom(int min, int max) {
		// nextInt(max - min + 1) gives 0 to max - min; for 1 and 6 that is 0 to 5, shifted to 1 to
		// 6, and a max below min makes nextInt throw IllegalArgumentException.
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * A combat roll, 1 to 100.
	 */
	public static int getCombatRole() {
		return getRandomNumberFrom(1, 100);
	}

	/**
	 * A treasure roll, 1 to 10.
	 */
	public static int getTreasureRoll() {
		return getRandomNumberFrom(1, 10);
	}
}
