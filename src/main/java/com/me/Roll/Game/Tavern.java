/*
 * Keeps the treasure the hero has banked and the treasure in the backpack, and turns them,
 * together with the hero's XP and game statistics, into scores. After a level, updateHeroXP adds
 * experience, and updateHeroScores adjusts the level-up threshold and may promote the hero. Once
 * the delves run out or retirement is forced, doForcedRetirementActions totals the final score. It
 * then files that score in the sorted rankings, shows the result dialog followed by the Hall of
 * Heroes, and persists the profile. State is shared with the owning Roll screen and with the
 * static fields of Roll, Dungeon and Hero.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Roll;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.HallOfHeroes;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class Tavern {

	/**
	 * Banked treasure; both vectors are counted by calcTreasureScore.
	 */
	Vector<Treasure> vSafeTreasure = new Vector<Treasure>();
	Vector<Treasure> vBackPackTreasure= new Vector<Treasure>();
	public Roll parentScreen = null;

	
	public Tavern (Roll parentScreen)
	{
		this.parentScreen = parentScreen;
		
	}
	
	
	public Vector<Treasure> getStoredTreasureVector ()
	{
		return vSafeTreasure;
	}
	
	public  void addStoredTreasure (Treasure t )
	{
		vSafeTreasure.add(t);
	}
	
	public void clearStoredTreasure ()
	{
		vSafeTreasure.removeAllElements();
	}
	
	public Vector<Treasure> getBackPackTreasureVector ()
	{
		return vBackPackTreasure;
	}
	
	public  void addBackPackTreasure (Treasure t )
	{
		vBackPackTreasure.add(t);
	}
	
	public void clearBackPackTreasure ()
	{
		vBackPackTreasure.removeAllElements();
	}
	
	/**
	 * Ignores the passed treasure and rolls a fresh one from a new treasure dice roll.
	 */
	public Treasure randomizeStoredTreasure (Treasure t)
	{
		Treasure newTreasure = null;
		
		newTreasure = Treasure.generateRandomTreasure(Dice.getTreasureRoll());
		
		return newTreasure;
		                             
	}
	
	/**
	 * Dragon scales are worth 2 points and every other treasure 1, so two scales plus three other
	 * items score 7.
	 */
	public int calcTreasureScore ()
	{
		int score = 0;
		for (Treasure element : this.vSafeTreasure) {
			
			// Null entries and entries with no type are logged and add nothing, in the stored
			// vector only.
			if (element == null)
			{
				System.out.println("Element is null!!!!!");
				continue;
			}
			
			if (element.getTreasureType() == null)
			{
				System.out.println("Treasure type is null!!!!");
				continue;
			}
			
			if (element.getTreasureType() == Treasure.TreasureType.DRAGONSCALE)
				score = score + 2;
			else
				score++;
			  
		}
		
		for (Treasure element : this.vBackPackTreasure) {
			
			if (element.getTreasureType() == Treasure.TreasureType.DRAGONSCALE)
				score = score + 2;
			else
				score++;
			  
		}
		return score;
	}
	
	public void updateHeroXP(int currentLevel)
	{
		// added experience
		parentScreen.getHeroObject().addExperience(Roll.combatEvaluator.getLevelScoreAfterModifier(currentLevel));
		System.out.println("hero XP added:" + parentScreen.getHeroObject().getXP());
	}
	
	
	public void updateScores ()
	{
	    // The score is replaced, not added to: current XP plus the treasure score.
	    parentScreen.getHeroObject().setScore(parentScreen.getHeroObject().getXP() + this.calcTreasureScore());
	}
	
	/**
	 * The bands are inclusive, so 35 maps to "Guardsman" and 80 or more to "Hero of the Ages";
	 * only a negative score reaches the fallback.
	 */
	private String getScoreGradeString(int score)
	{
		 
        if ( score >= 0 && score <= 10){
            return "A child of the wastes";
        } 
        if ( score >= 11 && score <= 15){
            return "Dragon Fodder";
        } 
        if ( score >= 16 && score <= 23){
            return "Village Hero";
        } 
        if ( score >= 24 && score <= 29){
            return "Village Elder";
        } 
        if ( score >= 30 && score <= 39){
            return "Guardsman";
        } 
        if ( score >= 40 && score <= 49){
            return "Man At Arms";
        } 
        if ( score >= 50 && score <= 59){
            return "Kingsguard";
        } 
        if ( score >= 60 && score <= 69){
            return "Tourney Champion";
        } 
        if ( score >= 70 && score <= 79){
            return "Champion";
        } 
        if ( score >= 80){
            return "Hero of the Ages";
        }
        return "Unknown Adventurer";
	}
	
	/**
	 * Sets the shared level-up threshold to a third of the average ranked experience score. For
	 * example, three ranks totalling 90 average 30, giving a limit of 10; integer division
	 * truncates.
	 */
	private void updateXPLimitBasedOnRanks()
	{
		//calculate new XP limit based on average scores
			int numRanks = parentScreen.getRankingoVector(Roll.combatEvaluator).size();
			int totalScores = 0;
			
			for (int i =0; i < parentScreen.getRankingoVector(Roll.combatEvaluator).size(); i++)
			{
				 totalScores += parentScreen.getRankingoVector(Roll.combatEvaluator).get(i).getExperienceScore();
			}
			// With no ranks, or a total of zero, the limit falls back to 15, which also avoids
			// dividing by zero.
			if (numRanks == 0 || totalScores ==0)
			{
				Hero.XP_LIMIT_FOR_LEVEL_UP = 15;
			}
			else
				Hero.XP_LIMIT_FOR_LEVEL_UP = (totalScores/numRanks)/3;
		
		
	}
	
	/**
	 * Returns true only when the hero has just been promoted to EXPERT, so the caller can wait on
	 * that change; outside REGROUP_PHASE_RETIRE nothing but the XP limit changes.
	 */
	public boolean  updateHeroScores (int currentLevel)
	{
		boolean bWaiting =false;
		
		// What if we are encountering from a NON retirement chest and
		// the hero needs to upgrade to epic?
		
		// Update the level of the hero
		// At this point we have already added the most recent experience to the hero object
		updateXPLimitBasedOnRanks();
		if (Roll.currentGameState == MemberEnums.GameState.REGROUP_PHASE_RETIRE)
		{	if  ((parentScreen.getHeroObject().getXP() >= Hero.XP_LIMIT_FOR_LEVEL_UP) && 
					(parentScreen.getHeroObject().getSourceLevel() != Hero.EXPERT))
					{   
						parentScreen.getHeroObject().setSourceLevel(Hero.EXPERT);
						bWaiting = true;
					}
		    
		    if (currentLevel > Roll.gameStats.getMaxLevel())
		    	Roll.gameStats.setMaxLevel(currentLevel);
		    
		    // After the third delve the state switches to forced retirement, which
		    // doForcedRetirementActions acts on.
		    if (Roll.whichDelve >= 3)
		    {
		    	// game over man
		    	Roll.currentGameState = MemberEnums.GameState.REGROUP_PHASE_FORCED_RETIREMENT;
		    }
		  
			 
		}
		return bWaiting;
	}
	
	
	/**
	 * Adds points from three tier chains, each keyed on potions consumed, and increments the bonus
	 * counter once per chain that matches. For example, 12 potions score 4 plus 5 plus nothing (12
	 * is not over 20), giving 9 with two bonuses recorded. Each call changes gameStats, so
	 * repeated calls count the bonuses again.
	 */
	public int calcTotalScoreForStats()
	{
		int points = 0;
		// Consumed potion number
		
		if (Roll.gameStats.getPotionsConsumed() > 22)
		{
			points += 13;
			Roll.gameStats.addGameBonusesApplied();
		}
		else if (Roll.gameStats.getPotionsConsumed() > 15)
		{
			points += 6;
			Roll.gameStats.addGameBonusesApplied();
		}
		else if (Roll.gameStats.getPotionsConsumed() > 10)
		{
			points += 4;
			Roll.gameStats.addGameBonusesApplied();
		}
		else if (Roll.gameStats.getPotionsConsumed() > 5)
		{
			points += 2;
			Roll.gameStats.addGameBonusesApplied();
		}
		
		if (Roll.gameStats.getPotionsConsumed() > 22)
		{
			points += 15;
			Roll.gameStats.addGameBonusesApplied();
		}
		else if (Roll.gameStats.getPotionsConsumed() > 15)
		{
			points += 9;
			Roll.gameStats.addGameBonusesApplied();
		}
		else if (Roll.gameStats.getPotionsConsumed() > 10)
		{
			points += 5;
			Roll.gameStats.addGameBonusesApplied();
		}
		else if (Roll.gameStats.getPotionsConsumed() > 5)
		{
			points += 2;
			Roll.gameStats.addGameBonusesApplied();
		}
		
		if (Roll.gameStats.getPotionsConsumed() > 50)
		{
			points += 16;
			Roll.gameStats.addGameBonusesApplied();
		}
		else if (Roll.gameStats.getPotionsConsumed() > 40)
		{
			points += 12;
			Roll.gameStats.addGameBonusesApplied();
		}
		else if (Roll.gameStats.getPotionsConsumed() > 30)
		{
			points += 8;
			Roll.gameStats.addGameBonusesApplied();
		}
		else if (Roll.gameStats.getPotionsConsumed() > 20)
		{
			points += 4;
			Roll.gameStats.addGameBonusesApplied();
		}
		
		
		return points;
	}
	
	public boolean areWeFinishedDelving ()
	{
		return (Roll.whichDelve >= 3);
	}
	
	/**
	 * Does nothing unless retirement is forced or three delves are done.
	 */
	public void doForcedRetirementActions()
	
	{
		
		if (Roll.currentGameState == MemberEnums.GameState.REGROUP_PHASE_FORCED_RETIREMENT ||
				areWeFinishedDelving())
		{
			
			
			// Final score: treasure score plus XP, plus 1 for each party die and each potion
			// monster that is neither DEAD nor USED, plus the statistics points.
			int totalExp = this.calcTreasureScore() +
					       parentScreen.getHeroObject().getXP();
			// Added bonuses for remaining party members, experience pts + 1 for each party member
			for (PartyDice element : Dungeon.vParty) 
			{
				if (element.getCurrStatus() != MemberEnums.Status.DEAD && element.getCurrStatus() != MemberEnums.Status.USED)
				{
					totalExp = totalExp + 1;
					Roll.gameStats.addCompanionsUsed();
				}
			}
			
			for (MonsterDice element : Dungeon.vMonsters) 
			{
				if (element.getCurrRole() == MemberEnums.MonsterMember.POTION &&
					element.getCurrStatus() != MemberEnums.Status.DEAD &&
					element.getCurrStatus() != MemberEnums.Status.USED)
				{
					totalExp = totalExp + 1;
					Roll.gameStats.addPotionsDrunk();
				}
			}
			
			// add stat score points
			totalExp = totalExp + calcTotalScoreForStats();
			
			
			// Add score to rankingsVector
			RankingScore newScore = new RankingScore (parentScreen.currentHero.toString(), 
					Roll.combatEvaluator, 
					Roll.gameStats.getMaxLevel(), 
					totalExp,
					parentScreen.currentHero.getAcheivements());
			parentScreen.getRankingoVector2().add(newScore);
			
			// Sorts in descending order of experience score; equal scores compare as 0, so the
			// stable sort keeps their earlier order.
			final class ClassComparator implements Comparator<RankingScore>
			{
				@Override
				public int compare(RankingScore o1, RankingScore o2) 
				{
					
					return  o1.getExperienceScore() <  o2.getExperienceScore() ? 1 : o1.getExperienceScore() > o2.getExperienceScore() ? -1 : 0;
				}
				
			}
			//sort vector
			final ClassComparator c = new ClassComparator ();
			Collections.sort(parentScreen.getRankingoVector2(), c);
			
			// find the position of the new score
			int currentIndex = 0;
			// Looks for the new entry by reference; if it is not found, currentIndex stays 0 and
			// the top-score message is shown.
			for (int i = 0 ; i < parentScreen.getRankingoVector(Roll.combatEvaluator).size(); i ++)
			{
				if (parentScreen.getRankingoVector(Roll.combatEvaluator).get(i) == newScore)
				{
					currentIndex = i;
					break;
				}
			}
			String strMessage;
			
			if (currentIndex == 0)
				strMessage = "You have a final experience score of " + totalExp + " giving you a ranking of " + this.getScoreGradeString(totalExp) + ". You have the top score!";
			else
				strMessage = "You have a final experience score of " + totalExp + " giving you a ranking of " + this.getScoreGradeString(totalExp) + ". You are positioned at spot " + (currentIndex +1);
			
			 Dialog infoDialog = new GenericInfoDialog("You are a winner!", strMessage, Roll.getSkin()) 
			   {
		            // Dismissing the result dialog opens the Hall of Heroes, whose own result does
		            // nothing.
		            protected void result (Object object) 
		            {
		                   
		                   	Dialog heroDialog = new HallOfHeroes(Tavern.this.parentScreen,  "Hall Of Heroes", "Ranks of all Warriors!", Roll.getSkin()) 
		                	{
		    		            protected void result (Object object) 
		    		            {
		    		            	
		    		            }
		    		         };
		    		         
		    		         heroDialog.setPosition(100, 80);
		    		         Tavern.this.parentScreen.ui.addActor(heroDialog);
		            }
		         };
		         
		         infoDialog.setPosition(230, 50);
		         parentScreen.ui.addActor(infoDialog);
		         // Persists right after the dialog is shown, without waiting for it to be
		         // dismissed.
		         parentScreen.getProfileService().persist();
		}
		
		
	}
	
}
