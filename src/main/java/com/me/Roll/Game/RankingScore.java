/*
 * Holds the result of one finished run (role name, combat evaluator, deepest dungeon level,
 * experience score and achievements) and hands each back through a getter.
 */
package com.me.Roll.Game;

import com.me.Roll.Game.Acheivement.Acheivement;
import com.me.Roll.Game.CombatEval.CombatEval;

import java.util.Vector;

public class RankingScore {
	
	String playerRole;
	int experienceScore;
	int maxDungeonLevel;
	Vector<Acheivement> vAch;
	CombatEval combatLevel;
	
	/** For libGDX Json, which makes each saved score through a no-arg constructor. */
	private RankingScore() {
	}

	public RankingScore(String playerRole, CombatEval combatLevel, int maxDungeonLevel, int experienceScore, Vector<Acheivement> vAch) {
		this.playerRole = playerRole;
		this.experienceScore = experienceScore;
		this.maxDungeonLevel = maxDungeonLevel;
		// Keeps the caller's vector itself, so later changes to it show through getAcheivements.
		this.vAch = vAch;
		this.combatLevel = combatLevel;
	}
	
	public Vector<Acheivement> getAcheivements( ) {
		return this.vAch;
	}
	
	public CombatEval getCombatEvaluator() {
		return this.combatLevel;
	}
	
	@Override
	public String toString() {
		// For example, it gives Fighter at dungeon level 3 with a score of 120.
		return new String(playerRole + " at dungeon level " + maxDungeonLevel + " with a score of " + experienceScore);
	}
	
	public int getExperienceScore() {
		return this.experienceScore;
	}
	
	public int getMaxDungeonLevel() {
		return this.maxDungeonLevel;
	}
}
