/*
 * Drives the game's phase transitions. getNextState maps the current GameState to the next one by
 * asking the dungeon's vHelper about the remaining party, monsters, chests, potions and dragon,
 * and by reading the static Roll.currentLevel. moveToNextAction reads Roll.currentGameState and
 * triggers the dungeon's dragon action or level transition. safetoMoveToNextState returns a
 * boolean built from the current phase's remaining monsters, party, potions, chests and usable
 * treasure. The Dungeon given at construction is the only state held.
 */
package com.me.Roll.Game;

import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Roll;

public class State {
	
	Dungeon parentScreen;
	
	public State(Dungeon parentScreen) {
		this.parentScreen = parentScreen;
	}
	
	public GameState getNextState(GameState currentGameState) {
		
		// Serves as the fallback for any state not handled below, such as the REGROUP states,
		// unless the opening check fires first.
		GameState destState = GameState.MENU;

		// Checked before the current state. With no party and no monsters, a dragon still to kill
		// makes the party flee; otherwise it retires.
		if (parentScreen.vHelper.isThereAnyPartyMembersLeft() == false && parentScreen.vHelper.isThereAnyMonsters() == false) {
			
			if(parentScreen.vHelper.isThereADragonToKill())
				destState = GameState.REGROUP_PHASE_PARTY_FLEE;
			else
				destState = GameState.REGROUP_PHASE_RETIRE;
			
		} else if (currentGameState == GameState.MONSTER_PHASE_SCROLL) {

			// The opening check failed, so monsters remain here, and with no party the only
			// outcome is to flee.
			if (!parentScreen.vHelper.isThereAnyPartyMembersLeft()) {
				destState = GameState.REGROUP_PHASE_PARTY_FLEE;
			} 
			else if (!parentScreen.vHelper.isThereAnyMonsters()) {
				// With the board cleared, the loot cascade tries chests, then potions, then a
				// dragon, then the next level. The KILL branch repeats this cascade, and the loot
				// branches repeat its tail.
				if (parentScreen.vHelper.isThereAnyChests() == false) {
					if (parentScreen.vHelper.isThereAnyPotions() == false) {
						if(parentScreen.vHelper.isThereADragonToKill())
							destState = GameState.DRAGON_PHASE_FIGHT;
						else {
							destState = GameState.REGROUP_PHASE_NEXT_LEVEL;
							// Level 10 replaces the next-level step with the end of the dungeon:
							// clearing level 10 with no dragon yields NO_MORE_DUNGEON instead of
							// NEXT_LEVEL.
							if (Roll.currentLevel == 10) {
								destState = GameState.REGROUP_PHASE_NO_MORE_DUNGEON;
							}
						}
					} else {
						destState = GameState.LOOT_PHASE_POTION;
					}					
				} else {
					destState = GameState.LOOT_PHASE_CHEST;
				}
			} else {
				destState = GameState.MONSTER_PHASE_KILL;
			}
			
		} else if (currentGameState == GameState.MONSTER_PHASE_HERO) {
			// HERO always moves to KILL without consulting the board.
			destState = GameState.MONSTER_PHASE_KILL;
		} else if (currentGameState == GameState.MONSTER_PHASE_KILL) {
			//these will depend on what are left of the party, loot, etc.
			if (parentScreen.vHelper.isThereAnyPartyMembersLeft() && parentScreen.vHelper.isThereAnyMonsters()) {
				// Both sides remain, so the kill phase repeats until one side runs out.
				destState = GameState.MONSTER_PHASE_KILL;
			} else if (!parentScreen.vHelper.isThereAnyPartyMembersLeft()) {
				if (parentScreen.vHelper.isThereAnyMonsters()) {
					destState = GameState.REGROUP_PHASE_PARTY_FLEE;
				} else {
					if(parentScreen.vHelper.isThereADragonToKill()) {
						System.out.println("Still a boss to kill...flee");
						destState = GameState.REGROUP_PHASE_PARTY_FLEE;
					} else {
						//reroll for next level/retire
						System.out.println("No party members left..retiring");
						destState = GameState.REGROUP_PHASE_RETIRE;
					}
				}
			} else {		
				// The party remains and the monsters are gone, so this takes the same loot cascade
				// as the scroll branch.
				if (parentScreen.vHelper.isThereAnyChests() == false) {
					
					if (parentScreen.vHelper.isThereAnyPotions() == false) {
						//advance to next level
						if(parentScreen.vHelper.isThereADragonToKill())
							destState = GameState.DRAGON_PHASE_FIGHT;
						else {
							destState = GameState.REGROUP_PHASE_NEXT_LEVEL;
							if (Roll.currentLevel == 10) {
								destState = GameState.REGROUP_PHASE_NO_MORE_DUNGEON;
							}
						}
					} else {
						destState = GameState.LOOT_PHASE_POTION;
					}					
				} else {
					destState = GameState.LOOT_PHASE_CHEST;
				}
			}
		} else if (currentGameState == GameState.LOOT_PHASE_CHEST) {
			// Chests are finished at this point, so the cascade resumes at potions.
			if (parentScreen.vHelper.isThereAnyPotions() == false) {
				//advance to next level
				if(parentScreen.vHelper.isThereADragonToKill())
					destState = GameState.DRAGON_PHASE_FIGHT;
				else {
					destState = GameState.REGROUP_PHASE_NEXT_LEVEL;
					if (Roll.currentLevel == 10) {
						destState = GameState.REGROUP_PHASE_NO_MORE_DUNGEON;
					}
				}
			} else {				
				destState = GameState.LOOT_PHASE_POTION;
			} 
		} else if (currentGameState == GameState.LOOT_PHASE_POTION) {
			//advance to next level
			if(parentScreen.vHelper.isThereADragonToKill())
				destState = GameState.DRAGON_PHASE_FIGHT;
			else {
				destState = GameState.REGROUP_PHASE_NEXT_LEVEL;
				if (Roll.currentLevel == 10) {
					destState = GameState.REGROUP_PHASE_NO_MORE_DUNGEON;
				}
			}
			
		} else if (currentGameState == GameState.DRAGON_PHASE_FIGHT) {
			// The level advances after the dragon fight whether or not a dragon remains; only
			// level 10 ends the dungeon instead.
			destState = GameState.REGROUP_PHASE_NEXT_LEVEL;
			
			if (Roll.currentLevel == 10) {
				destState = GameState.REGROUP_PHASE_NO_MORE_DUNGEON;
			}
			
		} else if (currentGameState == GameState.DRAGON_PHASE_TREASURE) {
			destState = GameState.REGROUP_PHASE_NEXT_LEVEL;
			
			if (Roll.currentLevel == 10) {
				destState = GameState.REGROUP_PHASE_NO_MORE_DUNGEON;
			}
		}
			
		return destState;
		
	}

	public void moveToNextAction() {
		
		// Does nothing in the monster and loot phases.
		if (	Roll.currentGameState != GameState.MONSTER_PHASE_SCROLL
			&& 	Roll.currentGameState != GameState.MONSTER_PHASE_HERO
			&& 	Roll.currentGameState != GameState.MONSTER_PHASE_KILL
			&&	Roll.currentGameState != GameState.LOOT_PHASE_CHEST
			&&	Roll.currentGameState != GameState.LOOT_PHASE_POTION) {
			
			if (Roll.currentGameState == GameState.DRAGON_PHASE_FIGHT) {
				parentScreen.doDragonAction();
				
			} else if (	Roll.currentGameState != GameState.REGROUP_PHASE_RETIRE
				&&		Roll.currentGameState != GameState.REGROUP_PHASE_PARTY_USED
				&&		Roll.currentGameState != GameState.REGROUP_PHASE_PARTY_FLEE
				&& 		Roll.currentGameState != GameState.REGROUP_PHASE_NO_MORE_DUNGEON) {
				
				// Reached for every state other than the dragon fight and the four listed REGROUP
				// outcomes, for example REGROUP_PHASE_NEXT_LEVEL, DRAGON_PHASE_TREASURE or MENU.
				parentScreen.doNextLevelTransition();
			} 
				
			
		}
		
	}
	
	/**
	 * Uses the parentScreen argument, which shadows the field. Returns true when the condition
	 * below fails: in KILL, that means no usable treasure and either no monsters or no party; in
	 * LOOT_PHASE_POTION, it means no potions and no usable treasure. For example, KILL with
	 * monsters, no party and no treasure gives true.
	 */
	public boolean safetoMoveToNextState(Dungeon parentScreen, GameState currentGameState) {
		boolean safe = true;
		GameState state = GameState.MONSTER_PHASE_SCROLL;
		if (	(currentGameState != GameState.MONSTER_PHASE_KILL
				|| 	(parentScreen.vHelper.isThereAnyMonsters() ? (parentScreen.vHelper.isThereAnyPartyMembersLeft() || parentScreen.vHelper.isThereUsableTreasure()) : parentScreen.vHelper.isThereUsableTreasure()))
			&&	(currentGameState != GameState.LOOT_PHASE_POTION
				|| parentScreen.vHelper.isThereAnyPotions() || parentScreen.vHelper.isThereUsableTreasure()))  {
			
			// The condition held here. In the chest phase the result is true only with no chests
			// and no usable treasure; with chests left, or in any other phase, it falls through to
			// false.
			if (currentGameState == GameState.LOOT_PHASE_CHEST) {
				if (parentScreen.vHelper.isThereAnyChests()) {
					PartyDice selectedCompanion = Dungeon.selectedCompanion;
				} else if (parentScreen.vHelper.isThereUsableTreasure() == false) {
					return safe;
				}
			}
			safe = false;
		}
		return safe;
	}
	
}
