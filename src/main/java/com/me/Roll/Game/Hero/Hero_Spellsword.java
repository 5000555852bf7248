/*
 * Gives the Spellsword hero a passive speciality and two ultimates, both of which mark monster
 * dice dead in Dungeon's static vMonsters list. The novice ultimate works like the other heroes':
 * a one-pick dialog whose confirm callback kills the chosen die, or its whole type if that type is
 * a preferred enemy. The expert ultimate runs right away. It kills every die in vMonsters, empties
 * vDragons, marks itself used and refreshes the screen, without drawing treasure or reviving
 * companions.
 */
package com.me.Roll.Game.Hero;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.me.Roll.Game.Dice;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.MemberEnums.MonsterMember;
import com.me.Roll.Game.MemberEnums.PartyMember;
import com.me.Roll.Game.MemberEnums.Status;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Roll;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.MultiMonsterSelectDialog;
import com.me.Roll.View.RenderObjects;

import java.util.Vector;

public class Hero_Spellsword extends Hero{
	
	public Hero_Spellsword(int id, String name, int sourceLevel)
	{
		super(id, name, "Spellsword", "Battlemage", sourceLevel, RenderObjects.HERO_SPELLSWORD_TEXTURE, RenderObjects.HERO_SPELLSWORD_TEXTUREREGION_BIG,
				RenderObjects.HERO_SPELLSWORD_TEXTURE_DOWN, RenderObjects.HERO_SPELLSWORD_TEXTURE_SEL);
		// Ooze and Goblin are the preferred enemies the novice ultimate checks when deciding to
		// clear a whole type.
		vPreferredEnemies.add(MonsterMember.OOZE);
		vPreferredEnemies.add(MonsterMember.GOBLIN);
		
		vPreferredClass.add(PartyMember.MAGE);
		vPreferredClass.add(PartyMember.FIGHTER);
		
		// Both specialities are passive, so neither speciality action method needs a body.
		super.setbExpertSpecialityPassiveToggle(true);
		super.setbNoviceSpecialityPassiveToggle(true);
		
		System.out.println("Created a Spellword/Battlemage.");
	}
	
	@Override
	public String getBasicDescriptionString()
	{
		return "Fighters and mages act the same under this hero. At a novice level, once per delve the hero itself can be used as a fighter or mage. Once an expert, " +
				"this hero can unleash his arcane fury, removing all monsters, chests, potions and all boss tokens.";
	}
	
	/**
	 * Returns zero, one or two rule lines. Any level other than NOVICE gets the expert text, and
	 * an unknown heroFunction gives an empty vector.
	 */
	@Override
	public Vector<String> getSpecialAbilityRulesStringForLevel(int level, int heroFunction)
	{
		Vector<String> vString = new Vector<String>();
		
		if(level == Hero.NOVICE)
		{
			if(heroFunction == Hero.HERO_FUNCTION_SPECIALITY)
			{
				vString.add("Speciality - Fighters can be used as Mages. Similarly, Mages can be used as Fighters. (Passive)");
			}
			else if(heroFunction == Hero.HERO_FUNCTION_ULTIMATE )
			{
				vString.add("Ultimate - Arcane Blade, once per delve, Hero may be used as a Fighter or Mage. Click hero action button to use.");
			}
			else if(heroFunction == Hero.HERO_FUNCTION_BOTH )
			{
				vString.add("Speciality - Fighters can be used as Mages. Similarly, Mages can be used as Fighters. (Passive)");
				vString.add("Ultimate - Arcane Blade, once per delve, Hero may be used as a Fighter or Mage. Click hero action button to use.");
			}
		}
		else
		{
			if(heroFunction == Hero.HERO_FUNCTION_SPECIALITY)
			{
				vString.add("Speciality - Fighters can be used as Mages. Similarly, Mages can be used as Fighters. (Passive)");
			}
			else if(heroFunction == Hero.HERO_FUNCTION_ULTIMATE )
			{
				vString.add("Ultimate - Arcane Fury, discard all monsters, potions and chests, and boss tokens. This does not count as opening or quaffing, or fighting. Do not drawn treasure, revive companions or gain experience.");
			}
			else if(heroFunction == Hero.HERO_FUNCTION_BOTH )
			{
				vString.add("Speciality - Fighters can be used as Mages. Similarly, Mages can be used as Fighters. (Passive)");
				vString.add("Ultimate - Arcane Fury, discard all monsters, potions and chests, and boss tokens. This does not count as opening or quaffing, or fighting. Do not drawn treasure, revive companions or gain experience.");
			}	
		}
		return vString;
	}
	
	// No code needed. These are the passive abilities
	
	public void doNoviceSpecialityAction(final Dungeon parentScreen)
	{
		// Nothing special here, novice and expert are same
	}
	
	/**
	 * Left empty because the speciality is passive.
	 */
	public void doExpertSpecialityAction(final Dungeon parentScreen)
	{	
	}
	
	/**
	 * Marks every die in vMonsters dead, whatever its role, so chests and potions go too and yield
	 * no treasure and no revival.
	 */
	boolean OhMyGawd(final Dungeon parentScreen)
	{
		for(MonsterDice element : Dungeon.vMonsters)
		{ // Kill all monsters
			element.updateStatus(Status.DEAD);
		}
		
		// Remove Dragon Tokens
		while(Dungeon.vDragons.size() > 0) {
			// Removing index 0 until the list is empty discards every boss token.
			Dungeon.vDragons.remove(0); 
		}
		// Always returns true, so the expert ultimate always goes on to mark itself used.
		return true;
	}

	/**
	 * Once per delve, during MONSTER_PHASE_KILL only, lets the player pick one monster die to
	 * defeat.
	 */
	public void doNoviceUltimateAction(final Dungeon parentScreen)
	{
		if(!isbNovice_ultimateUsed()){
			if(parentScreen.parentScreen.currentGameState == GameState.MONSTER_PHASE_KILL)
			{
				MultiMonsterSelectDialog dlgList = new MultiMonsterSelectDialog(
		        		parentScreen,
		    			"Select a monster to battle?",
			        	Roll.getSkin(),
			        	"Use Skill...",
			        	Dungeon.vMonsters,
			        	1) // Max no. of items to select
		        {
					@Override
		        	protected void resultOkay()
					{
						for(Dice dice : getSelectedList())
						{
							if(dice instanceof MonsterDice)
							{
								MonsterDice elem = (MonsterDice)dice;
								// Picking an Ooze or Goblin kills every die of that role. Example:
								// two Oozes and a Skeleton become a lone Skeleton if an Ooze is
								// picked.
								if(vPreferredEnemies.contains(elem.getCurrRole()))
								{
									// A preferred enemy type: kill every monster of that type
									for(MonsterDice element : Dungeon.vMonsters)
									{
										if(element.getCurrRole() == elem.getCurrRole())
										{
											element.setCurrStatus(Status.DEAD);
										}
									}
								}
								else
								{
									// Any other role loses only the picked die, found by
									// reference.
									for(MonsterDice element : Dungeon.vMonsters)
									{
										if(element == elem)
										{
											element.setCurrStatus(Status.DEAD);
											break;
										}
									}
								}
							}
			        	}
						// Marked used only once confirmed, so cancelling keeps the novice ultimate.
						Hero_Spellsword.this.setbNovice_ultimateUsed(true);
						parentScreen.updateModelsAndViews(Roll.currentLevel);
						parentScreen.setupPartyButtonElements();
		        	}
		        };
				dlgList.setPosition(150, 150);
		        parentScreen.getUI().addActor(dlgList);
		        dlgList.setModal(true);
			}
			else
			{
				// Outside combat a warning is shown with an empty result handler, and the ultimate
				// is not used up.
				Dialog infoDialog = new GenericInfoDialog("Warning", "This skill can only be used during combat.", Roll.getSkin()) { // In combat
					protected void result(Object object)
					{
					}
				};

				infoDialog.setPosition(230, 50);
				parentScreen.parentScreen.ui.addActor(infoDialog);
			}
		}
	}
	
	/**
	 * Needs no dialog, so the used flag, the hero's clicked flag and the screen refresh all follow
	 * at once.
	 */
	public void doExpertUltimateAction(final Dungeon parentScreen)
	{
		if( !isbExpert_ultimateUsed() ) {
			if(OhMyGawd(parentScreen)){
				setbExpert_ultimateUsed(true);
				// Also raises bUltimateClicked on the screen's hero object.
				parentScreen.parentScreen.getHeroObject().bUltimateClicked = true;
				parentScreen.updateModelsAndViews(Roll.currentLevel);
				parentScreen.setupPartyButtonElements();
			}
		}
	}
}
