/*
 * Makes the Half Goblin/Chieftan hero. Its speciality is passive: the constructor sets both
 * speciality toggles and the speciality actions do nothing. Its ultimate removes goblins from
 * Dungeon.vMonsters and adds rogue dice to Dungeon.vPartySpareGuys, one at novice and two at
 * expert. A spare-party cap of two can stop it partway.
 */
package com.me.Roll.Game.Hero;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.JMonsterButton;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Roll;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.RenderObjects;

import java.util.Vector;

public class Hero_HalfGoblin extends Hero{

	
	public Hero_HalfGoblin(int id, String name, int sourceLevel) 		{
		super(	id,name, 
				"Half Goblin",	"Chieftan", 
				sourceLevel, 
				RenderObjects.HERO_HALFGOBLIN_TEXTURE, 
				RenderObjects.HERO_HALFGOBLIN_TEXTUREREGION_BIG, 
				RenderObjects.HERO_HALFGOBLIN_TEXTURE_DOWN, 
				RenderObjects.HERO_HALFGOBLIN_TEXTURE_SEL );
		
		// Marks both specialities passive, which is why the speciality action methods below are
		// empty.
		super.setbExpertSpecialityPassiveToggle(true);
		super.setbNoviceSpecialityPassiveToggle(true);		
	}

	
	
	
	@Override
	public String getBasicDescriptionString() {
		// Fixed rules summary; it does not depend on level.
		return "A half-goblin hero may open chests and quaff potions at any time during the monster attack phase. At novice level, once per delve, the hero can transform one goblin into a Rogue. Two goblins are affected at expert level.";
	}

	@Override
	public Vector<String> getSpecialAbilityRulesStringForLevel(int level, int heroFunction) {
		Vector<String> vString = new Vector<String>();
		
		
		// Any level other than NOVICE gets the expert text; the ultimate line differs by goblin
		// count.
		if (level==Hero.NOVICE) {
			
			if (heroFunction==Hero.HERO_FUNCTION_SPECIALITY ) {
				vString.add("Speciality: You many open Chests and quaff potions at any time during the monsters phase, even before all monsters are defeated. (Passive use, you can select the functions out of phase)");
			}
			else if (heroFunction==Hero.HERO_FUNCTION_ULTIMATE) {
				vString.add("Ultimate: Plea for help - transform one goblin into a thief, discard it during the next Regroup(tavern) phase.");
			}
			else if (heroFunction==Hero.HERO_FUNCTION_BOTH) {
				vString.add("Speciality: You many open Chests and quaff potions at any time during the monsters phase, even before all monsters are defeated. (Passive use, you can select the functions out of phase)");
				vString.add("Ultimate: Plea for help - transform one goblin into a thief, discard it during the next Regroup(tavern) phase.");
			}
			
		} else 
		{
		
			if (heroFunction==Hero.HERO_FUNCTION_SPECIALITY ) {
				vString.add("Speciality: You many open Chests and quaff potions at any time during the monsters phase, even before all monsters are defeated. (Passive use, you can select the functions out of phase)");
			}
			else if (heroFunction==Hero.HERO_FUNCTION_ULTIMATE) {
				vString.add("Ultimate: Plea for help - transform two goblin into two thieves, discard it during the next Regroup(tavern) phase.");
			}
			else if (heroFunction==Hero.HERO_FUNCTION_BOTH) {
				vString.add("Speciality: You many open Chests and quaff potions at any time during the monsters phase, even before all monsters are defeated. (Passive use, you can select the functions out of phase)");
				vString.add("Ultimate: Plea for help - transform two goblin into two thieves, discard it during the next Regroup(tavern) phase.");
			}
		}
		
		return vString;
	}




	@Override
	public void doNoviceSpecialityAction(Dungeon dungeonScreen) {
	}

	@Override
	public void doExpertSpecialityAction(Dungeon dungeonScreen) {
	}


	@Override
	public void doNoviceUltimateAction(Dungeon dungeonScreen) {
		// Runs once until reset; the flag is set even if the cap stopped the rogue from joining.
		if ( !isbNovice_ultimateUsed() )
		{			
			CharmMonster(dungeonScreen,1);
			this.setbNovice_ultimateUsed(true	);
			
		} 		
	}


	@Override
	public void doExpertUltimateAction(Dungeon dungeonScreen) {
		if ( !isbExpert_ultimateUsed() ) {
			
			// Expert converts up to two goblins, but CharmMonster stops at the first refused
			// rogue.
			CharmMonster(dungeonScreen,2);
			
			this.setbExpert_ultimateUsed(true);
		} 
		
	}
	
	/**
	 * Each pass removes the first goblin, if any, then tries to add a rogue. A refused add returns
	 * at once, skipping the passes still left.
	 */
	private void CharmMonster(Dungeon dungeonScreen, int numberMonsters) {
		for (int i=0;i<numberMonsters;i++) {
		
			// GOBLIN is passed for all three kinds, so only goblins match.
			JMonsterButton btn = dungeonScreen.getFirstSpecifiedMonsterButton(MemberEnums.MonsterMember.GOBLIN,MemberEnums.MonsterMember.GOBLIN,MemberEnums.MonsterMember.GOBLIN);
			if (btn!=null) {
				
				// remove the goblin and add a rogue in its place
				Dungeon.vMonsters.remove(btn.getMonsterElement());				
				
				if (!safelyAddMember(dungeonScreen)) return;
				
			} else {
				// no goblins, a rogue is still added
				
				if (!safelyAddMember(dungeonScreen)) return;
				
			}
		
		}
	}



	/**
	 * Adds a rogue only while fewer than two spare party dice exist, and returns whether it did.
	 * Example: with one spare, an expert call on two goblins adds a rogue (two spares), then on
	 * the second pass still removes the other goblin, refuses its rogue, refreshes and shows the
	 * dialog.
	 */
	private boolean safelyAddMember(Dungeon dungeonScreen) {
		boolean result = true;
		if (Dungeon.vPartySpareGuys.size()<2) {
			PartyDice pd = new PartyDice(										
					Treasure.getNextId(),								
					MemberEnums.PartyMember.ROGUE );							
			Dungeon.vPartySpareGuys.add(pd);
			// Refreshes the screen so both the removed goblin and the new rogue show.
			dungeonScreen.updateModelsAndViews(Roll.currentLevel);
		} else {
			result = false;						
			// The goblin is gone even so: show the monsters as they are.
			dungeonScreen.updateModelsAndViews(Roll.currentLevel);
			Dialog infoDialog = new GenericInfoDialog("Maxed Out!", "A rogue has been turned away because only two mercenaries can be in your group at once.!", Roll.getSkin()) {
	            // The dialog only informs; dismissing it does nothing further.
	            @Override
	            protected void result(final Object object) {  }
	        };	        
	        infoDialog.setPosition(230, 50);
	        dungeonScreen.parentScreen.ui.addActor(infoDialog);								
		}
		return result;
	}
	
	
}
