/*
 * Defines the Minstrel hero, which adds ooze and chest to its preferred enemies and mage and rogue
 * to its preferred classes, marks both specialities passive and, at either level, uses its
 * ultimate to discard every boss token. Both ultimates clear the static Dungeon.vDragons vector,
 * refresh the screen, set the used flag and show an info dialog on the UI stage. Each level has
 * its own flag, so each ultimate runs only while that flag is unset.
 */
package com.me.Roll.Game.Hero;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Roll;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.RenderObjects;

import java.util.Vector;

public class Hero_Minstrel extends Hero{
	
	public Hero_Minstrel(int id, String name, int sourceLevel)
	{
		super(id,name,"Minstrel", "Bard", sourceLevel, RenderObjects.HERO_MINSTRIL_TEXTURE, RenderObjects.HERO_MINSTRIL_TEXTUREREGION_BIG, RenderObjects.HERO_MINSTRIL_TEXTURE_DOWN, RenderObjects.HERO_MINSTRIL_TEXTURE_SEL);
		
		//Setup Monster Preferences for Monster/Treasure drawings.
		this.vPreferredEnemies.add(MemberEnums.MonsterMember.OOZE);
		// These lists are inherited from Hero; MAGE and ROGUE here are the same pair that the
		// speciality text lets stand in for each other.
		this.vPreferredEnemies.add(MemberEnums.MonsterMember.CHEST);
		this.vPreferredClass.add((MemberEnums.PartyMember.MAGE));
		this.vPreferredClass.add((MemberEnums.PartyMember.ROGUE));
		
		System.out.println("Created an Minstrel/Bard.");
		
		//Setup my Passive Speciality Abilities.
		super.setbExpertSpecialityPassiveToggle(true);
		// Both toggles are set to true, while both speciality action methods below have empty
		// bodies.
		super.setbNoviceSpecialityPassiveToggle(true);
		
	}
	
	public String getBasicDescriptionString()
	{
		return "Rogues and Mages act the same under this hero. At a novice level, once per delve the hero can discard all boss tokens. Once an expert, Champions now kill an additional monster and additionally this hero may remove all boss tokens.";
	}
	
	/**
	 * Non-novice levels take the expert branch, and an unmatched heroFunction returns an empty
	 * vector. The expert speciality lists the swap rule plus the champion rule, so (expert,
	 * HERO_FUNCTION_BOTH) gives three strings and (novice, HERO_FUNCTION_BOTH) gives two.
	 */
	public Vector<String> getSpecialAbilityRulesStringForLevel(int level, int heroFunction)
	{
		Vector<String> vString = new Vector<String>();
		
		if (level == Hero.NOVICE)
		{
			if (heroFunction == Hero.HERO_FUNCTION_SPECIALITY) {
				vString.add("Speciality - Rogues can be used as Mages. Similarly, Mages can be used as Rogues. (Passive)");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_ULTIMATE)
			{
				vString.add("Ultimate - Bard Song, discard all the boss tokens. This does not count as fighting the boss, no experience or treaure collected.");
			} else if (heroFunction == Hero.HERO_FUNCTION_BOTH)
			{
				vString.add("Speciality - Rogues can be used as Mages. Similarly, Mages can be used as Rogues. (Passive)");
				vString.add("Ultimate - Bard Song, discard all the boss tokens. This does not count as fighting the boss, no experience or treaure collected.");
			}
		}
		else //Expert
		{
			if (heroFunction == Hero.HERO_FUNCTION_SPECIALITY) {
				vString.add("Speciality - Rogues can be used as Mages. Similarly, Mages can be used as Rogues. (Passive)");
				vString.add("Speciality - Speciality: Champions defeat 1 additional monster. (Passive)");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_ULTIMATE)
			{
				vString.add("Ultimate - Bard Song, discard all the boss tokens. This does not count as fighting the boss, no experience or treaure collected.");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_BOTH)
			{
				vString.add("Speciality - Rogues can be used as Mages. Similarly, Mages can be used as Rogues. (Passive)");
				vString.add("Speciality - Speciality: Champions defeat 1 additional monster. (Passive)");
				vString.add("Ultimate - Bard Song, discard all the boss tokens. This does not count as fighting the boss, no experience or treaure collected.");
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
		
		// Does nothing once the novice flag is set; running it on an empty boss list still clears
		// nothing and spends the skill.
		if (!this.isbNovice_ultimateUsed())
		{
			//Remove every boss token
			Dungeon.vDragons.removeAllElements();
			// The boss tokens leave the screen at once.
			parentScreen.updateModelsAndViews(Roll.currentLevel);
								
			//flag the action as used up.
			parentScreen.parentScreen.getHeroObject().setbNovice_ultimateUsed(true);
		
			//Inform the user...
			Dialog infoDialog = new GenericInfoDialog("Battle Cry!","All boss tokens have been removed. You are somewhat safer.", Roll.getSkin())
			{
				// Left empty because libGDX Dialog hides itself after result() unless cancel() is
				// called, so any button just closes the message.
				protected void result(Object object) {
				}
		    };
			infoDialog.setPosition(230f, 50f);
			// Added through the screen's parent, the same object whose hero object receives the
			// used flag above.
			parentScreen.parentScreen.ui.addActor(infoDialog);
			
			//flag the action as used up.
			this.setbNovice_ultimateUsed(true);
		}
	}

	@Override
	public void doExpertUltimateAction(final Dungeon parentScreen) {
		
		// Same steps as the novice Bard Song, guarded by the separate expert flag so the two
		// levels are spent independently.
		if (!this.isbExpert_ultimateUsed())
		{
			//Remove every boss token
			Dungeon.vDragons.removeAllElements();
			// The boss tokens leave the screen at once.
			parentScreen.updateModelsAndViews(Roll.currentLevel);
			
			//flag the action as used up.
			parentScreen.parentScreen.getHeroObject().setbExpert_ultimateUsed(true);
			
			// The message matches the novice one; only the flag that guards the action differs.
			Dialog infoDialog = new GenericInfoDialog("Battle Cry!","All boss tokens have been removed. You are somewhat safer.", Roll.getSkin())
			{
				protected void result(Object object) {
				}
		    };
			infoDialog.setPosition(230f, 50f);
			parentScreen.parentScreen.ui.addActor(infoDialog);					
			//flag the action as used up.
			this.setbExpert_ultimateUsed(true);
		}
		
	}

}
