/*
 * Defines the Mercenary hero: both specialities are marked passive, the novice ultimate lets the
 * player pick up to two monsters to mark dead during the kill phase, and the expert ultimate hands
 * off to the dungeon's scroll action. The novice path runs through a modal
 * MultiMonsterSelectDialog whose resultOkay callback sets monster status, spends the skill and
 * refreshes the screen, so nothing changes until the player confirms. Outside MONSTER_PHASE_KILL
 * it shows a warning dialog instead and leaves the skill unused.
 */
package com.me.Roll.Game.Hero;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.me.Roll.Game.Dice;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Roll;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.MultiMonsterSelectDialog;
import com.me.Roll.View.RenderObjects;

import java.util.Vector;

public class Hero_Mercenary extends Hero {
	
	public Hero_Mercenary(int id, String name, int sourceLevel)
	{
		super(id,name,"Mercenary", "Commander", sourceLevel, RenderObjects.HERO_MERCENARY_TEXTURE, RenderObjects.HERO_MERCENARY_TEXTUREREGION_BIG, RenderObjects.HERO_MERCENARY_TEXTURE_DOWN, RenderObjects.HERO_MERCENARY_TEXTURE_SEL);
		System.out.println("Created an Mercenary/Commander.");
		
		//Setup my Passive Speciality Abilities.
		super.setbExpertSpecialityPassiveToggle(true);
		super.setbNoviceSpecialityPassiveToggle(true);
	}
	
	public String getBasicDescriptionString()
	{
		return "When forming a party at novice level, you may replace any one member of the party with a champion. At a novice level, once per delve the hero may strike at the emonsters,  killing 2 of them. At expert level, fighters kill an additional random monster, and the hero skill may be used like a scroll.";
	}
	
	/**
	 * A level other than Hero.NOVICE is treated as expert, and an unknown heroFunction gives an
	 * empty vector. The expert texts replace the novice ones rather than adding to them, so
	 * (expert, HERO_FUNCTION_BOTH) gives only the fighter rule and the re-roll rule.
	 */
	public Vector<String> getSpecialAbilityRulesStringForLevel(int level, int heroFunction)
	{
		Vector<String> vString = new Vector<String>();
		
		if (level == Hero.NOVICE)
		{
			if (heroFunction == Hero.HERO_FUNCTION_SPECIALITY) {
				vString.add("Speciality - When forming your party, you may choose any member of the party and replace them with a Champion. (Passive, happens at party generation time)");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_ULTIMATE)
			{
				vString.add("Ultimate - Calculated Strike, defeat any 2 monsters.");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_BOTH)
			{
				vString.add("Speciality - When forming your party, you may choose any member of the party and replace them with a Champion.  (Passive, happens at party generation time)");
				vString.add("Ultimate - Calculated Strike, defeat any 2 monsters.");
			}
		}
		else //Expert
		{
			if (heroFunction == Hero.HERO_FUNCTION_SPECIALITY) {
				vString.add("Speciality - Fighters defeat one additional Monster of any type. (Passive)");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_ULTIMATE)
			{
				vString.add("Ultimate - Battlefield Presense, Re-roll any number of Party and Monsters.");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_BOTH)
			{
				vString.add("Speciality - Fighters defeat one additional Monster of any type. (Passive)");
				vString.add("Ultimate - Battlefield Presense, Re-roll any number of Party and Monsters.");
			}
		}
		
		return vString;
	}
	

	@Override
	public void doNoviceSpecialityAction(final Dungeon parentScreen) {
		//That would be this hero's passive
	   
	}

	@Override
	public void doExpertSpecialityAction(final Dungeon parentScreen) {
		//That would be this hero's passive
		
	}

	@Override
	public void doNoviceUltimateAction(final Dungeon parentScreen) {
		
		// Checked before the phase test, so a spent skill neither opens the picker nor shows the
		// combat warning.
		if (!this.isbNovice_ultimateUsed())
		{
			//Calculated Strike!  defeat 2 chosen monsters
			//Monsters can only be defeated this way during combat.
			if (parentScreen.parentScreen.currentGameState == MemberEnums.GameState.MONSTER_PHASE_KILL)
			{
				// Offers the current monster list with at most 2 picks. The used flag is set only
				// once the player confirms, so cancelling keeps the skill.
				MultiMonsterSelectDialog dlgList = new MultiMonsterSelectDialog(parentScreen, "Select a monster to battle?", Roll.getSkin(), "Use Skill...", Dungeon.vMonsters, 2)
				{
					protected void resultOkay()
					{
						// The selection may hold any Dice; only MonsterDice are acted on, and each
						// is matched against the live monster list, so a die no longer in
						// Dungeon.vMonsters is left alone.
						for (Dice dice : getSelectedList())
						{
							if (dice instanceof MonsterDice)
							{
								for (MonsterDice element: Dungeon.vMonsters)
								{
									// Reference equality rather than equals(), so only the exact
									// selected object is marked even if another monster looks the
									// same; the break stops the search at the first match.
									if (element == (MonsterDice)dice)
									{
										//Mark the selected monster as defeated.
										element.setCurrStatus(MemberEnums.Status.DEAD);
										break;
									}
								}
							}
						}
						//flag the action as used up.
						Hero_Mercenary.this.setbNovice_ultimateUsed(true);
						// The screen's models and views are refreshed and the party buttons
						// rebuilt only after every selected status has been set.
						parentScreen.updateModelsAndViews(Roll.currentLevel);
						parentScreen.setupPartyButtonElements();
					}
				};
		        dlgList.setPosition(150f, 150f);
		        parentScreen.getUI().addActor(dlgList);
		        // Made modal once it is on the stage, so input to other actors is blocked until
		        // the player confirms or cancels.
		        dlgList.setModal(true);
			} else
			{
				//You can only remove monsters during combat.  Otherwise Inform the user...
		    	Dialog infoDialog = new GenericInfoDialog("Warning","This skill can only be used during combat.", Roll.getSkin())
		    	{
	    			// Left empty: libGDX Dialog hides itself after result(), so the warning just
	    			// closes.
	    			protected void result(Object object) {
		    		}
		    	};
		        infoDialog.setPosition(230f, 50f);
		    	parentScreen.parentScreen.ui.addActor(infoDialog);
			}
		}
	}

	@Override
	public void doExpertUltimateAction(final Dungeon parentScreen) {
		
		//The hero skill acts like a Scroll
		if (!this.isbExpert_ultimateUsed())
		{
			// Passes null to doScrollAction and sets the expert flag as soon as the call returns,
			// with no phase check or confirm step like the novice path has.
			parentScreen.doScrollAction(null);
			//flag the action as used up.
			this.setbExpert_ultimateUsed(true);			 
		}
		
	}

}
