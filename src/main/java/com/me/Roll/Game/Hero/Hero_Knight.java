/*
 * Defines the Knight hero, whose specialities are passive and whose ultimate, at either level,
 * clears every monster and summons a boss. The constructor passes the Knight textures to Hero and
 * marks both speciality levels as passive, and the two speciality action methods have empty
 * bodies. getSpecialAbilityRulesStringForLevel builds the rule text for a level and function. Each
 * ultimate action checks its own used flag, changes the static Dungeon monster list, shows an info
 * dialog on the screen's UI stage and then marks itself spent.
 */
package com.me.Roll.Game.Hero;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Roll;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.RenderObjects;

import java.util.Vector;

public class Hero_Knight extends Hero {
	
	public Hero_Knight(int id, String name, int sourceLevel)
	{
		super(id,name,"Knight", "Dragonslayer", sourceLevel, RenderObjects.HERO_KNIGHT_TEXTURE, RenderObjects.HERO_KNIGHT_TEXTUREREGION_BIG, RenderObjects.HERO_KNIGHT_TEXTURE_DOWN, RenderObjects.HERO_KNIGHT_TEXTURE_SEL);
		System.out.println("Created an Knight/DragonSlayer.");	
		
		//Setup my Passive Speciality Abilities.
		super.setbExpertSpecialityPassiveToggle(true);
		// Both toggles are set to true, and the speciality action methods of this class have empty
		// bodies, so calling them changes nothing.
		super.setbNoviceSpecialityPassiveToggle(true);
	}
	
	public String getBasicDescriptionString()
	{
		return "When forming a party, all scrolls become champions. At novice level, a knight may utter his battle cry, driving off all monster, but summoning a boss. At expert level, only two companions are required to defeat a boss, as well as the novice battle cry skill.";
	}
	
	/**
	 * Any level other than Hero.NOVICE takes the expert branch, and a heroFunction matching none
	 * of the three constants returns an empty vector. The expert speciality adds a second line to
	 * the novice one, while the ultimate text is the same at both levels; for example (expert,
	 * HERO_FUNCTION_BOTH) yields three strings in the order scroll rule, boss rule, battle cry.
	 */
	public Vector<String> getSpecialAbilityRulesStringForLevel(int level, int heroFunction)
	{
		Vector<String> vString = new Vector<String>();
		
		if (level == Hero.NOVICE)
		{
			if (heroFunction == Hero.HERO_FUNCTION_SPECIALITY) {
				vString.add("Speciality: When forming the party, all Scrolls become Champions. Scrolls obtained later(from Revive potions or from Treasure) are unaffected. (Passive, this action happens automatically)");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_ULTIMATE)
			{
				vString.add("Ultimate: Battle Cry - A terrifying howl drives off all monsters and attracts a Boss! All Monsters removed, but a Boss is Summoned.");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_BOTH)
			{
				vString.add("Speciality: When forming the party, all Scrolls become Champions. Scrolls obtained later(from Revive potions or from Treasure) are unaffected. (Passive, this action happens automatically)");
				vString.add("Ultimate: Battle Cry - A terrifying howl drives off all monsters and attracts a Boss! All Monsters removed, but a Boss is Summoned.");
			}
		}
		else //Expert
		{
			if (heroFunction == Hero.HERO_FUNCTION_SPECIALITY) {
				vString.add("Speciality: When forming the party, all Scrolls become Champions. Scrolls obtained later(from Revive potions or from Treasure) are unaffected. (Passive, this action happens automatically)");
				vString.add("Speciality: One less companions is required to defeat boss monsters. (Passive, this action happens automatically)");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_ULTIMATE)
			{
				vString.add("Ultimate: Battle Cry - A terrifying howl drives off all monsters and attracts a Boss! All Monsters removed, but a Boss is Summoned.");
			}
			else if (heroFunction == Hero.HERO_FUNCTION_BOTH)
			{
				vString.add("Speciality: When forming the party, all Scrolls become Champions. Scrolls obtained later(from Revive potions or from Treasure) are unaffected. (Passive, this action happens automatically)");
				vString.add("Speciality: One less companions is required to defeat boss monsters. (Passive, this action happens automatically)");
				vString.add("Ultimate: Battle Cry - A terrifying howl drives off all monsters and attracts a Boss! All Monsters removed, but a Boss is Summoned.");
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
		
		// Once the novice ultimate is used this method does nothing, so calls after the first
		// leave the monsters and boss alone.
		if (!this.isbNovice_ultimateUsed())
		{
			//Battle Cry!  Remove all monsters and summon a boss.
			Dungeon.vMonsters.removeAllElements();
			// The monster vector is cleared first, so whatever the boss summon sets up comes after
			// the clear and is not removed by it.
			parentScreen.summonBoss();
			
			//flag the action as used up.
			parentScreen.parentScreen.getHeroObject().setbNovice_ultimateUsed(true);
			
			//Inform the user...
	    	Dialog infoDialog = new GenericInfoDialog("Battle Cry!","Monsters flee at your fierce battle cry, in the midst of their route, a boss is left waiting.", Roll.getSkin())
	    	{
    			// Left empty because a libGDX Dialog hides itself after result() unless cancel()
    			// is called, so any button just closes the message.
    			protected void result(Object object) {
	    		}
	    	};
	        // These are fixed stage coordinates; the dialog is not centred and appears at the same
	        // spot whatever the screen size.
	        infoDialog.setPosition(230f, 50f);
	    	parentScreen.parentScreen.ui.addActor(infoDialog);
	    	
			
			//flag the action as used up.
			this.setbNovice_ultimateUsed(true);
		}
	}

	@Override
	public void doExpertUltimateAction(final Dungeon parentScreen) {
		
		// Same steps as the novice battle cry but guarded by the separate expert flag, so using
		// one level's ultimate does not spend the other.
		if (!this.isbExpert_ultimateUsed())
		{
			//Battle Cry!  Remove all monsters and summon a boss.
			Dungeon.vMonsters.removeAllElements();
			parentScreen.summonBoss();
					
			//flag the action as used up.
			parentScreen.parentScreen.getHeroObject().setbExpert_ultimateUsed(true);
					
			Dialog infoDialog = new GenericInfoDialog("Battle Cry!","Monsters flee at your fierce battle cry, in the midst of their route, a boss is left waiting.", Roll.getSkin())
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
