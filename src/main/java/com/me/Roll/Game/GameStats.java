/*
 * Counters that the game bumps one at a time through the add methods and reads back through the
 * getters; every field starts at zero and no add method ever lowers one.
 */
package com.me.Roll.Game;

import com.me.Roll.Game.MemberEnums.MonsterMember;

/**
 * Counters of one game, shown in the tavern and added into the final score.
 */
public class GameStats {

	private int goblinsKilled;
	private int skeletonsKilled;
	private int oozesKilled;
	private int dragonsKilled;
	private int ogresKilled;
	private int skeletonLordKilled;
	private int chestsOpened;
	private int potionsConsumed;
	private int companionsUsed;
	private int gameBonusesApplied;
	private int maxLevel;
	private int pointsAccumulated;
	private int numAcheivements;

	public void addMonsterKilled(MonsterDice monster) {
		// Counts only goblins, skeletons and oozes, elite or not, by the role the die has at the
		// time of the call; chests, potions and boss dice change nothing here, since bosses have
		// their own methods.
		if (monster.getCurrRole() == MonsterMember.GOBLIN)
			goblinsKilled++;
		else if (monster.getCurrRole() == MonsterMember.SKELETON)
			skeletonsKilled++;
		else if (monster.getCurrRole() == MonsterMember.OOZE)
			oozesKilled++;
	}

	public void addDragonKilled() {
		dragonsKilled++;
	}

	public void addOgresKilled() {
		ogresKilled++;
	}

	public void addSkeletonLordKilled() {
		skeletonLordKilled++;
	}

	public void addChestsOpened() {
		chestsOpened++;
	}

	public void addPotionsDrunk() {
		potionsConsumed++;
	}

	public void addCompanionsUsed() {
		companionsUsed++;
	}

	public void addGameBonusesApplied() {
		gameBonusesApplied++;
	}

	public int getGoblinsKilled() {
		return goblinsKilled;
	}

	public int getSkeletonsKilled() {
		return skeletonsKilled;
	}

	public int getOozesKilled() {
		return oozesKilled;
	}

	public int getDragonsKilled() {
		return dragonsKilled;
	}

	public int getOgresKilled() {
		return ogresKilled;
	}

	public int getSkeletonLordKilled() {
		return skeletonLordKilled;
	}

	public int getChestsOpened() {
		return chestsOpened;
	}

	public int getPotionsConsumed() {
		return potionsConsumed;
	}

	public int getCompanionsUsed() {
		return companionsUsed;
	}

	public int getGameBonusApplied() {
		return gameBonusesApplied;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	/**
	 * Stores the value as given, without comparing it with the old one, so the caller decides
	 * whether it is a new maximum.
	 */
	public void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getPointsAccumulated() {
		return pointsAccumulated;
	}

	public int getNumAcheivements() {
		return numAcheivements;
	}
}
