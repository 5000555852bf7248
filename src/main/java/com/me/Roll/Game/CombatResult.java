/*
 * Immutable record of one combat roll: the constructor stores the party and monster rolls, their
 * modifiers and the outcome, and the getters only return them.
 */
package com.me.Roll.Game;

/**
 * The parts of one combat roll and who won it.
 */
public class CombatResult {

	private int party;
	private int partyModifier;
	private int treasureModifier;
	private int monster;
	private int monsterModifier;
	private int groupModifier;
	private boolean partyWon;

	/**
	 * No arithmetic happens here: didPartyWin returns the flag as passed, not a comparison of the
	 * stored numbers, so the numbers and the flag agree only if the caller built them so.
	 */
	public CombatResult(int party, int partyModifier, int treasureModifier, int monster, int monsterModifier, int groupModifier,
			boolean partyWon) {
		this.party = party;
		this.partyModifier = partyModifier;
		this.treasureModifier = treasureModifier;
		this.monster = monster;
		this.monsterModifier = monsterModifier;
		this.groupModifier = groupModifier;
		this.partyWon = partyWon;
	}

	public int getParty() {
		return party;
	}

	public int getPartyModifier() {
		return partyModifier;
	}

	public int getTreasureModifier() {
		return treasureModifier;
	}

	public int getMonster() {
		return monster;
	}

	public int getMonsterModifier() {
		return monsterModifier;
	}

	public int getGroupModifier() {
		return groupModifier;
	}

	public boolean didPartyWin() {
		return partyWon;
	}
}
