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

/**
 * Occultist hero. The ultimates swap skeletons for spare Fighter dice, and safelyAddMember caps
 * the spare pool at two.
 */
public class Hero_Occultist extends Hero {
	
	public Hero_Occultist(int id, String name, int sourceLevel)
	{
		super(id,name,"Occultist", "Necromancer", sourceLevel, RenderObjects.HERO_OCCULTIST_TEXTURE, RenderObjects.HERO_OCCULTIST_TEXTUREREGION_BIG, RenderObjects.HERO_OCCULTIST_TEXTURE_DOWN, RenderObjects.HERO_OCCULTIST_TEXTURE_SEL);
		
		//Setup Monster Preference for Monster/Treasure drawings.
		this.vPreferredEnemies.add(MemberEnums.MonsterMember.OOZE);
		this.vPreferredEnemies.add(MemberEnums.MonsterMember.SKELETON);
		this.vPreferredClass.add((MemberEnums.PartyMember.MAGE));
		this.vPreferredClass.add((MemberEnums.PartyMember.CLERIC));
		
		//Setup my Passive Speciality Abilities.
		super.setbExpertSpecialityPassiveToggle(true);
		super.setbNoviceSpecialityPassiveToggle(true);
		
	}
	
	public String getBasicDescriptionString()
	{
		return "Clerics and mages act the same under this hero. At a novice level, once per delve the hero can transform one Skeleton into a Fighter. Once an expert, this hero can transform up to 2 Skeletons into Fighters";
	}
	
	public Vector<String> getSpecialAbilityRulesStringForLevel(int level, int heroFunction)
	{
		Vector<String> vString = new Vector<String>();
		
		if (level == Hero.NOVICE)
		{
			if (heroFunction == Hero.HERO_FUNCTION_SPECIALITY) {
				vString.add("Speciality - Clerics can be used as Mages. Similarly, Mages can be used as Clerics. (Passive)");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_ULTIMATE)
			{
				vString.add("Ultimate - Transform 1 Skeleton into a Fighter. Discard during the next regroup(tavern) phase.");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_BOTH)
			{
				vString.add("Speciality - Clerics can be used as Mages. Similarly, Mages can be used as Clerics. (Passive)");
				vString.add("Ultimate - Transform 1 Skeleton into a Fighter. Discard during the next regroup(tavern) phase.");
			}
		}
		else //Expert
		{
			if (heroFunction == Hero.HERO_FUNCTION_SPECIALITY) {
				vString.add("Speciality - Clerics can be used as Mages. Similarly, Mages can be used as Clerics. (Passive)");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_ULTIMATE)
			{
				vString.add("Ultimate - Transform 2 Skeleton into two Fighters. Discard during the next regroup(tavern) phase.");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_BOTH)
			{
				vString.add("Speciality - Clerics can be used as Mages. Similarly, Mages can be used as Clerics. (Passive)");
				vString.add("Ultimate - Transform 2 Skeleton into two Fighters. Discard during the next regroup(tavern) phase.");
			}
			
		}
		
		return vString;
	}
	
	/**
	 * Runs numberMonsters passes. Each pass removes the first skeleton found (SKELETON is given
	 * for all three types) and adds one Fighter to the spare pool. With no skeleton, a Fighter is
	 * still added. The loop stops early once the pool is full. Example: two passes while one spare
	 * is already held. Pass one adds a Fighter, giving 2 spares. Pass two removes a skeleton, the
	 * Fighter is turned away, and the method returns.
	 */
	private void CharmMonster(final Dungeon parentScreen, int numberMonsters)
	{
		for (int i = 0; i < numberMonsters; i++) {
			JMonsterButton btn = parentScreen.getFirstSpecifiedMonsterButton(MemberEnums.MonsterMember.SKELETON, MemberEnums.MonsterMember.SKELETON, MemberEnums.MonsterMember.SKELETON);
			if (btn != null)
			{
				//Monster just fails to start and can't generate loot!
				Dungeon.vMonsters.remove(btn.getMonsterElement());
	
				// The skeleton is removed before the add is tried, so it stays gone even when the
				// Fighter is turned away.
				if (!this.safelyAddMember(parentScreen)) {
					//If you could not add a member, we will finish the bail.
					return;
				}
			} else {
				//No skeleton found, still generate a fighter...
				if (!this.safelyAddMember(parentScreen)) {
					//If you could not add a member, we will finish the bail.
					return;
				}
			}
		}
	}

	
	/**
	 * Adds one Fighter to vPartySpareGuys only while it holds fewer than 2 (that is, 0 or 1).
	 * Otherwise it shows the "Maxed Out" dialog. Returns whether a Fighter was added.
	 */
	private boolean safelyAddMember(Dungeon parentScreen) {
		
		boolean added = false;
		
		if (Dungeon.vPartySpareGuys.size() < 2)
		{
			//Generate a mercenary to join your party.
			PartyDice pd = new PartyDice(Treasure.getNextId(), MemberEnums.PartyMember.FIGHTER);
			Dungeon.vPartySpareGuys.add(pd);
			//Update the screen to show a new guy
			parentScreen.updateModelsAndViews(Roll.currentLevel);
			added = true;
		} else
		{
			// The skeleton is gone even so: show the monsters as they are.
			parentScreen.updateModelsAndViews(Roll.currentLevel);
			//Inform the user that no more spare members can be controlled.
			Dialog infoDialog = new GenericInfoDialog("Maxed Out!","A mercenary has been turned away because you can only control up to two at once.", Roll.getSkin())
	    	{
    			protected void result(Object object) {
	    		}
	    	};
	        infoDialog.setPosition(230f, 50f);
	    	parentScreen.parentScreen.ui.addActor(infoDialog);
		}
		return added;
	}

	@Override
	public void doNoviceSpecialityAction(final Dungeon parentScreen) {
		//That is your passive
	   
	}

	@Override
	public void doExpertSpecialityAction(final Dungeon parentScreen) {
		//That is your passive
		
	}

	@Override
	public void doNoviceUltimateAction(final Dungeon parentScreen) {
		
		// The flag is set whether zero or one Fighter actually joined.
		if (!this.isbNovice_ultimateUsed())
		{
			CharmMonster(parentScreen,1);
			
			//flag the action as used up.
			this.setbNovice_ultimateUsed(true);
		}
	}

	@Override
	public void doExpertUltimateAction(final Dungeon parentScreen) {
		
		if (!this.isbExpert_ultimateUsed())
		{
			// Two passes, gated by the expert flag. It may end after one pass if the spare pool
			// fills.
			CharmMonster(parentScreen,2);
			
			//flag the action as used up.
			this.setbExpert_ultimateUsed(true);
		}
		
	}

}
