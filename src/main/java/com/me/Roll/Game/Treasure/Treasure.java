/*
 * Defines the base type for treasure items: each instance holds an id, a display name, a used flag
 * and a type tag, and each subclass supplies its experience value, gold value and rule text. Two
 * static factories build a concrete subclass, one from a numbered roll of 1 to 10 and one from a
 * type tag, and both draw ids from one shared static counter. Three icon getters map the type tag
 * to the normal, pressed or selected texture in RenderObjects. getTreasureForType finds the first
 * item of a given tag in a Vector.
 */
package com.me.Roll.Game.Treasure;

import com.badlogic.gdx.graphics.Texture;
import com.me.Roll.View.RenderObjects;

import java.util.Iterator;
import java.util.Vector;

public abstract class Treasure {

	/**
	 * Tags drive icon choice and generateSpecificTreasure; neither factory builds a subclass for
	 * GOLD or MONSTER_WEAPON, and both of those get the gold icon.
	 */
	public static enum TreasureType {
		AMULET,
		DRAGONSCALE,
		TOWNPORTAL,
		GOLD,
		RING_INVIS,
		HOLY_CHICKEN,
		DRAGON_WEAPON,
		MONSTER_WEAPON,
		DRAGON_HUNTER,
		HOLY_SYMBOL,
		SHRUNKEN_HEAD,
		WAND_OOZE_MELTING;
	}
	
	/**
	 * Set by the caller, normally from getNextId, so ids stay distinct only while every creation
	 * goes through that counter.
	 */
	int id; //unique id
	String name;
	/**
	 * Read by isUsed; Treasure_TownPortal's experience value drops from 2 to 1 once this is true.
	 */
	boolean used = false;
	TreasureType treasureType;
	/**
	 * Static, so one counter is shared by all treasures, and getNextId increments it before
	 * reading it: from the default of 1, the first id handed out is 2.
	 */
	public static int currentMaxID = 1; //initial id on standard game start.

	public Treasure(int id, String name, TreasureType treasureType) {
		this.id = id;
		this.name = name;
		this.treasureType = treasureType;
	}
	
	/**
	 * Linear scan in vector order, so if several items share a tag only the earliest is returned;
	 * returns null for an empty vector or no match, and a null vector throws NullPointerException.
	 */
	public static Treasure getTreasureForType(Vector<Treasure> vTreasures, TreasureType t) {
		for (Treasure treasure : vTreasures) {
			if (treasure.getTreasureType() == t) {
				return treasure;
			}
		}
		return null;
	}
	
	/**
	 * Increments, then returns the new value: currentMaxID 1 gives 2, and the next call gives 3.
	 */
	public static int getNextId() {
		currentMaxID++;
		return currentMaxID;
	}

	@Override
	public String toString() {
		return name;
	}
	
	public int getID() {
		return id;
	}

	boolean isUsed() {
		return used;
	}

	/**
	 * Package-private, so it can only be overridden in this package; every subclass shown returns
	 * 1, except DragonScale, which returns 2, and TownPortal, which returns 2 while unused.
	 */
	abstract int getExperienceLevelForTreasure();
	
	public TreasureType getTreasureType() {
		return treasureType;
	}
	
	/**
	 * Subclasses build a new Vector on each call with one sentence per element, so a caller can
	 * change the result without affecting later calls.
	 */
	public abstract Vector<String> getSpecialAbilityRulesString();
	
	/**
	 * Every subclass shown returns 5.
	 */
	abstract int getGoldValueForTreasure();
	
	/**
	 * Tests the tag in a fixed order, and any tag not listed (GOLD, MONSTER_WEAPON) gets the gold
	 * icon; a new tag must be added to all three icon getters, or it shows the gold icon in the
	 * states it is missing from.
	 */
	public Texture getIconForCurrentRole() {
		return treasureType == TreasureType.AMULET ? RenderObjects.TREASURE_AMULET_TEXTURE : 
			   treasureType == TreasureType.HOLY_CHICKEN ? RenderObjects.TREASURE_DRAGON_BAIT_TEXTURE :
			   treasureType == TreasureType.DRAGON_HUNTER ? RenderObjects.TREASURE_DRAGON_HUNTER_TEXTURE :
			   treasureType == TreasureType.DRAGONSCALE ? RenderObjects.TREASURE_DRAGON_SCALE_TEXTURE :
			   treasureType == TreasureType.HOLY_SYMBOL ? RenderObjects.TREASURE_HOLY_SYMBOL_TEXTURE :
		       treasureType == TreasureType.RING_INVIS ? RenderObjects.TREASURE_RING_INVIS_TEXTURE :
		       treasureType == TreasureType.SHRUNKEN_HEAD ? RenderObjects.TREASURE_SHRUNKEN_HEAD_TEXTURE :
		       treasureType == TreasureType.DRAGON_WEAPON ? RenderObjects.TREASURE_DRAGON_WEAPON_TEXTURE :
		       treasureType == TreasureType.TOWNPORTAL ? RenderObjects.TREASURE_TOWN_PORTAL_TEXTURE :
		       treasureType == TreasureType.WAND_OOZE_MELTING ? RenderObjects.TREASURE_OOZE_WAND_TEXTURE :
		       RenderObjects.TREASURE_GOLD_ICON;
	}
	
	/**
	 * Pressed-state version of the same table; its fallback is the same gold icon, because no
	 * separate down variant is used for it.
	 */
	public Texture getIconForCurrentRoleDown() {
		return treasureType == TreasureType.AMULET ? RenderObjects.TREASURE_AMULET_DOWN_TEXTURE : 
			   treasureType == TreasureType.HOLY_CHICKEN ? RenderObjects.TREASURE_DRAGON_BAIT_DOWN_TEXTURE :
			   treasureType == TreasureType.DRAGON_HUNTER ? RenderObjects.TREASURE_DRAGON_HUNTER_DOWN_TEXTURE :
			   treasureType == TreasureType.DRAGONSCALE ? RenderObjects.TREASURE_DRAGON_SCALE_DOWN_TEXTURE :
			   treasureType == TreasureType.HOLY_SYMBOL ? RenderObjects.TREASURE_HOLY_SYMBOL_DOWN_TEXTURE :
			   treasureType == TreasureType.RING_INVIS ? RenderObjects.TREASURE_RING_INVIS_DOWN_TEXTURE :
			   treasureType == TreasureType.SHRUNKEN_HEAD ? RenderObjects.TREASURE_SHRUNKEN_HEAD_DOWN_TEXTURE :
		       treasureType == TreasureType.DRAGON_WEAPON ? RenderObjects.TREASURE_DRAGON_WEAPON_DOWN_TEXTURE :
		       treasureType == TreasureType.TOWNPORTAL ? RenderObjects.TREASURE_TOWN_PORTAL_DOWN_TEXTURE :
		       treasureType == TreasureType.WAND_OOZE_MELTING ? RenderObjects.TREASURE_OOZE_WAND_DOWN_TEXTURE :
		       RenderObjects.TREASURE_GOLD_ICON;
	}
	
	/**
	 * Selected-state version of the same table, with the same gold fallback.
	 */
	public Texture getIconForCurrentRoleSelected() {
		return treasureType == TreasureType.AMULET ? RenderObjects.TREASURE_AMULET_SEL_TEXTURE : 
			   treasureType == TreasureType.HOLY_CHICKEN ? RenderObjects.TREASURE_DRAGON_BAIT_SEL_TEXTURE :
			   treasureType == TreasureType.DRAGON_HUNTER ? RenderObjects.TREASURE_DRAGON_HUNTER_SEL_TEXTURE :
			   treasureType == TreasureType.DRAGONSCALE ? RenderObjects.TREASURE_DRAGON_SCALE_SEL_TEXTURE :
			   treasureType == TreasureType.HOLY_SYMBOL ? RenderObjects.TREASURE_HOLY_SYMBOL_SEL_TEXTURE :
			   treasureType == TreasureType.RING_INVIS ? RenderObjects.TREASURE_RING_INVIS_SEL_TEXTURE :
			   treasureType == TreasureType.SHRUNKEN_HEAD ? RenderObjects.TREASURE_SHRUNKEN_HEAD_SEL_TEXTURE :
		       treasureType == TreasureType.DRAGON_WEAPON ? RenderObjects.TREASURE_DRAGON_WEAPON_SEL_TEXTURE :
		       treasureType == TreasureType.TOWNPORTAL ? RenderObjects.TREASURE_TOWN_PORTAL_SEL_TEXTURE :
		       treasureType == TreasureType.WAND_OOZE_MELTING ? RenderObjects.TREASURE_OOZE_WAND_SEL_TEXTURE :
		       RenderObjects.TREASURE_GOLD_ICON;
	}
	
	/**
	 * Maps a roll of 1 to 10 to a subclass, and any other value, such as 0 or 11, returns null, so
	 * callers must check the result; only the chosen branch runs, so one id is used per treasure
	 * built, for example tCount 3 builds a Dragon Scale with the next id.
	 */
	public static Treasure generateRandomTreasure(int tCount) {
		System.out.println("You got some treasure." + tCount);
		return 
			tCount  == 1 ? new Treasure_AmuletofYgret(Treasure.getNextId(), "Amulet of Ygret", TreasureType.AMULET) : 
			tCount  == 2 ? new Treasure_HolyChickenOfTransmogrification(Treasure.getNextId(), "Holy Chicken of Transmogrification", TreasureType.HOLY_CHICKEN) : 
		    tCount  == 3 ? new Treasure_DragonScale(Treasure.getNextId(), "Dragon Scale", TreasureType.DRAGONSCALE) : 
		    tCount  == 4 ? new Treasure_TownPortal(Treasure.getNextId(), "Town Portal Scroll", TreasureType.TOWNPORTAL) :
		    tCount  == 5 ? new Treasure_RingOfInvisibility(Treasure.getNextId(), "Ring Of Invisibility", TreasureType.RING_INVIS) :
		    tCount  == 6 ? new Treasure_DragonHunter(Treasure.getNextId(), "Dragon Hunter", TreasureType.DRAGON_HUNTER) : 
		    tCount  == 7 ? new Treasure_SwordOfSlaying(Treasure.getNextId(), "Sword of Slaying", TreasureType.DRAGON_WEAPON) : 
		    tCount  == 8 ? new Treasure_HolySymbol(Treasure.getNextId(), "Holy Symbol of Light", TreasureType.HOLY_SYMBOL) : 
            tCount  == 9 ? new Treasure_ShrunkenHead(Treasure.getNextId(), "Shrunken Head", TreasureType.SHRUNKEN_HEAD) :
            tCount  == 10 ? new Treasure_WandOfOozeMelting(Treasure.getNextId(), "Wand of Ooze Melting", TreasureType.WAND_OOZE_MELTING) :
			null;
	}

	/**
	 * Uses the same name and constructor table keyed by tag, so a display name changed here must
	 * also be changed in generateRandomTreasure; GOLD, MONSTER_WEAPON or a null tag returns null.
	 */
	public static Treasure generateSpecificTreasure(TreasureType treasureType) {
		System.out.println("You got some treasure." + treasureType);
		return 
			treasureType == TreasureType.AMULET ? new Treasure_AmuletofYgret(Treasure.getNextId(), "Amulet of Ygret", TreasureType.AMULET) : 
			treasureType == TreasureType.HOLY_CHICKEN ? new Treasure_HolyChickenOfTransmogrification(Treasure.getNextId(), "Holy Chicken of Transmogrification", TreasureType.HOLY_CHICKEN) : 
		    treasureType == TreasureType.DRAGONSCALE ? new Treasure_DragonScale(Treasure.getNextId(), "Dragon Scale", TreasureType.DRAGONSCALE) : 
		    treasureType == TreasureType.TOWNPORTAL ? new Treasure_TownPortal(Treasure.getNextId(), "Town Portal Scroll", TreasureType.TOWNPORTAL) :
		    treasureType == TreasureType.RING_INVIS ? new Treasure_RingOfInvisibility(Treasure.getNextId(), "Ring Of Invisibility", TreasureType.RING_INVIS) :
		    treasureType == TreasureType.DRAGON_HUNTER ? new Treasure_DragonHunter(Treasure.getNextId(), "Dragon Hunter", TreasureType.DRAGON_HUNTER) : 
		    treasureType == TreasureType.DRAGON_WEAPON ? new Treasure_SwordOfSlaying(Treasure.getNextId(), "Sword of Slaying", TreasureType.DRAGON_WEAPON) : 
		    treasureType == TreasureType.HOLY_SYMBOL ? new Treasure_HolySymbol(Treasure.getNextId(), "Holy Symbol of Light", TreasureType.HOLY_SYMBOL) : 
            treasureType == TreasureType.SHRUNKEN_HEAD ? new Treasure_ShrunkenHead(Treasure.getNextId(), "Shrunken Head", TreasureType.SHRUNKEN_HEAD) :
            treasureType == TreasureType.WAND_OOZE_MELTING ? new Treasure_WandOfOozeMelting(Treasure.getNextId(), "Wand of Ooze Melting", TreasureType.WAND_OOZE_MELTING) :
			null;
	}
}
