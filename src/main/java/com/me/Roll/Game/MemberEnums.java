/*
 * Shared constants only: the enums used across the game model and six ten-entry string tables, the
 * names and descriptions for each dungeon.
 */
package com.me.Roll.Game;

/**
 * The enums shared by the game model, and the names and descriptions of the ten levels of each of
 * the three dungeons (index i is level i+1).
 */
public class MemberEnums {

	/**
	 * Phases of play; Roll.currentGameState holds one, and HelpInfoMessageState picks its help
	 * lines from the monster, loot and other phases.
	 */
	public static enum GameState {
		MENU,
		MONSTER_PHASE_SCROLL,
		MONSTER_PHASE_HERO,
		MONSTER_PHASE_KILL,
		LOOT_PHASE_CHEST,
		LOOT_PHASE_POTION,
		DRAGON_PHASE_FIGHT,
		DRAGON_PHASE_TREASURE,
		REGROUP_PHASE_NEXT_LEVEL,
		REGROUP_PHASE_RETIRE,
		REGROUP_PHASE_PARTY_USED,
		REGROUP_PHASE_PARTY_FLEE,
		REGROUP_PHASE_NO_MORE_DUNGEON,
		REGROUP_PHASE_FORCED_RETIREMENT;
	}

	public static enum MonsterMember {
		/**
		 * MonsterDice only ever rolls the first six; ALL and NONE never come from its random
		 * constructor.
		 */
		GOBLIN, SKELETON, OOZE, CHEST, POTION, DRAGON, ALL, NONE;
	}

	public static enum PartyMember {
		CHAMPION, FIGHTER, ROGUE, CLERIC, MAGE, SCROLL, TREASURE_TYPE;
	}

	public static enum Status {
		/**
		 * MonsterDice starts chests and potions as INANIMATE and every other role as ALIVE;
		 * companions spent in a boss fight show USED in BossTest.
		 */
		ALIVE, DEAD, USED, INANIMATE;
	}

	/**
	 * Level names of the delve whose boss is the Ogre; level 1 reads index 0, and an index of 10
	 * or more throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] dungeonNamesOgre = {
		"The Goblin Warren", "Muddy Tunnels", "The Gnawed Bones", "Old Mine Shaft", "The Smoking Caves",
		"Goblin Market", "The Dripping Halls", "Broken Bridge", "The Ogre's Larder", "The Ogre's Den" };

	public static String[] dungeonNamesSkeletonLord = {
		"The Forgotten Crypt", "Halls of the Dead", "The Bone Chapel", "Ossuary Stairs", "The Flooded Tombs",
		"Catacomb Maze", "The Silent Vault", "Chamber of Chains", "The Black Altar", "Throne of the Skeleton Lord" };

	public static String[] dungeonNamesDragon = {
		"The Scorched Gate", "Ash Fields", "The Melted Stair", "Cinder Halls", "The Burning Deep",
		"Obsidian Galleries", "The Glowing Rift", "Hall of Scales", "The Gold Hoard", "The Dragon's Lair" };

	/**
	 * BeginDelveTest expects entry 0 in the intro text of delve 1, level 1; the last entry names
	 * the two-companion rule that BossTest checks for the Ogre.
	 */
	public static String[] dungeonDescriptionOgre = {
		"Goblins have dug their burrows here. An easy start for a fresh party.",
		"Mud slows every step. Watch for goblins in the side passages.",
		"Bones litter the floor; something larger than a goblin feeds down here.",
		"An abandoned mine where skeletons still guard the old workings.",
		"Smoke hides the monsters until they are upon you.",
		"The goblins trade their loot here, and guard it with their best.",
		"Oozes drip from the ceiling. A mage would be welcome.",
		"A rotten bridge over a chasm. Many monsters gather on the far side.",
		"The ogre keeps its food here, and its food fights back.",
		"The ogre waits in its den. Bring two strong companions." };

	/**
	 * Its last entry states the cleric rule that BossTest checks against the Skeleton Lord.
	 */
	public static String[] dungeonDescriptionSkeleton = {
		"A crypt full of restless skeletons. Clerics will earn their keep.",
		"Long halls lined with coffins, some of them open.",
		"A chapel built from bones, where the dead still pray.",
		"Narrow stairs down into the ossuary, and an elite skeleton on guard.",
		"Water has flooded the tombs, and oozes thrive in it.",
		"A maze of catacombs. It is easy to lose companions here.",
		"A sealed vault whose guardians never sleep.",
		"Chains hang from every wall, and something rattles them.",
		"The Skeleton Lord's servants gather at the black altar.",
		"The Skeleton Lord sits on its throne. Only a cleric can face it." };

	/**
	 * Its last entry states the rule, checked in BossTest, that the Dragon needs three companions
	 * of different kinds.
	 */
	public static String[] dungeonDescriptionDragon = {
		"The gate to the dragon's mountain, still warm from its breath.",
		"Fields of ash where careless adventurers left their treasure.",
		"Stone stairs melted into ramps by dragon fire.",
		"Halls full of cinders, and the dragon's minions close by.",
		"The heat grows with every step down.",
		"Black glass walls reflect the monsters that stalk you.",
		"A glowing rift splits the floor; monsters climb out of it.",
		"Shed scales cover the floor of this hall.",
		"Gold piled to the ceiling, and the dragon is never far from its gold.",
		"The dragon's lair. Three different companions are needed to win." };
}
