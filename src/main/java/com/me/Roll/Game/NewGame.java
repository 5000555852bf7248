/*
 * Builds the starting state for a new game: a roster of eight novice heroes, a default high-score
 * table when none exists yet, and thirty dungeon levels split over three areas. The constructor
 * runs three builders in a fixed order. Heroes go into this object's own vector. The scores and
 * dungeon levels are written into collections owned by the parent Roll object: the scoring
 * object's vPreviousScores and vDungeonLevels. initNewGameScreen empties and refills the hero
 * roster, rebuilds the UI, and switches the global game state to MENU.
 */
package com.me.Roll.Game;

import static com.me.Roll.Game.MemberEnums.dungeonNamesDragon;
import static com.me.Roll.Game.MemberEnums.dungeonNamesOgre;
import static com.me.Roll.Game.MemberEnums.dungeonNamesSkeletonLord;

import com.me.Roll.Game.Acheivement.Acheivement;
import com.me.Roll.Game.Acheivement.Acheivement_SkillsToPayTheBills;
import com.me.Roll.Game.Acheivement.Acheivement_Slaughter;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Game.Hero.Hero_Enchantress;
import com.me.Roll.Game.Hero.Hero_HalfGoblin;
import com.me.Roll.Game.Hero.Hero_Knight;
import com.me.Roll.Game.Hero.Hero_Mercenary;
import com.me.Roll.Game.Hero.Hero_Minstrel;
import com.me.Roll.Game.Hero.Hero_Occultist;
import com.me.Roll.Game.Hero.Hero_Paladin;
import com.me.Roll.Game.Hero.Hero_Spellsword;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.MemberEnums.MonsterMember;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Roll;

import java.util.Vector;

/**
 * Contains gameplay objects that will be used in a new game.
 */
public class NewGame {

	/**
	 * Selectable heroes for the next delve. generateHeroesForDelving appends eight per call and
	 * never clears, so any refill must empty this vector first or the roster grows to sixteen,
	 * twenty-four and so on.
	 */
	private Vector<Hero> vHeroes = new Vector<Hero>();
	/**
	 * Shared game object supplying the UI, renderer, scoring object, profile service and dungeon
	 * list; the constructor dereferences it at once, so it must not be null.
	 */
	private Roll parentScreen;
	
	/**
	 * createBasicTopScores only writes defaults when the scoring object's list is empty at this
	 * moment, so any scores loaded before this object is built decide whether the defaults appear.
	 */
	public NewGame(Roll parent) {
		this.parentScreen = parent;
		generateHeroesForDelving();
		createBasicTopScores();
		createDungeons();
	}
	
	/**
	 * Clears out any old heroes so that we're prepared to start
	 * a new game.
	 */
	public void initNewGameScreen() {
		
		// Clear out any previously-selected heroes
		vHeroes.removeAllElements();
		
		// Runs after removeAllElements above, so the roster is exactly the eight fresh heroes
		// rather than old ones plus new.
		generateHeroesForDelving();
		
		// reset the ui to refresh the new game screen
		parentScreen.ui.clear();
		// The UI is cleared and stepped once before the renderer adds its actors back, so the new
		// game screen is rebuilt from scratch.
		parentScreen.ui.act();
		// Adds the new game screen's actors again after the clear above.
		parentScreen.newGameScreenRenderer.addActors();
		
		// show the new game menu
		Roll.currentGameState = GameState.MENU;
		
	}
	
	/**
	 * Returns the live field, not a copy, so callers that add or remove heroes change this roster
	 * directly.
	 */
	public Vector<Hero> getHeroVector() {
		return vHeroes;
	}
	
	/**
	 * Appends one hero per class in a fixed order, each with its class key, a display name and
	 * Hero.NOVICE rank; callers that need a clean roster must clear vHeroes first.
	 */
	private void generateHeroesForDelving() {
		vHeroes.add(new Hero_Paladin(Hero.PALADIN_KEY, "Roger", Hero.NOVICE));
		vHeroes.add(new Hero_Occultist(Hero.OCCULTIST_KEY, "Kayla", Hero.NOVICE));
		vHeroes.add(new Hero_Enchantress(Hero.ENCHANTRESS_KEY, "Sarah", Hero.NOVICE));
		vHeroes.add(new Hero_HalfGoblin(Hero.HALFGOBLIN_KEY, "Graxnor", Hero.NOVICE));
		vHeroes.add(new Hero_Spellsword(Hero.SPELLSWORD_KEY, "Gyweldyn", Hero.NOVICE));
		vHeroes.add(new Hero_Knight(Hero.KNIGHT_KEY, "Sir Kelow", Hero.NOVICE));
		vHeroes.add(new Hero_Mercenary(Hero.MERCENARY_KEY, "Loras", Hero.NOVICE));
		vHeroes.add(new Hero_Minstrel(Hero.MINSTREL_KEY, "Finhel", Hero.NOVICE));
	}
	
	/**
	 * If our high scores don't exist, we'll ensure a basic set of scores exists.
	 */
	private void createBasicTopScores() {
		
		// Make high scores if the game hasn't loaded any.
		if(parentScreen.getScoringObject().vPreviousScores.size() == 0) {	
			// Logged only when defaults are built, which also marks the one path that calls
			// persist below.
			System.out.println("Creating high scores.");
			
			// A list of acheivements we'll need
			Vector<Acheivement> vAcheivements = null;
			
			// 1. Easy Mode
			
			vAcheivements = new Vector<Acheivement>();
			// The Champion rows of each difficulty are the only ones handed two achievements.
			vAcheivements.add(new Acheivement_SkillsToPayTheBills(Acheivement.STR_SKILLS_TO_PAY_BILLS));
			vAcheivements.add(new Acheivement_Slaughter(Acheivement.STR_SLAUGHTER));
			
			// EASY MODE
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Champion", Roll.eval_GoEasyOnMe, 5, 20, vAcheivements));
			// Rows without achievements pass null instead of an empty vector.
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Fighter", Roll.eval_GoEasyOnMe, 2, 15, null));
			
			// A fresh vector is built here instead of clearing the old one, so the list already
			// handed to the Champion row is left untouched.
			vAcheivements = new Vector<Acheivement>();
			vAcheivements.add(new Acheivement_SkillsToPayTheBills(Acheivement.STR_SKILLS_TO_PAY_BILLS));
			// Within each difficulty the last number steps down by rank: 20, 15, 10, 7, 5 for
			// Champion, Fighter, Mage, Cleric and Rogue.
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Mage", Roll.eval_GoEasyOnMe, 1, 10, vAcheivements));
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Cleric", Roll.eval_GoEasyOnMe, 2, 7, null));
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Rogue", Roll.eval_GoEasyOnMe, 2, 5, null));
			
			
			// 2. Medium mode
			
			Vector<Acheivement> vAcheivementsMedium = new Vector<Acheivement>();
			vAcheivementsMedium.add(new Acheivement_SkillsToPayTheBills(Acheivement.STR_SKILLS_TO_PAY_BILLS));
			vAcheivementsMedium.add(new Acheivement_Slaughter(Acheivement.STR_SLAUGHTER));
			
			// MEDIUM MODE
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Champion", Roll.eval_HintOfChallenge, 5, 20, vAcheivementsMedium));
			// The medium block repeats the easy rows with the same names and numbers, changing
			// only the difficulty value, giving five rows per difficulty and fifteen in all.
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Fighter", Roll.eval_HintOfChallenge, 2, 15, null));
			
			// As in easy mode, a new vector keeps the medium Champion's list separate from the
			// medium Mage's.
			vAcheivementsMedium = new Vector<Acheivement>();
			vAcheivementsMedium.add(new Acheivement_SkillsToPayTheBills(Acheivement.STR_SKILLS_TO_PAY_BILLS));
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Mage", Roll.eval_HintOfChallenge, 1, 10, vAcheivementsMedium));
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Cleric", Roll.eval_HintOfChallenge, 2, 7, null));
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Rogue", Roll.eval_HintOfChallenge, 2, 5, null));
			
			
			// 3. Hard mode
			
			Vector<Acheivement> vAcheivementsHard = new Vector<Acheivement>();
			vAcheivementsHard.add(new Acheivement_SkillsToPayTheBills(Acheivement.STR_SKILLS_TO_PAY_BILLS));
			vAcheivementsHard.add(new Acheivement_Slaughter(Acheivement.STR_SLAUGHTER));
			
			// HARD MODE
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Champion", Roll.eval_FateIsUnfair, 5, 20, vAcheivementsHard));
			// The hard block again reuses the same names and numbers, now with
			// Roll.eval_FateIsUnfair.
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Fighter", Roll.eval_FateIsUnfair, 2, 15, null));
			
			Vector<Acheivement> vAcheivementsHard2 = new Vector<Acheivement>();
			vAcheivementsHard2.add(new Acheivement_Slaughter(Acheivement.STR_SLAUGHTER));
			// Unlike the easy and medium Mage rows, the hard Mage row carries Slaughter rather
			// than SkillsToPayTheBills.
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Mage", Roll.eval_FateIsUnfair, 1, 10, vAcheivementsHard2));
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Cleric", Roll.eval_FateIsUnfair, 2, 7, null));
			parentScreen.getScoringObject().vPreviousScores.add(new RankingScore("Rogue", Roll.eval_FateIsUnfair, 2, 5, null));
			
			// save changes we just made
			parentScreen.getProfileService().persist();
		}
		
	}
	
	/**
	 * This creates "maps" (dungeon levels) a player can delve in.
	 */
	private void createDungeons() {
		
		// Emptying the shared list first means repeated calls rebuild the thirty levels instead of
		// appending duplicates.
		parentScreen.vDungeonLevels.removeAllElements();
		
		
		/* CREATE GOBLY DUNGEONS */
		// These vectors will say what monsters will be on the first few levels
		Vector<MonsterDice> vLevel1Monsters = new Vector<MonsterDice>();
		// Every die takes its id from a separate Treasure.getNextId() call, so the number of ids
		// drawn equals the number of dice built; the trailing true appears only on some dice and
		// is left off elsewhere.
		vLevel1Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.GOBLIN, true));
		vLevel1Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.GOBLIN));
		vLevel1Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.CHEST));
		
		// The first "area" in our game starts at level 1.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesOgre[0], 1, 1, null, 5, vLevel1Monsters));
		// Arguments are the name, the area number (1 to 3), the level within the area (1 to 10),
		// null, a count that falls 5, 4, 3, 2, 1 over levels 1 to 5 and stays 0 afterward, and an
		// optional monster list; levels without a list use the five-argument form.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesOgre[1], 1, 2, null, 4));
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesOgre[2], 1, 3, null, 3));
		
		// The list suffix follows the names-array index, not the level number: vLevel3Monsters is
		// paired with dungeonNamesOgre[3], which is level 4.
		Vector<MonsterDice> vLevel3Monsters = new Vector<MonsterDice>();
		vLevel3Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.GOBLIN, true));
		vLevel3Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.SKELETON, true));
		vLevel3Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.POTION));
		
		// Each names array is read at indexes 0 through 9, so each must hold at least ten entries
		// or an ArrayIndexOutOfBoundsException stops construction.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesOgre[3], 1, 4, null, 2, vLevel3Monsters));
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesOgre[4], 1, 5, null, 1));
		
		Vector<MonsterDice> vLevel5Monsters = new Vector<MonsterDice>();
		vLevel5Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.GOBLIN, true));
		vLevel5Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.GOBLIN, true));
		vLevel5Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.GOBLIN));	
		
		// Level 6 is the first level of this area with a count of 0.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesOgre[5], 1, 6, null, 0, vLevel5Monsters));
		
		Vector<MonsterDice> vLevel6Monsters = new Vector<MonsterDice>();
		vLevel6Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.OOZE));
		vLevel6Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.OOZE));
		
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesOgre[6], 1, 7, null, 0, vLevel6Monsters));
		// Levels 8 and 9 of the first area have no monster list.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesOgre[7], 1, 8, null, 0));
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesOgre[8], 1, 9, null, 0));
		
		// Final level for dungeon
		Vector<MonsterDice> vLevel9Monsters = new Vector<MonsterDice>();
		vLevel9Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));
		vLevel9Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));
		vLevel9Monsters.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));	
		
		// The first area ends at level 10 with three dragon dice.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesOgre[9], 1, 10, null, 0, vLevel9Monsters));
		
		
		/* CREATE DUNGEONS OF SKELETON LORDE */
		Vector<MonsterDice> vLevel1Skeletons = new Vector<MonsterDice>();
		vLevel1Skeletons.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.SKELETON));
		vLevel1Skeletons.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.SKELETON));
		vLevel1Skeletons.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.SKELETON));
		
		// The second area reuses the same level numbers 1 to 10 and is told apart only by the area
		// value 2.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesSkeletonLord[0], 2, 1, null, 5, vLevel1Skeletons));
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesSkeletonLord[1], 2, 2, null, 4));
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesSkeletonLord[2], 2, 3, null, 3));
		
		Vector<MonsterDice> vLevel4Skeletons = new Vector<MonsterDice>();
		vLevel4Skeletons.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.SKELETON, true));
		vLevel4Skeletons.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.CHEST));
		
		// vLevel4Skeletons also follows the index rule: names index 3, level 4.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesSkeletonLord[3], 2, 4, null, 2, vLevel4Skeletons));
		
		Vector<MonsterDice> vLevel5Skeletons = new Vector<MonsterDice>();
		vLevel5Skeletons.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.OOZE, true));
		vLevel5Skeletons.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.OOZE));
		
		// Only the first five levels of this area receive a nonzero count; levels 6 to 9 have
		// neither a count nor a list.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesSkeletonLord[4], 2, 5, null, 1, vLevel5Skeletons));
		
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesSkeletonLord[5], 2, 6, null, 0));	
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesSkeletonLord[6], 2, 7, null, 0));
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesSkeletonLord[7], 2, 8, null, 0));
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesSkeletonLord[8], 2, 9, null, 0));
		
		// Final level for dungeon
		Vector<MonsterDice> vLevel9Skeletons = new Vector<MonsterDice>();
		vLevel9Skeletons.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));
		vLevel9Skeletons.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));
		vLevel9Skeletons.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));	
		
		// Like the first area, the second ends at level 10 with three dragon dice.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesSkeletonLord[9], 2, 10, null, 0, vLevel9Skeletons));
		
		
		/* CREATE DUNGEONS OF THE DRAGON */
		Vector<MonsterDice> vLevel1Dragon = new Vector<MonsterDice>();
		vLevel1Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.POTION));
		
		// The third area gives most of its levels a list, often holding only potions or chests;
		// levels 5 to 7 are the only ones without one.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesDragon[0], 3, 1, null, 5, vLevel1Dragon));
		
		Vector<MonsterDice> vLevel2Dragon = new Vector<MonsterDice>();
		vLevel2Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.CHEST));
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesDragon[1], 3, 2, null, 4, vLevel2Dragon));
		
		Vector<MonsterDice> vLevel3Dragon = new Vector<MonsterDice>();
		vLevel3Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.POTION));
		
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesDragon[2], 3, 3, null, 3, vLevel3Dragon));
		
		Vector<MonsterDice> vLevel4Dragon = new Vector<MonsterDice>();
		vLevel4Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));
		vLevel4Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));
		vLevel4Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));
		
		// The third area brings in dragons as early as level 4, not only on its last level.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesDragon[3], 3, 4, null, 2, vLevel4Dragon));
		
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesDragon[4], 3, 5, null, 1));
		
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesDragon[5], 3, 6, null, 0));
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesDragon[6], 3, 7, null, 0));
		
		Vector<MonsterDice> vLevel7Dragon = new Vector<MonsterDice>();
		vLevel7Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));
		vLevel7Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));
		vLevel7Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON));	
		
		// vLevel7Dragon is paired with names index 7, which is level 8.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesDragon[7], 3, 8, null, 0, vLevel7Dragon));
		
		Vector<MonsterDice> vLevel8Dragon = new Vector<MonsterDice>();
		vLevel8Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.CHEST));
		vLevel8Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.POTION));
		
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesDragon[8], 3, 9, null, 0, vLevel8Dragon));
		
		Vector<MonsterDice> vLevel9Dragon = new Vector<MonsterDice>();
		vLevel9Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.CHEST));
		vLevel9Dragon.add(new MonsterDice(Treasure.getNextId(), 1, MonsterMember.POTION));
		
		// Unlike the other two areas, the final level here holds a chest and a potion rather than
		// three dragons.
		parentScreen.vDungeonLevels.add(new DungeonLevel(dungeonNamesDragon[9], 3, 10, null, 0, vLevel9Dragon));
		
		
	}
	
}
