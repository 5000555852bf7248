/*
 * Makes the Enchantress/Beguiler hero. Its speciality turns the first scroll party die into a
 * living champion. Its ultimate replaces goblins, oozes or skeletons with potion monster dice: one
 * at novice, two at expert. Changes go straight into the static Dungeon.vParty and
 * Dungeon.vMonsters vectors, and the ultimate asks the screen to refresh after each potion is
 * added.
 */
package com.me.Roll.Game.Hero;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.JMonsterButton;
import com.me.Roll.Game.JPartyButton;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Roll;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.RenderObjects;

import java.util.Vector;

public class Hero_Enchantress extends Hero{

	
	
	
	public Hero_Enchantress(int id, String name, int sourceLevel) 		{
		super(	id,name, 
				"Enchantress",	"Beguiler", 
				sourceLevel, 
				RenderObjects.HERO_ENCHANTRESS_TEXTURE, 
				RenderObjects.HERO_ENCHANTRESS_TEXTUREREGION_BIG, 
				RenderObjects.HERO_ENCHANTRESS_TEXTURE_DOWN, 
				RenderObjects.HERO_ENCHANTRESS_TEXTURE_SEL );
	}



	@Override
	public String getBasicDescriptionString() {
		// Fixed rules summary; it does not depend on level.
		return "Scrolls may be transformed in a Champion. At novice level, once per delve, the hero can transform one monster into a revive potion. Two monsters are affected at expert level.";
	}

	@Override
	public Vector<String> getSpecialAbilityRulesStringForLevel(int level, int heroFunction) {
		Vector<String> vString = new Vector<String>();
		
		// Any level other than NOVICE gets the expert text; the two tiers differ only in the
		// monster count.
		if (level==Hero.NOVICE) {
			
			if (heroFunction==Hero.HERO_FUNCTION_SPECIALITY) {
				vString.add("Speciality - Scrolls may be transformed into a champion.");
			} else 
				if (heroFunction==Hero.HERO_FUNCTION_ULTIMATE) {
					vString.add("Ultimate - Charm Monster: Transform 1 Monster into a Revive potion.");
				} else
					if (heroFunction==Hero.HERO_FUNCTION_BOTH) {
						vString.add("Speciality - Scrolls may be transformed into a champion.");
						vString.add("Ultimate - Charm Monster: Transform 1 Monster into a Revive potion.");
					}
			
		} else 
		{
				
			if (heroFunction==Hero.HERO_FUNCTION_SPECIALITY) {
				vString.add("Speciality - Scrolls may be transformed into a champion.");
			} else 
				if (heroFunction==Hero.HERO_FUNCTION_ULTIMATE) {
					vString.add("Ultimate - Charm Monster: Transform 2 Monster into a Revive potion.");
				} else
					if (heroFunction==Hero.HERO_FUNCTION_BOTH) {
						vString.add("Speciality - Scrolls may be transformed into a champion.");
						vString.add("Ultimate - Charm Monster: Transform 2 Monster into a Revive potion.");
					}
		} 
			
				
	
		return vString;
	}
	






	@Override
	public void doNoviceSpecialityAction(Dungeon dungeonScreen) {
		
		// The used flag is set whether or not a scroll was found, so a failed attempt still spends
		// the speciality; only a success bumps the count.
		if ( !isbNovice_specialityUsed() )
		{
			
			if (findScrollAndTurnIntoChampion(dungeonScreen)) {				
				iNovice_SpecialityUseCount++;
			}
			
			this.bNovice_specialityUsed=true;
		} 
	}
	
	
	
	
	
	/**
	 * Runs once per monster to charm. Each pass swaps the first goblin, ooze or skeleton for a
	 * potion, or adds a potion when none is found, while fewer than 10 monsters exist. Example: an
	 * expert call with 9 monsters and none of those kinds adds a potion (10), then on the second
	 * pass shows the "Maxed Out!" dialog instead.
	 */
	private void CharmMonster(Dungeon dungeonScreen, int numberMonsters) {
		for (int i=0;i<numberMonsters;i++) {
		
			// try to find a goblin, an ooze or a skeleton
			JMonsterButton btn = dungeonScreen.getFirstSpecifiedMonsterButton(MemberEnums.MonsterMember.GOBLIN, MemberEnums.MonsterMember.OOZE, MemberEnums.MonsterMember.SKELETON);
			if (btn!=null) {
			
				// turn monster into a potion
				Dungeon.vMonsters.remove(btn.getMonsterElement());
				// A new potion die with a fresh id from Treasure.getNextId(); on this path the
				// remove above keeps the monster count unchanged, so no cap is checked.
				MonsterDice mPotion2= new MonsterDice(										
						Treasure.getNextId(),						
						1,								
						MemberEnums.MonsterMember.POTION					);
				
				Dungeon.vMonsters.add(mPotion2);
				dungeonScreen.updateModelsAndViews(Roll.currentLevel);
			} else {
				// The 10-monster cap applies only when nothing was removed, since this path grows
				// the list.
				if (Dungeon.vMonsters.size()<10) {
					MonsterDice mPotion2= new MonsterDice(										
							Treasure.getNextId(),						
							1,								
							MemberEnums.MonsterMember.POTION					);
					
					Dungeon.vMonsters.add(mPotion2);
					dungeonScreen.updateModelsAndViews(Roll.currentLevel);
				} else {
					
					Dialog infoDialog = new GenericInfoDialog("Maxed Out!", "A potion has been lost to the gods because too many monsters exist!", Roll.getSkin()) {
			            // The dialog only informs; dismissing it does nothing further.
			            @Override
			            protected void result(final Object object) {
			            	
			            	
			            }
			        };
			        
			        infoDialog.setPosition(230, 50);
			        dungeonScreen.parentScreen.ui.addActor(infoDialog);	
					
				}
			}
		
		}
	}
	
	/**
	 * Returns false when no scroll button exists. Otherwise the die is removed, recast as an ALIVE
	 * champion and appended again, so it moves to the end of vParty. Unlike the ultimate, this
	 * does not call updateModelsAndViews.
	 */
	private boolean findScrollAndTurnIntoChampion(Dungeon dungeonScreen){
		boolean result = false;
		JPartyButton btn = dungeonScreen.getButtonForRoll(MemberEnums.PartyMember.SCROLL);
		if (btn==null){
			result = false;
		} else {
			PartyDice pd1 = btn.getPartyElement();
			Dungeon.vParty.remove(pd1);
			pd1.setCurrRole(MemberEnums.PartyMember.CHAMPION);
			btn.setPartyElement(pd1);
			pd1.setCurrStatus(MemberEnums.Status.ALIVE);
			Dungeon.vParty.add(btn.getPartyElement());
			result = true;
		}
		return result;
	}

	

	
	@Override
	public void doExpertSpecialityAction(Dungeon dungeonScreen) {
		// Same once-only rule as the novice speciality, counted separately.
		if ( !isbExpert_specialityUsed() )
		{
			if (findScrollAndTurnIntoChampion(dungeonScreen)) {
				iExpert_SpecialityUseCount++;
			}
			
			this.bExpert_specialityUsed=true;			
			
		} 
		
	}
	
	
	

	
	

	@Override
	public void doNoviceUltimateAction(Dungeon dungeonScreen) {
		if ( !isbNovice_ultimateUsed() )
		{
			
			// Novice charms one monster; the flag is set even if only the cap dialog appeared.
			CharmMonster(dungeonScreen,1);
			this.setbNovice_ultimateUsed(true	);
			
		} 
		
	}

	@Override
	public void doExpertUltimateAction(Dungeon dungeonScreen) {
		if ( !isbExpert_ultimateUsed() )
		{
			
			// Expert charms two, each pass handled on its own as in CharmMonster.
			CharmMonster(dungeonScreen,2);
			
			this.setbExpert_ultimateUsed(true);
		} 
		
	}
	

	

	


}
