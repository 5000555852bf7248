/*
 * Models one party die, which carries a role (rolled or passed in), a status, an id and an
 * optional treasure. Rules text, preferred enemy, icons and display name are each chosen by a
 * chain of equality tests on the current role. Each chain ends in a fallback (the Scroll value,
 * NONE, an empty string or an empty vector), so a role that matches no test, including null, lands
 * there. When treasure is set, the icon and name methods show the gold icon and the treasure's
 * text in place of the role, whatever the status.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.graphics.Texture;
import com.me.Roll.Game.MemberEnums.MonsterMember;
import com.me.Roll.Game.MemberEnums.PartyMember;
import com.me.Roll.Game.MemberEnums.Status;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.View.RenderObjects;

import java.util.Vector;

public class PartyDice extends Dice {

	/**
	 * Set only through setCurrRole, which does no check, so null is accepted and every role chain
	 * then takes its fallback.
	 */
	private PartyMember currRole;
	Status currStatus;
	int id;
	/**
	 * Null unless the three-argument constructor supplied it; while it is non-null it overrides
	 * the role in every icon and in the display name.
	 */
	Treasure treasure;
	
	public PartyDice(int id) {
		this.id = id;
		setCurrRole(getDiceRoll());
		setCurrStatus(Status.ALIVE);
	}
	
	public PartyDice(int id, PartyMember newRole) {
		this.id = id;
		setCurrRole(newRole);
		setCurrStatus(Status.ALIVE);
	}
	
	public PartyDice(int id, PartyMember newRole, Treasure newLoot) {
		this.id = id;
		setCurrRole(newRole);
		setCurrStatus(Status.ALIVE);
		this.treasure = newLoot;
	}
	
	@Override
	public String toString() {
		
		// Only USED adds the suffix, so a used Rogue prints Rogue(USED). An ALIVE or any other
		// status prints the bare name, and a treasure holder prints the treasure's text.
		if (Status.USED == getCurrStatus()) {
			return new String(getStringCurrentRole() + "(USED)");
		} else {
			return getStringCurrentRole();
		}
		
	}
	
	public int getID() {
		return id;
	}
	
	public void setToUsed() {
		setCurrStatus(Status.USED);
	}
	
	public void updateStatus(Status newStatus) {
		setCurrStatus(newStatus);
	}
	
	public Status getStatus() {
		return getCurrStatus();
	}
	
	public PartyMember getCurrRole() {
		return currRole;
	}
	
	/**
	 * Builds a fresh vector on each call. The tests are separate ifs, but a die holds one role, so
	 * at most one block adds lines; a role not listed, or null, returns an empty vector.
	 */
	public Vector<String> getPartyMemberRules() {
		Vector<String> rulez = new Vector<String>();
		if (getCurrRole() == PartyMember.CHAMPION) {
			rulez.add(new String("A mighty Champion, finely honed in the art of adventuring and combat."));
			rulez.add(new String("This party member can kill any single group of monsters, or any single monster."));
			rulez.add(new String("They can also open any number of chests, the same as a rogue. "));
			rulez.add(new String("These skills make this companion extremely desirable to have in your group."));
		} 
		if (getCurrRole() == PartyMember.FIGHTER) {
			rulez.add(new String("A fierce warrior, trained in combat, and proficient will many weapons, he can kill any single group of Goblins, or any single monster."));
			rulez.add(new String("A fighter is often best matched against goblins, and makes a poor choice for opening chests."));
		} 
		if (getCurrRole() == PartyMember.ROGUE) {
			rulez.add(new String("A specialized individual, adept at sneaking and opening chests."));
			rulez.add(new String("This party member can open any number of chests, or kill any single monster."));
			rulez.add(new String("He makes a poor warrior, but he is capable of defending himself, and fighting against individual enemies capably."));
		} 
		if (getCurrRole() == PartyMember.CLERIC) {
			rulez.add(new String("A holy warrior, sent to cleanse the world of the undead scourge."));
			rulez.add(new String("He is specialized at killling any single group of Skeletons, or kill any other single monster."));
			rulez.add(new String("This companion is required to defeat the Skeleton Lord. "));
		} 
		if (getCurrRole() == PartyMember.MAGE) {
			rulez.add(new String("A shadowy arch-mage from the Academy, who knows what they know, or why the Academy sends them into dungeons, but they are great at eliminating any single group of Oozes, or killling any other single monster."));
		} 
		
		if (getCurrRole() == PartyMember.SCROLL) {
			rulez.add(new String("This special companion allows you to reselect the current group of party members and"));
			rulez.add(new String("in addition; the current group of monsters(not including boss monsters)"));
		} 
		
		return rulez;
	}
	
	/**
	 * Walks the roles in the same order as getPreferredEnemyString, and the two must stay in step.
	 * CHAMPION gives ALL, and SCROLL or any unlisted role gives NONE.
	 */
	public MonsterMember getPreferredEnemy() {
		return (getCurrRole() == PartyMember.CHAMPION)?MonsterMember.ALL: (getCurrRole() == PartyMember.FIGHTER)?MonsterMember.GOBLIN:
			(getCurrRole() == PartyMember.ROGUE)?MonsterMember.CHEST :  (getCurrRole() == PartyMember.CLERIC)?MonsterMember.SKELETON : 
				(getCurrRole() == PartyMember.MAGE)?MonsterMember.OOZE : MonsterMember.NONE;
	}
	
	public String getPreferredEnemyString() {
		return (getCurrRole() == PartyMember.CHAMPION)?"ALL": (getCurrRole() == PartyMember.FIGHTER)?"Goblin":
			(getCurrRole() == PartyMember.ROGUE)?"Chest" :  (getCurrRole() == PartyMember.CLERIC)? "Skeleton" : 
				(getCurrRole() == PartyMember.MAGE)?"Ooze" : "";
	}
	
	/**
	 * The treasure test comes first, so a die with loot shows the gold icon even when its role is
	 * Champion. With no loot, an unmatched role falls to the scroll texture.
	 */
	public Texture getIconForCurrentRole()  {
		return (treasure != null? RenderObjects.TREASURE_GOLD_ICON : (getCurrRole() == PartyMember.CHAMPION)? RenderObjects.PARTY_CHAMPION_TEXTURE: (getCurrRole() == PartyMember.FIGHTER)? RenderObjects.PARTY_FIGHTER_TEXTURE:
			(getCurrRole() == PartyMember.ROGUE)? RenderObjects.PARTY_ROGUE_TEXTURE :  (getCurrRole() == PartyMember.CLERIC)? RenderObjects.PARTY_CLERIC_TEXTURE : 
				(getCurrRole() == PartyMember.MAGE)? RenderObjects.PARTY_MAGE_TEXTURE : RenderObjects.PARTY_SCROLL_TEXTURE);
	}
	
	/**
	 * Makes a three-way choice: loot gives the gold icon, an ALIVE die gives its role's down
	 * texture, and any other status, such as USED, gives the unused texture whatever the role.
	 */
	public Texture getIconForCurrentRoleDown()  {
		return (treasure != null?RenderObjects.TREASURE_GOLD_ICON : (getCurrStatus() == Status.ALIVE)?((getCurrRole() == PartyMember.CHAMPION)? RenderObjects.PARTY_CHAMPION_DOWN_TEXTURE: (getCurrRole() == PartyMember.FIGHTER)? RenderObjects.PARTY_FIGHTER_DOWN_TEXTURE:
			(getCurrRole() == PartyMember.ROGUE)? RenderObjects.PARTY_ROGUE_DOWN_TEXTURE :  (getCurrRole() == PartyMember.CLERIC)? RenderObjects.PARTY_CLERIC_DOWN_TEXTURE : 
				( getCurrRole() == PartyMember.MAGE)? RenderObjects.PARTY_MAGE_DOWN_TEXTURE : RenderObjects.PARTY_SCROLL_DOWN_TEXTURE): RenderObjects.PARTY_UNUSED_TEXTURE);
	}	
	
	public Texture getIconForCurrentRoleSelected()  {
		return (treasure != null?  RenderObjects.TREASURE_GOLD_ICON : (getCurrRole() == PartyMember.CHAMPION)? RenderObjects.PARTY_CHAMPION_SEL_TEXTURE: (getCurrRole() == PartyMember.FIGHTER)? RenderObjects.PARTY_FIGHTER_SEL_TEXTURE:
			(getCurrRole() == PartyMember.ROGUE)? RenderObjects.PARTY_ROGUE_SEL_TEXTURE :  (getCurrRole() == PartyMember.CLERIC)? RenderObjects.PARTY_CLERIC_SEL_TEXTURE : 
				(getCurrRole() == PartyMember.MAGE)? RenderObjects.PARTY_MAGE_SEL_TEXTURE : RenderObjects.PARTY_SCROLL_SEL_TEXTURE);
	}

	/**
	 * Feeds toString. The role names here are the strings getRollForString accepts back, so a
	 * Cleric round-trips as Cleric.
	 */
	public String getStringCurrentRole()  {
		return (treasure != null? treasure.toString() : (getCurrRole() == PartyMember.CHAMPION)? "Champion": (getCurrRole() == PartyMember.FIGHTER)? "Fighter":
			(getCurrRole() == PartyMember.ROGUE)? "Rogue" :  (getCurrRole() == PartyMember.CLERIC)? "Cleric" : 
				(getCurrRole() == PartyMember.MAGE)? "Mage" : "Scroll");
	}

	/**
	 * The comparison ignores case, so mage maps to MAGE. Any string matching no name, including
	 * the empty one, becomes SCROLL, and a null argument throws NullPointerException because the
	 * method is called on it.
	 */
	public PartyMember getRollForString(String val)  {
		return (val.compareToIgnoreCase("Champion")  == 0)? PartyMember.CHAMPION: (val.compareToIgnoreCase("Fighter")  == 0)? PartyMember.FIGHTER:
			(val.compareToIgnoreCase("Rogue")  == 0)? PartyMember.ROGUE :  (val.compareToIgnoreCase("Cleric")  == 0)? PartyMember.CLERIC : 
				(val.compareToIgnoreCase("Mage")  == 0)? PartyMember.MAGE : PartyMember.SCROLL  ;
	}
	
	/**
	 * Maps the inherited roll as 1 Champion, 2 Fighter, 3 Rogue, 4 Cleric and 5 Mage, with any
	 * other value giving Scroll, so a roll of 6 yields SCROLL.
	 */
	public PartyMember getDiceRoll() {
		int val = super.rollDice();
		return (val ==1)? PartyMember.CHAMPION : (val ==2)? PartyMember.FIGHTER :
			(val ==3)? PartyMember.ROGUE :  (val ==4)? PartyMember.CLERIC : 
				(val ==5)? PartyMember.MAGE : PartyMember.SCROLL ;
	}
	
	public void setCurrRole(PartyMember currRole) {
		this.currRole = currRole;
	}


	public Status getCurrStatus() {
		return currStatus;
	}

	/**
	 * setToUsed and updateStatus both route through this setter.
	 */
	public void setCurrStatus(Status currStatus) {
		this.currStatus = currStatus;
	}
	
}
