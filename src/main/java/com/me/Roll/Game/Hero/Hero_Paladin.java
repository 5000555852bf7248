/*
 * Gives the Paladin hero its two levels of play: a passive speciality, a novice ultimate that
 * removes monsters the player picks, and an expert ultimate that sacrifices a treasure to clear
 * the dungeon. The novice ultimate opens a one-pick monster dialog. Its confirm callback marks
 * dice dead and then redraws the screen through the Dungeon. The expert ultimate runs in two
 * steps: OhMyGawd opens a treasure picker, and that picker's confirm callback runs
 * continueOhMyGawd. All of these read and change Dungeon's static vMonsters, vParty, vTreasure and
 * vDragons lists.
 */
package com.me.Roll.Game.Hero;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.me.Roll.Game.Dice;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.JPartyButton;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.MemberEnums.MonsterMember;
import com.me.Roll.Game.MemberEnums.PartyMember;
import com.me.Roll.Game.MemberEnums.Status;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Roll;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.MultiMonsterSelectDialog;
import com.me.Roll.View.PotionActionDialog;
import com.me.Roll.View.RenderObjects;
import com.me.Roll.View.TreasureSelectionDialog;

import java.util.Vector;

public class Hero_Paladin extends Hero{
	
	/**
	 * Registers Skeleton and Goblin as preferred enemies, which the novice ultimate reads, and
	 * Fighter and Cleric as preferred classes on the base Hero.
	 */
	public Hero_Paladin(int id, String name, int sourceLevel)
	{
		super(id, name, "Crusader", "Paladin", sourceLevel, RenderObjects.HERO_PALADIN_TEXTURE, RenderObjects.HERO_PALADIN_TEXTUREREGION_BIG,
				RenderObjects.HERO_PALADIN_TEXTURE_DOWN, RenderObjects.HERO_PALADIN_TEXTURE_SEL);
		vPreferredEnemies.add(MonsterMember.SKELETON);
		vPreferredEnemies.add(MonsterMember.GOBLIN);
		
		vPreferredClass.add(PartyMember.FIGHTER);
		vPreferredClass.add(PartyMember.CLERIC);
		
		// Both specialities are passive, so both passive toggles are switched on at construction.
		super.setbExpertSpecialityPassiveToggle(true);
		super.setbNoviceSpecialityPassiveToggle(true);
	}
	
	@Override
	public String getBasicDescriptionString()
	{
		return "Fighters and clerics act the same under this hero. Once per delve the hero itself can be used as a fighter or cleric. Once an expert, this hero can defeat all monsters, open all chests, quaff all potions and remove all boss tokens.";
	}
	
	/**
	 * Builds zero, one or two rule lines. Any level other than NOVICE gets the expert text, and a
	 * heroFunction matching none of the three constants returns an empty vector.
	 */
	@Override
	public Vector<String> getSpecialAbilityRulesStringForLevel(int level, int heroFunction)
	{
		Vector<String> vString = new Vector<String>();
		
		if(level == Hero.NOVICE)
		{
			if(heroFunction == Hero.HERO_FUNCTION_SPECIALITY)
			{
				vString.add("Speciality - Fighters can battle Skeletons as if they were clerics, additionally, Clerics can battle Goblins as if they were Fighters. (Passive)");
			}
			else if(heroFunction == Hero.HERO_FUNCTION_ULTIMATE )
			{
				vString.add("Ultimate - Once per delve, the Hero can be used as a fighter or cleric, click Ultimate action button to use.");
			}
			else if(heroFunction == Hero.HERO_FUNCTION_BOTH )
			{
				vString.add("Speciality - Fighters can battle Skeletons as if they were clerics, additionally, Clerics can battle Goblins as if they were Fighters. (Passive)");
				vString.add("Ultimate - Once per delve, the Hero can be used as a fighter or cleric, click Ultimate action button to use.");
			}
		}
		else
		{	
			if(heroFunction == Hero.HERO_FUNCTION_SPECIALITY)
			{
				vString.add("Speciality - Fighters can battle Skeletons as if they were clerics, additionally, Clerics can battle Goblins as if they were Fighters. (Passive)");
			}
			else if(heroFunction == Hero.HERO_FUNCTION_ULTIMATE )
			{
				vString.add("Ultimate - Discard one treasure to defeat all monsters, open all chests, and quaff all potions and discard all boss tokens. This does not count as defeating the dragon and no treasure may be drawn. Treasure from the chests is kept though.");
			}
			else if(heroFunction == Hero.HERO_FUNCTION_BOTH )
			{
				vString.add("Speciality - Fighters can battle Skeletons as if they were clerics, additionally, Clerics can battle Goblins as if they were Fighters. (Passive)");
				vString.add("Ultimate - Discard one treasure to defeat all monsters, open all chests, and quaff all potions and discard all boss tokens. This does not count as defeating the Boss and no treasure may be drawn. Treasure from the chests is kept though.");
			}
		}
		
		return vString;
	}
	
	// No code needed. These are the passive abilities
	
	public void doNoviceSpecialityAction(final Dungeon parentScreen)
	{
		// Nothing special here, novice and expert are same
		bNovice_specialityUsed = true;
	}
	
	/**
	 * Only records that the expert speciality was used; the passive rules need no action here.
	 */
	public void doExpertSpecialityAction(final Dungeon parentScreen)
	{
		// Nothing special here, novice and expert are same
		bExpert_specialityUsed = true;
	}
	
	/**
	 * First step of the expert ultimate: asks which treasure to give up, and leaves the rest to
	 * the dialog's confirm callback.
	 */
	void OhMyGawd(final Dungeon parentScreen)
	{
		// With no treasure no dialog opens, so nothing changes and the expert ultimate stays
		// unused.
		if(Dungeon.vTreasure.size() > 0) { // Must have treasure to discard
			TreasureSelectionDialog dlgList = new TreasureSelectionDialog(
	        		parentScreen,
	    			"Which treasure to sacrifice?",
		        	Roll.getSkin(),
		        	Dungeon.vTreasure)
			{
				protected void resultOkay(Object object){
					Treasure t;
					// Only the first selected treasure is sacrificed.
					t = this.getSelectedList().get(0); // Get the first selected element
					// The sacrifice is removed before continueOhMyGawd adds treasure from chests.
					Dungeon.vTreasure.remove(t); // One remove calls.
					continueOhMyGawd(parentScreen); // Put this all in one neck place.
					// The used flag is set only on confirm, so cancelling the picker keeps the
					// expert ultimate available.
					Hero_Paladin.this.setbExpert_ultimateUsed(true);
					// Models are refreshed before the party buttons are rebuilt and enabled for
					// the current game state.
					parentScreen.updateModelsAndViews(Roll.currentLevel);
					parentScreen.setupPartyButtonElements();
					parentScreen.enableButtonsBasedOnState(Roll.currentGameState);
				}
			};

			dlgList.setPosition(150, 150);
			parentScreen.getUI().addActor(dlgList);
			dlgList.setModal(true);
		}
	}
	
	/**
	 * Clears the dungeon in a fixed order: fighting monsters first, then potions, chests and boss
	 * tokens.
	 */
	private void continueOhMyGawd(final Dungeon parentScreen)
	{
		// Only Goblins, Skeletons and Oozes die here; potions and chests are handled by the loops
		// below.
		for(MonsterDice element : Dungeon.vMonsters)
		{ // Kill all monsters
			if(element.getCurrRole() == MonsterMember.GOBLIN || element.getCurrRole() == MonsterMember.SKELETON || element.getCurrRole() == MonsterMember.OOZE){  
				element.updateStatus(Status.DEAD);
			}
		}
		
		// Dead or used party dice are the ones a potion could revive, so they cap how many potions
		// are quaffed.
		int numPartyMembersUsed = 0;
		for(PartyDice element : Dungeon.vParty)
		{
			if(element.getCurrStatus() == Status.DEAD || element.getCurrStatus() == Status.USED)
			{
				numPartyMembersUsed++;
			}
		}
		
		// Quaff potions, but only as many as there are companions to revive
		if(numPartyMembersUsed != 0) { // Must have used dudes to revive with
			// Example: two used party dice and three potions quaff two potions, and the third
			// potion stays alive.
			int counter = 0; // Used to track how many revived
			for(MonsterDice element : Dungeon.vMonsters)
			{
				if(element.getCurrRole() == MonsterMember.POTION )
				{  
					if(counter < numPartyMembersUsed) // Only if we can actually revive
					{
						element.updateStatus(Status.DEAD); // Get rid of potions (Doesn't distiguish btwet Boss token and normal pots
						// Each quaffed potion opens its own revive dialog, built from the button
						// of the first dead party member, and counts one potion drunk in the
						// stats.
						JPartyButton btn = parentScreen.getButtonForPartyId(parentScreen.getIdForFirstDeadPartyMember());
						Roll.gameStats.addPotionsDrunk();
						PotionActionDialog dlgList = new PotionActionDialog(parentScreen,"Which companions to revive?",Roll.getSkin(), btn.getPartyElement(),Dungeon.vParty);
						dlgList.setPosition(150, 150);
						parentScreen.getUI().addActor(dlgList);
						dlgList.setModal(true);
						counter++;
					}
				}
			}
		}
		
		// Now open all chests
		for(MonsterDice element : Dungeon.vMonsters)
		{  // Get rid of chests, giving treasure for each
			// Each chest yields one treasure through giveTreasure(-1).
			if(element.getCurrRole() == MonsterMember.CHEST ) {  
				element.updateStatus(Status.DEAD);
				parentScreen.giveTreasure(-1);
			}	
		}
		
		// Remove Dragon Tokens
		while(Dungeon.vDragons.size() > 0) {
			// Removes index 0 until the list is empty, discarding every boss token.
			Dungeon.vDragons.remove(0); 
		}
	}
	
	/**
	 * Once per delve, and only in the MONSTER_PHASE_KILL state, lets the player pick one monster
	 * die to defeat.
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
								// A preferred enemy clears its whole type. Example: with three
								// Goblins and an Ooze, picking a Goblin kills all three Goblins
								// and leaves the Ooze.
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
									// Any other role kills only the picked die, matched by
									// reference, not by role.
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
						Hero_Paladin.this.setbNovice_ultimateUsed(true);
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
				// Outside combat only a warning shows, its result handler does nothing, and the
				// ultimate stays unused.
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
	 * The used flag is set later, by the treasure dialog's confirm callback, not here.
	 */
	public void doExpertUltimateAction(final Dungeon parentScreen)
	{
		if(!isbExpert_ultimateUsed()){
			OhMyGawd(parentScreen); // Don't recommend clicked if you canceled the dialog	 
		}
	}
}
