/*
 * Holds the saved scores in a public vector that starts empty, never null.
 */
package com.me.Roll.Game;

import java.util.Vector;

/**
 * The player's profile as ProfileService saves it: the scores of the Hall of Heroes.
 */
public class HallOfHeroes {

	public Vector<RankingScore> vPreviousScores = new Vector<RankingScore>();

	public HallOfHeroes() {
	}
}
