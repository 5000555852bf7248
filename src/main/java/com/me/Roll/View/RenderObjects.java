/*
 * Loads the game's images from internal asset files under data/ into public static Texture and
 * TextureRegion fields, so view code can reach each image by name once a RenderObjects has been
 * constructed. The constructor runs five private loaders in turn. Each loader creates its own
 * textures and then cuts named regions out of the shared sheets by pixel rectangles. Fields stay
 * null until the constructor runs, and constructing a second instance replaces the loaded fields
 * with new Texture objects. dispose releases the tavern and dungeon background textures.
 */
package com.me.Roll.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** * RenderObjects class 
 * Contains all the texture and textureregion images for use in rendering.
 *
 */
public class RenderObjects {

	/**
	 * Filled from novice.png by loadHeroTextures, not by the treasure loader. Like the other
	 * fields here, it holds null until a RenderObjects is constructed, so code that reads it
	 * earlier gets null.
	 */
	public static Texture HERO_NOVICE_TEXTURE =  null;
	public static Texture HERO_EXPERT_TEXTURE =  null;
	/**
	 * Treasure images come in triples: the plain image, a Down image and a Sel image. Each is a
	 * separate file and a separate Texture, all loaded in loadTreasureTextures.
	 */
	public static Texture TREASURE_AMULET_TEXTURE =  null;
	public static Texture TREASURE_AMULET_DOWN_TEXTURE =  null;
	public static Texture TREASURE_AMULET_SEL_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_BAIT_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_BAIT_DOWN_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_BAIT_SEL_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_HUNTER_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_HUNTER_DOWN_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_HUNTER_SEL_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_SCALE_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_SCALE_DOWN_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_SCALE_SEL_TEXTURE =  null;
	public static Texture TREASURE_HOLY_SYMBOL_TEXTURE =  null;
	public static Texture TREASURE_HOLY_SYMBOL_DOWN_TEXTURE =  null;
	public static Texture TREASURE_HOLY_SYMBOL_SEL_TEXTURE =  null;
	public static Texture TREASURE_RING_INVIS_TEXTURE =  null;
	public static Texture TREASURE_RING_INVIS_DOWN_TEXTURE =  null;
	public static Texture TREASURE_RING_INVIS_SEL_TEXTURE =  null;
	public static Texture TREASURE_SHRUNKEN_HEAD_TEXTURE =  null;
	public static Texture TREASURE_SHRUNKEN_HEAD_DOWN_TEXTURE =  null;
	public static Texture TREASURE_SHRUNKEN_HEAD_SEL_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_WEAPON_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_WEAPON_DOWN_TEXTURE =  null;
	public static Texture TREASURE_DRAGON_WEAPON_SEL_TEXTURE =  null;
	public static Texture TREASURE_TOWN_PORTAL_TEXTURE =  null;
	public static Texture TREASURE_TOWN_PORTAL_DOWN_TEXTURE =  null;
	public static Texture TREASURE_TOWN_PORTAL_SEL_TEXTURE =  null;
	public static Texture TREASURE_OOZE_WAND_TEXTURE =  null;
	public static Texture TREASURE_OOZE_WAND_DOWN_TEXTURE =  null;
	public static Texture TREASURE_OOZE_WAND_SEL_TEXTURE =  null;
	/**
	 * A single gold image with no down or selected variant. It is loaded last in
	 * loadTreasureTextures.
	 */
	public static Texture TREASURE_GOLD_ICON=null;

	
	/* HERO textures */
	public static Texture  HERO_PALADIN_TEXTURE_BIG= null;
	/**
	 * A 220 by 300 region taken from the top-left corner of the big paladin texture. It is built
	 * right after that texture in loadHeroTextures, and each of the other heroes below follows the
	 * same five-field pattern.
	 */
	public static TextureRegion  HERO_PALADIN_TEXTUREREGION_BIG= null;
	public static Texture  HERO_PALADIN_TEXTURE= null;
	/**
	 * The plain, down and selected paladin textures are all loaded from paladin.png, so they are
	 * three distinct Texture objects with identical pixels.
	 */
	public static Texture  HERO_PALADIN_TEXTURE_DOWN= null;
	public static Texture  HERO_PALADIN_TEXTURE_SEL= null;
	public static Texture  HERO_OCCULTIST_TEXTURE_BIG= null;
	public static TextureRegion  HERO_OCCULTIST_TEXTUREREGION_BIG= null;
	public static Texture  HERO_OCCULTIST_TEXTURE= null;
	public static Texture  HERO_OCCULTIST_TEXTURE_DOWN= null;
	public static Texture  HERO_OCCULTIST_TEXTURE_SEL= null;
	public static Texture  HERO_ENCHANTRESS_TEXTURE_BIG= null;
	public static TextureRegion  HERO_ENCHANTRESS_TEXTUREREGION_BIG= null;
	public static Texture  HERO_ENCHANTRESS_TEXTURE= null;
	public static Texture  HERO_ENCHANTRESS_TEXTURE_DOWN= null;
	public static Texture  HERO_ENCHANTRESS_TEXTURE_SEL= null;
	public static Texture  HERO_HALFGOBLIN_TEXTURE_BIG= null;
	public static TextureRegion  HERO_HALFGOBLIN_TEXTUREREGION_BIG= null;
	public static Texture  HERO_HALFGOBLIN_TEXTURE= null;
	public static Texture  HERO_HALFGOBLIN_TEXTURE_DOWN= null;
	public static Texture  HERO_HALFGOBLIN_TEXTURE_SEL= null;
	public static Texture  HERO_MERCENARY_TEXTURE_BIG= null;
	public static TextureRegion  HERO_MERCENARY_TEXTUREREGION_BIG= null;
	public static Texture  HERO_MERCENARY_TEXTURE= null;
	public static Texture  HERO_MERCENARY_TEXTURE_DOWN= null;
	public static Texture  HERO_MERCENARY_TEXTURE_SEL= null;
	public static Texture  HERO_KNIGHT_TEXTURE_BIG= null;
	public static TextureRegion  HERO_KNIGHT_TEXTUREREGION_BIG= null;
	public static Texture  HERO_KNIGHT_TEXTURE= null;
	public static Texture  HERO_KNIGHT_TEXTURE_DOWN= null;
	public static Texture  HERO_KNIGHT_TEXTURE_SEL= null;
	public static Texture  HERO_MINSTRIL_TEXTURE_BIG= null;
	public static TextureRegion  HERO_MINSTRIL_TEXTUREREGION_BIG= null;
	public static Texture  HERO_MINSTRIL_TEXTURE= null;
	public static Texture  HERO_MINSTRIL_TEXTURE_DOWN= null;
	public static Texture  HERO_MINSTRIL_TEXTURE_SEL= null;
	public static Texture  HERO_SPELLSWORD_TEXTURE_BIG= null;
	public static TextureRegion  HERO_SPELLSWORD_TEXTUREREGION_BIG= null;
	public static Texture  HERO_SPELLSWORD_TEXTURE= null;
	public static Texture  HERO_SPELLSWORD_TEXTURE_DOWN= null;
	public static Texture  HERO_SPELLSWORD_TEXTURE_SEL= null;
	public static Texture  HERO_UNUSED_TEXTURE= null;
	/**
	 * The next and previous arrows each have a plain and a down texture, loaded from the
	 * PlayerSelectRight and PlayerSelectLeft files.
	 */
	public static Texture  HERO_NEXT_TEXTURE= null;
	public static Texture  HERO_NEXT_DOWN_TEXTURE= null;
	public static Texture  HERO_PREV_TEXTURE= null;
	public static Texture  HERO_PREV_DOWN_TEXTURE= null;
	
	/* MONSTER textures */
	public static Texture MONSTER_GOBLIN_TEXTURE=null;
	public static Texture MONSTER_GOBLIN_DOWN_TEXTURE=null;
	public static Texture MONSTER_GOBLIN_SEL_TEXTURE=null;
	/**
	 * Elite variants have their own three files rather than being derived from the regular monster
	 * textures.
	 */
	public static Texture MONSTER_GOBLIN_ELITE_TEXTURE=null;
	public static Texture MONSTER_GOBLIN_ELITE_DOWN_TEXTURE=null;
	public static Texture MONSTER_GOBLIN_ELITE_SEL_TEXTURE=null;
	public static Texture MONSTER_OOZE_TEXTURE=null;
	public static Texture MONSTER_OOZE_DOWN_TEXTURE=null;
	public static Texture MONSTER_OOZE_SEL_TEXTURE=null;
	public static Texture MONSTER_OOZE_ELITE_TEXTURE=null;
	public static Texture MONSTER_OOZE_ELITE_DOWN_TEXTURE=null;
	public static Texture MONSTER_OOZE_ELITE_SEL_TEXTURE=null;
	public static Texture MONSTER_SKELETON_TEXTURE=null;
	public static Texture MONSTER_SKELETON_DOWN_TEXTURE=null;
	public static Texture MONSTER_SKELETON_SEL_TEXTURE=null;
	public static Texture MONSTER_SKELETON_ELITE_TEXTURE=null;
	public static Texture MONSTER_SKELETON_ELITE_DOWN_TEXTURE=null;
	public static Texture MONSTER_SKELETON_ELITE_SEL_TEXTURE=null;
	public static Texture MONSTER_CHEST_TEXTURE=null;
	public static Texture MONSTER_CHEST_DOWN_TEXTURE=null;
	public static Texture MONSTER_CHEST_SEL_TEXTURE=null;
	public static Texture MONSTER_DRAGON_TEXTURE=null;
	public static Texture MONSTER_DRAGON_DOWN_TEXTURE=null;
	public static Texture MONSTER_DRAGON_SEL_TEXTURE=null;
	public static Texture MONSTER_OGRE_TEXTURE=null;
	public static Texture MONSTER_OGRE_DOWN_TEXTURE=null;
	public static Texture MONSTER_OGRE_SEL_TEXTURE=null;
	public static Texture MONSTER_SKELETONLORD_TEXTURE=null;
	public static Texture MONSTER_SKELETONLORD_DOWN_TEXTURE=null;
	public static Texture MONSTER_SKELETONLORD_SEL_TEXTURE=null;
	public static Texture MONSTER_POTION_TEXTURE=null;
	public static Texture MONSTER_POTION_DOWN_TEXTURE=null;
	public static Texture MONSTER_POTION_SEL_TEXTURE=null;
	
	

	/**
	 * Party member images are plain, Down and Sel triples loaded in loadPartyTextures.
	 */
	public static Texture PARTY_FIGHTER_TEXTURE = null;
	public static Texture PARTY_FIGHTER_DOWN_TEXTURE = null;
	public static Texture PARTY_FIGHTER_SEL_TEXTURE = null;
	public static Texture PARTY_MAGE_TEXTURE = null;
	public static Texture PARTY_MAGE_DOWN_TEXTURE = null;
	public static Texture PARTY_MAGE_SEL_TEXTURE = null;
	public static Texture PARTY_ROGUE_TEXTURE = null;
	public static Texture PARTY_ROGUE_DOWN_TEXTURE = null;
	public static Texture PARTY_ROGUE_SEL_TEXTURE = null;
	public static Texture PARTY_SCROLL_TEXTURE = null;
	public static Texture PARTY_SCROLL_DOWN_TEXTURE = null;
	public static Texture PARTY_SCROLL_SEL_TEXTURE = null;
	public static Texture PARTY_CHAMPION_TEXTURE = null;
	public static Texture PARTY_CHAMPION_DOWN_TEXTURE = null;
	public static Texture PARTY_CHAMPION_SEL_TEXTURE = null;
	public static Texture PARTY_CLERIC_DOWN_TEXTURE = null;
	public static Texture PARTY_CLERIC_SEL_TEXTURE = null;
	public static Texture PARTY_CLERIC_TEXTURE = null;
	public static Texture PARTY_UNUSED_TEXTURE = null;
	/**
	 * The hero speciality and ultimate actions each have four states: plain, down, selected and
	 * passive.
	 */
	public static Texture PARTY_HERO_SPECIALITY_TEXTURE = null;
	public static Texture PARTY_HERO_SPECIALITY_DOWN_TEXTURE = null;
	public static Texture PARTY_HERO_SPECIALITY_SEL_TEXTURE = null;
	public static Texture PARTY_HERO_SPECIALITY_PASSIVE_TEXTURE = null;
	public static Texture PARTY_HERO_ULTIMATE_TEXTURE = null;
	public static Texture PARTY_HERO_ULTIMATE_DOWN_TEXTURE = null;
	public static Texture PARTY_HERO_ULTIMATE_SEL_TEXTURE = null;
	public static Texture PARTY_HERO_ULTIMATE_PASSIVE_TEXTURE = null;
	/**
	 * This texture and DUNGEON_BACKGROUND are the two textures that dispose releases.
	 */
	public static Texture TAVERN_BACKGROUND = null;
	/**
	 * Covers the full 800 by 480 tavern image from its top-left corner.
	 */
	public static TextureRegion TAVERN_BACKGROUND_REGION=null;
	/**
	 * One texture, ogreLevel.png, holds all three level images. The LEVEL_2 and LEVEL_3 fields are
	 * regions of this same texture and have no texture field of their own.
	 */
	public static Texture LEVEL_1_BACKGROUND = null;
	public static TextureRegion LEVEL_1_BACKGROUND_REGION=null;
	public static TextureRegion LEVEL_2_BACKGROUND_REGION=null;
	public static TextureRegion LEVEL_3_BACKGROUND_REGION=null;
	/**
	 * The new-game sheet holds the 800 by 480 menu background plus all of the menu button images
	 * below it.
	 */
	public static Texture NEWGAME_BACKGROUND = null;
	public static TextureRegion NEWGAME_BACKGROUND_REGION=null;
	/**
	 * These regions share NEWGAME_BACKGROUND with the background region, so they draw from the
	 * same texture and have no separate file.
	 */
	public static TextureRegion NEWGAME_BEGIN_DELVE_REGION=null;
	public static TextureRegion NEWGAME_HALLOFHEROES_REGION=null;
	public static TextureRegion NEWGAME_HOWTOPLAY_REGION=null;
	public static TextureRegion NEWGAME_CREDITS_REGION=null;
	public static TextureRegion NEWGAME_OPTIONS_REGION=null;
	public static TextureRegion NEWGAME_CHALLENGES_REGION=null;
	public static TextureRegion NEWGAME_EXIT_REGION=null;
	/**
	 * The down regions use the same 128 by 49 size as their plain counterparts, so a button can
	 * swap images without moving or resizing.
	 */
	public static TextureRegion NEWGAME_BEGIN_DELVE_DOWN_REGION=null;
	public static TextureRegion NEWGAME_HALLOFHEROES_DOWN_REGION=null;
	public static TextureRegion NEWGAME_HOWTOPLAY_DOWN_REGION=null;
	public static TextureRegion NEWGAME_CREDITS_DOWN_REGION=null;
	public static TextureRegion NEWGAME_OPTIONS_DOWN_REGION=null;
	public static TextureRegion NEWGAME_CHALLENGES_DOWN_REGION=null;
	public static TextureRegion NEWGAME_EXIT_DOWN_REGION=null;
	

	/**
	 * The dungeon sheet holds the main background, the phase panel and the five phase highlight
	 * strips.
	 */
	public static Texture DUNGEON_BACKGROUND = null;
	public static TextureRegion DUNGEON_BACKGROUND_REGION=null;
	public static TextureRegion DUNGEON_PHASE_BACKGROUND_REGION=null;
	
	public static Texture DUNGEON_NEXT_PHASE_BUTTON = null;
	public static Texture DUNGEON_NEXT_PHASE_BUTTON_DOWN = null;
	
	/**
	 * Each highlight strip is cut from DUNGEON_BACKGROUND. The strips become unusable for drawing
	 * once dispose has run.
	 */
	public static TextureRegion DUNGEON_PHASE_SCROLL_HIGHLIGHT_REGION=null;
	public static TextureRegion DUNGEON_PHASE_MONSTER_HIGHLIGHT_REGION=null;
	public static TextureRegion DUNGEON_PHASE_LOOT_HIGHLIGHT_REGION=null;
	public static TextureRegion DUNGEON_PHASE_POTION_HIGHLIGHT_REGION=null;
	public static TextureRegion DUNGEON_PHASE_DRAGON_HIGHLIGHT_REGION=null;
	
	 /**
	  * The next-level sheet holds dialog panels and also the boss and settings buttons, all cut as
	  * regions from this one texture.
	  */
	 public static Texture NEXT_LEVEL_DIALOG = null; 
	 public static TextureRegion NEXT_LEVEL_DIALOG_REGION = null; 
	 /**
	  * A 541 by 176 panel cut from the same sheet as the main next-level dialog.
	  */
	 public static TextureRegion NEXT_LEVEL_DIALOG_OKAY_CANCEL_REGION = null; 
	 public static TextureRegion NEXT_LEVEL_DIALOG_SCROLL_REGION = null; 
	 public static TextureRegion NEXT_LEVEL_REGION = null; 
	 public static TextureRegion NEXT_LEVEL_DOWN_REGION = null; 
	 public static TextureRegion NEXT_LEVEL_TAVERN_REGION = null; 
	 public static TextureRegion NEXT_LEVEL_TAVERN_DOWN_REGION = null; 	
	 public static TextureRegion NEXT_LEVEL_OKAY_REGION = null; 	
	 public static TextureRegion NEXT_LEVEL_OKAY_DOWN_REGION = null; 	
	 public static TextureRegion NEXT_LEVEL_CANCEL_REGION = null; 	
	 public static TextureRegion NEXT_LEVEL_CANCEL_DOWN_REGION = null; 	
	 /**
	  * The boss choice buttons live on the next-level dialog sheet and have no texture of their
	  * own.
	  */
	 public static TextureRegion BOSS_BATTLE_REGION = null; 	
	 public static TextureRegion BOSS_BATTLE_DOWN_REGION = null; 	
	 public static TextureRegion BOSS_FLEE_REGION = null; 	
	 public static TextureRegion BOSS_FLEE_DOWN_REGION = null; 	
	 public static TextureRegion BOSS_USE_RING_REGION = null; 	
	 public static TextureRegion BOSS_USE_RING_DOWN_REGION = null; 	
	 
	 /**
	  * The clear-scores buttons are also regions of NEXT_LEVEL_DIALOG rather than a separate
	  * settings texture.
	  */
	 public static TextureRegion SETTINGS_CLEAR_SCORES_REGION = null; 	
	 public static TextureRegion SETTINGS_CLEAR_SCORES_DOWN_REGION = null; 	
	 
	 
	 /**
	  * The difficulty sheet holds a 700 by 400 dialog and three buttons, each with a down state.
	  */
	 public static Texture DIFFICULTY_DIALOG = null; 
	 public static TextureRegion DIFFICULTY_DIALOG_REGION = null; 
	 public static TextureRegion DIFFICULTY_EASY_REGION = null; 	
	 public static TextureRegion DIFFICULTY_EASY_DOWN_REGION = null; 	
	 public static TextureRegion DIFFICULTY_MEDIUM_REGION = null; 	
	 public static TextureRegion DIFFICULTY_MEDIUM_DOWN_REGION = null; 	
	 public static TextureRegion DIFFICULTY_HARD_REGION = null; 	
	 public static TextureRegion DIFFICULTY_HARD_DOWN_REGION = null; 	
	 public static Texture PARTY_SELECTION_INDICATOR = null;
	 public static Texture PARTY_USED_SELECTION_INDICATOR = null;
	 /**
	  * Move-to-backpack, storage and trash each have a plain, down and selected texture. The
	  * selected texture is read from the same file as the down texture.
	  */
	 public static Texture MOVE_TO_BACKPACK_TEXTURE = null;
	 public static Texture MOVE_TO_BACKPACK_DOWN_TEXTURE = null;
	 public static Texture MOVE_TO_BACKPACK_SEL_TEXTURE = null;
	 public static Texture MOVE_TO_STORAGE_TEXTURE = null;
	 public static Texture MOVE_TO_STORAGE_DOWN_TEXTURE = null;
	 public static Texture MOVE_TO_STORAGE_SEL_TEXTURE = null;
	 public static Texture MOVE_TO_TRASH_TEXTURE = null;
	 public static Texture MOVE_TO_TRASH_DOWN_TEXTURE = null;
	 public static Texture MOVE_TO_TRASH_SEL_TEXTURE = null;
	 /**
	  * Merchant swap, exit and okay buttons use the same three-state pattern, again with the
	  * selected state read from the down file.
	  */
	 public static Texture MERCHANT_SWAP_TEXTURE = null;
	 public static Texture MERCHANT_SWAP_DOWN_TEXTURE = null;
	 public static Texture MERCHANT_SWAP_SEL_TEXTURE = null;
	 public static Texture MERCHANT_SWAP_EXIT_BUTTON_TEXTURE = null;
	 public static Texture MERCHANT_SWAP_EXIT_BUTTON_DOWN_TEXTURE = null;
	 public static Texture MERCHANT_SWAP_EXIT_BUTTON_SEL_TEXTURE = null;
	 public static Texture MERCHANT_SWAP_OKAY_BUTTON_TEXTURE = null;
	 public static Texture MERCHANT_SWAP_OKAY_BUTTON_DOWN_TEXTURE = null;
	 public static Texture MERCHANT_SWAP_OKAY_BUTTON_SEL_TEXTURE = null;
	 
	 public static Texture TAVERN_DELVE_BUTTON_TEXTURE = null;
	 public static Texture TAVERN_DELVE_BUTTON_DOWN_TEXTURE = null;
	 public static Texture TAVERN_DELVE_BUTTON_SEL_TEXTURE = null;
	 public static Texture TAVERN_RETIRE_BUTTON_TEXTURE = null;
	 public static Texture TAVERN_RETIRE_BUTTON_DOWN_TEXTURE = null;
	 
	 /**
	  * These regions wrap the separate retire and delve textures and are drawn through the region
	  * rather than the full texture.
	  */
	 public static TextureRegion TAVERN_RETIRE_BUTTON_REGION = null;
	 public static TextureRegion TAVERN_RETIRE_BUTTON_DOWN_REGION = null;
	 public static TextureRegion TAVERN_DELVE_BUTTON_REGION = null;
	 public static TextureRegion TAVERN_DELVE_BUTTON_DOWN_REGION = null;
	 public static TextureRegion TAVERN_DELVE_BUTTON_SEL_REGION = null;
	 /**
	  * The instructions tab regions are the only fields that reach their textures, because those
	  * textures are held in local variables while loading.
	  */
	 public static TextureRegion INSTRUCTIONS_BASIC_BUTTON_REGION = null;
	 public static TextureRegion INSTRUCTIONS_BASIC_BUTTON_DOWN_REGION = null;
	 public static TextureRegion INSTRUCTIONS_DUNGEONS_BUTTON_REGION = null;
	 public static TextureRegion INSTRUCTIONS_DUNGEONS_BUTTON_DOWN_REGION = null;
	 public static TextureRegion INSTRUCTIONS_BOSSES_BUTTON_REGION = null;
	 public static TextureRegion INSTRUCTIONS_BOSSES_BUTTON_DOWN_REGION = null;
	 public static TextureRegion INSTRUCTIONS_SCORING_BUTTON_REGION = null;
	 public static TextureRegion INSTRUCTIONS_SCORING_BUTTON_DOWN_REGION = null;
	 public static TextureRegion INSTRUCTIONS_TREASURES_BUTTON_REGION = null;
	 public static TextureRegion INSTRUCTIONS_TREASURES_BUTTON_DOWN_REGION = null;
	 public static TextureRegion INSTRUCTIONS_SPECIAL_BUTTON_REGION = null;
	 public static TextureRegion INSTRUCTIONS_SPECIAL_BUTTON_DOWN_REGION = null;
	 public static TextureRegion INSTRUCTIONS_DIFFICULTY_BUTTON_REGION = null;
	 public static TextureRegion INSTRUCTIONS_DIFFICULTY_BUTTON_DOWN_REGION = null;

	 
	 /**
	  * The first two textures loaded by loadGUIElements, each used whole, with no region cut from
	  * it.
	  */
	 public static Texture FAMILY = null;
	 public static Texture WHATSNEW = null;
	
	/**
	 * Releases the tavern and dungeon background textures. After this call, every region cut from
	 * them (the tavern background, dungeon background, phase panel and highlight strips) must not
	 * be drawn. The call throws NullPointerException if the constructor has not yet assigned these
	 * two fields.
	 */
	public void dispose(){
		TAVERN_BACKGROUND.dispose();
		DUNGEON_BACKGROUND.dispose();
		 
	}
	
	/**
	 * Runs the five loaders in a fixed order. None of them reads a field set by another, so the
	 * order only decides which file is read first. Each loader creates libGDX Textures, so
	 * construction must happen after the application has started and on its rendering thread,
	 * where Gdx.files and a GL context exist. If an asset file is missing, the Texture constructor
	 * throws and construction stops, leaving the fields loaded before that point in place.
	 */
	public RenderObjects(){
		
		loadGUIElements();
		loadTreasureTextures();
		loadHeroTextures();
		loadMonsterTextures();
		loadPartyTextures();
	}
	
	
	/**
	 * Loads the screen backgrounds and dialog sheets and cuts their button regions. Each sheet is
	 * loaded once and many regions share it, so disposing a sheet affects every region cut from
	 * it. Within each block, the texture assignment must stay above the regions that take it,
	 * because a region reads its texture's size when it is built.
	 */
	private void loadGUIElements(){

		// Loaded first, from family.png and whatsNew.png, and kept whole.
		FAMILY = new Texture(Gdx.files.internal("data/family.png")); 
		WHATSNEW = new Texture(Gdx.files.internal("data/whatsNew.png"));
		
		NEWGAME_BACKGROUND = new Texture(Gdx.files.internal("data/NewGameBack.png"));
		// The TextureRegion arguments are x, y, width and height in pixels, with y counted down
		// from the top of the image. This region therefore takes the 800 by 480 background from
		// the top of the sheet, and the buttons start below it at y 500.
		NEWGAME_BACKGROUND_REGION= new TextureRegion(NEWGAME_BACKGROUND, 0, 0, 800, 480);
		// Menu buttons are 128 by 49 and stacked every 50 pixels. Begin delve, hall of heroes, how
		// to play and options take rows 500, 550, 600 and 650 in column x 0, while credits,
		// challenges and exit take rows 500, 550 and 600 in column x 256.
		NEWGAME_BEGIN_DELVE_REGION= new TextureRegion(NEWGAME_BACKGROUND, 0, 500, 128, 49);
		NEWGAME_HALLOFHEROES_REGION= new TextureRegion(NEWGAME_BACKGROUND, 0, 550, 128, 49);
		NEWGAME_HOWTOPLAY_REGION= new TextureRegion(NEWGAME_BACKGROUND, 0, 600, 128, 49);
		NEWGAME_OPTIONS_REGION= new TextureRegion(NEWGAME_BACKGROUND, 0, 650, 128, 49);
		NEWGAME_CREDITS_REGION= new TextureRegion(NEWGAME_BACKGROUND, 256, 500, 128, 49);
		NEWGAME_CHALLENGES_REGION= new TextureRegion(NEWGAME_BACKGROUND, 256, 550, 128, 49);
		NEWGAME_EXIT_REGION= new TextureRegion(NEWGAME_BACKGROUND, 256, 600, 128, 49);
		// Each pressed image sits 128 pixels to the right of its plain one in the same row. For
		// example, options is at (0, 650) with its down image at (128, 650), and exit is at (256,
		// 600) with its down image at (384, 600).
		NEWGAME_BEGIN_DELVE_DOWN_REGION= new TextureRegion(NEWGAME_BACKGROUND, 128, 500, 128, 49);
		NEWGAME_HALLOFHEROES_DOWN_REGION= new TextureRegion(NEWGAME_BACKGROUND, 128, 550, 128, 49);
		NEWGAME_HOWTOPLAY_DOWN_REGION= new TextureRegion(NEWGAME_BACKGROUND, 128, 600, 128, 49);
		NEWGAME_OPTIONS_DOWN_REGION= new TextureRegion(NEWGAME_BACKGROUND, 128, 650, 128, 49);
		NEWGAME_CREDITS_DOWN_REGION= new TextureRegion(NEWGAME_BACKGROUND, 384, 500, 128, 49);
		NEWGAME_CHALLENGES_DOWN_REGION= new TextureRegion(NEWGAME_BACKGROUND, 384, 550, 128, 49);
		NEWGAME_EXIT_DOWN_REGION= new TextureRegion(NEWGAME_BACKGROUND, 384, 600, 128, 49);
		
		// The tavern sheet is used only for its 800 by 480 background region.
		TAVERN_BACKGROUND = new Texture(Gdx.files.internal("data/TavernBack.png"));
		TAVERN_BACKGROUND_REGION= new TextureRegion(TAVERN_BACKGROUND, 0, 0, 800, 480);
		
		
		// The sheet has panels across the top and 172 by 63 buttons in two rows underneath them.
		NEXT_LEVEL_DIALOG =  new Texture(Gdx.files.internal("data/NextDestinationChoiceDialog.png"));
		// The top panels are the 386 by 336 dialog at x 0, the 541 by 176 okay-cancel panel
		// starting at x 388, and the 528 by 335 scroll panel starting at x 929, which reaches x
		// 1457.
		NEXT_LEVEL_DIALOG_REGION=  new TextureRegion(NEXT_LEVEL_DIALOG, 0, 0, 386, 336);
		NEXT_LEVEL_DIALOG_OKAY_CANCEL_REGION=  new TextureRegion(NEXT_LEVEL_DIALOG, 388, 0, 541,176);
		NEXT_LEVEL_DIALOG_SCROLL_REGION=  new TextureRegion(NEXT_LEVEL_DIALOG, 929, 0, 528,335);
		// Buttons sit in rows at y 340 and y 404, which is 340 plus 63 plus a one-pixel gap. Next
		// level and tavern start at x 0 and have their down images at x 173, one pixel past the
		// 172-pixel width.
		NEXT_LEVEL_REGION=	  new TextureRegion(NEXT_LEVEL_DIALOG, 0, 340, 172,63);
		NEXT_LEVEL_DOWN_REGION=	new TextureRegion(NEXT_LEVEL_DIALOG, 173, 340, 172,63);
		NEXT_LEVEL_TAVERN_REGION=  new TextureRegion(NEXT_LEVEL_DIALOG, 0, 404, 172,63);
		NEXT_LEVEL_TAVERN_DOWN_REGION=  new TextureRegion(NEXT_LEVEL_DIALOG, 173, 404, 172,63);
		// Okay and cancel start at x 346 and have their down images at x 519, on the same two rows
		// as next level and tavern.
		NEXT_LEVEL_OKAY_REGION=  new TextureRegion(NEXT_LEVEL_DIALOG, 346, 340, 172,63);
		NEXT_LEVEL_OKAY_DOWN_REGION= new TextureRegion(NEXT_LEVEL_DIALOG, 519, 340, 172,63);
		NEXT_LEVEL_CANCEL_REGION=  new TextureRegion(NEXT_LEVEL_DIALOG, 346, 404, 172,63);
		NEXT_LEVEL_CANCEL_DOWN_REGION= new TextureRegion(NEXT_LEVEL_DIALOG, 519, 404, 172,63);
		// The clear-scores buttons are 171 by 62 and start at y 244, where the use-ring buttons
		// above them end (181 plus 63). The up image is at x 388 and the down image at x 560.
		SETTINGS_CLEAR_SCORES_REGION= new TextureRegion(NEXT_LEVEL_DIALOG, 388, 244, 171, 62);
		SETTINGS_CLEAR_SCORES_DOWN_REGION= new TextureRegion(NEXT_LEVEL_DIALOG, 560, 244, 171, 62);
		// Battle and flee reuse the two button rows at x 693, with their down images at x 865.
		BOSS_BATTLE_REGION= new TextureRegion(NEXT_LEVEL_DIALOG, 693, 340, 172,63);
		BOSS_BATTLE_DOWN_REGION= new TextureRegion(NEXT_LEVEL_DIALOG, 865, 340, 172,63);
		BOSS_FLEE_REGION= new TextureRegion(NEXT_LEVEL_DIALOG, 693, 404, 172,63);
		BOSS_FLEE_DOWN_REGION= new TextureRegion(NEXT_LEVEL_DIALOG, 865, 404, 172,63);
		// Use ring is wider, 269 by 63, at y 181. Its down image starts at x 658, just past the up
		// image's right edge at 657 (388 plus 269).
		BOSS_USE_RING_REGION= new TextureRegion(NEXT_LEVEL_DIALOG, 388, 181, 269,63);
		BOSS_USE_RING_DOWN_REGION= new TextureRegion(NEXT_LEVEL_DIALOG, 658, 181, 269,63);
		
		
		
		
		// ogreLevel.png is cut as a grid of 200 by 140 cells: level 1 at the top left (0, 0),
		// level 2 at the top right (200, 0) and level 3 at the bottom left (0, 140).
		LEVEL_1_BACKGROUND = new Texture(Gdx.files.internal("data/ogreLevel.png"));
		LEVEL_1_BACKGROUND_REGION= new TextureRegion(LEVEL_1_BACKGROUND, 0, 0, 200,140);
		LEVEL_2_BACKGROUND_REGION= new TextureRegion(LEVEL_1_BACKGROUND, 200, 0, 200,140);
		LEVEL_3_BACKGROUND_REGION= new TextureRegion(LEVEL_1_BACKGROUND, 0, 140, 200,140);
		
		// The dungeon sheet puts the 800 by 480 background at the top, and the panel and highlight
		// regions below it.
		DUNGEON_BACKGROUND = new Texture(Gdx.files.internal("data/dungeonback.png"));
		DUNGEON_BACKGROUND_REGION= new TextureRegion(DUNGEON_BACKGROUND, 0, 0, 800, 480);
		// The phase panel, 280 by 290 starting at y 488, sits 8 pixels below the background and
		// spans y 488 to 778.
		DUNGEON_PHASE_BACKGROUND_REGION= new TextureRegion(DUNGEON_BACKGROUND, 0, 488, 280,290);
		
		
		// The difficulty dialog is 700 by 400 at the top of its sheet, with the buttons below from
		// y 515.
		DIFFICULTY_DIALOG =  new Texture(Gdx.files.internal("data/DifficultyDialog.png"));
		DIFFICULTY_DIALOG_REGION= new  TextureRegion(DIFFICULTY_DIALOG, 0, 0, 700, 400);
		// Easy, medium and hard are 100 by 50 at rows 515, 565 and 615. Each down image sits at x
		// 101, one pixel past the up image's right edge.
		DIFFICULTY_EASY_REGION=  new TextureRegion(DIFFICULTY_DIALOG, 0, 515, 100, 50);
		DIFFICULTY_EASY_DOWN_REGION=  new TextureRegion(DIFFICULTY_DIALOG, 101, 515, 100, 50);
		DIFFICULTY_MEDIUM_REGION= new TextureRegion(DIFFICULTY_DIALOG, 0, 565, 100, 50);
		DIFFICULTY_MEDIUM_DOWN_REGION= new TextureRegion(DIFFICULTY_DIALOG, 101, 565, 100, 50);
		DIFFICULTY_HARD_REGION=  new TextureRegion(DIFFICULTY_DIALOG, 0, 615, 100, 50);
		DIFFICULTY_HARD_DOWN_REGION= new TextureRegion(DIFFICULTY_DIALOG, 101, 615, 100, 50);

		// The five highlight strips are 230 by 50 and stacked every 50 pixels from y 512 to y 712.
		// All of them fall inside the phase panel's rectangle, since the last one ends at 762,
		// which is under 778. They rely on the DUNGEON_BACKGROUND assignment earlier in this
		// method.
		DUNGEON_PHASE_SCROLL_HIGHLIGHT_REGION= new TextureRegion(DUNGEON_BACKGROUND, 0, 512, 230,50);
		DUNGEON_PHASE_MONSTER_HIGHLIGHT_REGION= new TextureRegion(DUNGEON_BACKGROUND, 0, 562, 230,50);
		DUNGEON_PHASE_LOOT_HIGHLIGHT_REGION= new TextureRegion(DUNGEON_BACKGROUND, 0, 612, 230,50);
		DUNGEON_PHASE_POTION_HIGHLIGHT_REGION= new TextureRegion(DUNGEON_BACKGROUND, 0, 662, 230,50);
		DUNGEON_PHASE_DRAGON_HIGHLIGHT_REGION= new TextureRegion(DUNGEON_BACKGROUND, 0, 712, 230,50);
	
		

	}
	
	/**
	 * Loads the move, merchant, tavern and instructions buttons first, then the treasure triples
	 * and the gold icon. Only the tavern and instructions buttons get regions.
	 */
	private void loadTreasureTextures(){
		
		MOVE_TO_TRASH_TEXTURE =new Texture(Gdx.files.internal("data/MoveToTrashUp.png"));
		MOVE_TO_TRASH_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/MoveToTrashDown.png"));
		// The selected texture is read from the same file as the down texture, as a separate
		// Texture object.
		MOVE_TO_TRASH_SEL_TEXTURE =new Texture(Gdx.files.internal("data/MoveToTrashDown.png"));
		 
		 MOVE_TO_STORAGE_TEXTURE =new Texture(Gdx.files.internal("data/MoveToStorageUp.png"));
		 MOVE_TO_STORAGE_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/MoveToStorageDown.png"));
		 MOVE_TO_STORAGE_SEL_TEXTURE =new Texture(Gdx.files.internal("data/MoveToStorageDown.png"));

		 MOVE_TO_BACKPACK_TEXTURE =new Texture(Gdx.files.internal("data/MoveToBackPack.png"));
		 MOVE_TO_BACKPACK_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/MoveToBackPackDown.png"));
		 MOVE_TO_BACKPACK_SEL_TEXTURE =new Texture(Gdx.files.internal("data/MoveToBackPackDown.png"));

		MERCHANT_SWAP_TEXTURE =new Texture(Gdx.files.internal("data/MerchantSwapUp.png"));
		MERCHANT_SWAP_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/MerchantSwapDown.png"));
		MERCHANT_SWAP_SEL_TEXTURE =new Texture(Gdx.files.internal("data/MerchantSwapDown.png"));
	 
		
		MERCHANT_SWAP_EXIT_BUTTON_TEXTURE =new Texture(Gdx.files.internal("data/merchantSwapExitUp.png"));
		MERCHANT_SWAP_EXIT_BUTTON_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/merchantSwapExitDown.png"));
		MERCHANT_SWAP_EXIT_BUTTON_SEL_TEXTURE =new Texture(Gdx.files.internal("data/merchantSwapExitDown.png"));

		MERCHANT_SWAP_OKAY_BUTTON_TEXTURE =new Texture(Gdx.files.internal("data/merchantSwapOkayUp.png"));
		MERCHANT_SWAP_OKAY_BUTTON_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/merchantSwapOkayDown.png"));
		MERCHANT_SWAP_OKAY_BUTTON_SEL_TEXTURE =new Texture(Gdx.files.internal("data/merchantSwapOkayDown.png"));
	 
		
		// The retire regions take the 80 by 50 top-left area of the up and down images. Only that
		// area is drawn when the regions are used.
		TAVERN_RETIRE_BUTTON_TEXTURE  =new Texture(Gdx.files.internal("data/retireTavernUp.png"));
		TAVERN_RETIRE_BUTTON_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/retireTavernDown.png"));
		TAVERN_RETIRE_BUTTON_REGION= new TextureRegion(TAVERN_RETIRE_BUTTON_TEXTURE, 0, 0, 80,50);
		TAVERN_RETIRE_BUTTON_DOWN_REGION= new TextureRegion(TAVERN_RETIRE_BUTTON_DOWN_TEXTURE, 0, 0, 80,50);
		
		// Delve uses 106 by 50 regions from the top left of each image. Its selected texture is
		// read from the down file.
		TAVERN_DELVE_BUTTON_TEXTURE  =new Texture(Gdx.files.internal("data/tavernbuttonDelveUp.png"));
		TAVERN_DELVE_BUTTON_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/tavernbuttonDelveDown.png"));
		TAVERN_DELVE_BUTTON_SEL_TEXTURE =new Texture(Gdx.files.internal("data/tavernbuttonDelveDown.png"));
		// Only the up and down delve textures are wrapped in regions here. The selected delve
		// image stays available only as TAVERN_DELVE_BUTTON_SEL_TEXTURE.
		TAVERN_DELVE_BUTTON_REGION= new TextureRegion(TAVERN_DELVE_BUTTON_TEXTURE, 0, 0, 106,50);
		TAVERN_DELVE_BUTTON_DOWN_REGION= new TextureRegion(TAVERN_DELVE_BUTTON_DOWN_TEXTURE, 0, 0, 106,50);
		

		// Each instructions tab loads an up and a down texture into locals and wraps each one in a
		// 106 by 50 region from its top left. After this method returns, the static regions are
		// the only references to these textures.
		Texture INSTRUCTIONS_BASIC_BUTTON_TEXTURE  =new Texture(Gdx.files.internal("data/instrButtonBasicUp.png"));
		Texture INSTRUCTIONS_BASIC_BUTTON_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/instrButtonBasicDown.png"));
		INSTRUCTIONS_BASIC_BUTTON_REGION= new TextureRegion(INSTRUCTIONS_BASIC_BUTTON_TEXTURE, 0, 0, 106,50);
		INSTRUCTIONS_BASIC_BUTTON_DOWN_REGION= new TextureRegion(INSTRUCTIONS_BASIC_BUTTON_DOWN_TEXTURE, 0, 0, 106,50);
		Texture INSTRUCTIONS_DUNGEONS_BUTTON_TEXTURE  =new Texture(Gdx.files.internal("data/instrButtonDungeonUp.png"));
		Texture INSTRUCTIONS_DUNGEONS_BUTTON_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/instrButtonDungeonDown.png"));
		INSTRUCTIONS_DUNGEONS_BUTTON_REGION= new TextureRegion(INSTRUCTIONS_DUNGEONS_BUTTON_TEXTURE, 0, 0, 106,50);
		INSTRUCTIONS_DUNGEONS_BUTTON_DOWN_REGION= new TextureRegion(INSTRUCTIONS_DUNGEONS_BUTTON_DOWN_TEXTURE, 0, 0, 106,50);
		Texture INSTRUCTIONS_BOSSES_BUTTON_TEXTURE  =new Texture(Gdx.files.internal("data/instrButtonBossesUp.png"));
		Texture INSTRUCTIONS_BOSSES_BUTTON_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/instrButtonBossesDown.png"));
		INSTRUCTIONS_BOSSES_BUTTON_REGION= new TextureRegion(INSTRUCTIONS_BOSSES_BUTTON_TEXTURE, 0, 0, 106,50);
		INSTRUCTIONS_BOSSES_BUTTON_DOWN_REGION= new TextureRegion(INSTRUCTIONS_BOSSES_BUTTON_DOWN_TEXTURE, 0, 0, 106,50);
		Texture INSTRUCTIONS_SCORING_BUTTON_TEXTURE  =new Texture(Gdx.files.internal("data/instrButtonScoringUp.png"));
		Texture INSTRUCTIONS_SCORING_BUTTON_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/instrButtonScoringDown.png"));
		INSTRUCTIONS_SCORING_BUTTON_REGION= new TextureRegion(INSTRUCTIONS_SCORING_BUTTON_TEXTURE, 0, 0, 106,50);
		INSTRUCTIONS_SCORING_BUTTON_DOWN_REGION= new TextureRegion(INSTRUCTIONS_SCORING_BUTTON_DOWN_TEXTURE, 0, 0, 106,50);
		Texture INSTRUCTIONS_TREASURES_BUTTON_TEXTURE  =new Texture(Gdx.files.internal("data/instrButtonTreasuresUp.png"));
		Texture INSTRUCTIONS_TREASURES_BUTTON_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/instrButtonTreasuresDown.png"));
		INSTRUCTIONS_TREASURES_BUTTON_REGION= new TextureRegion(INSTRUCTIONS_TREASURES_BUTTON_TEXTURE, 0, 0, 106,50);
		INSTRUCTIONS_TREASURES_BUTTON_DOWN_REGION= new TextureRegion(INSTRUCTIONS_TREASURES_BUTTON_DOWN_TEXTURE, 0, 0, 106,50);
		Texture INSTRUCTIONS_SPECIAL_BUTTON_TEXTURE  =new Texture(Gdx.files.internal("data/instrButtonSpecialUp.png"));
		Texture INSTRUCTIONS_SPECIAL_BUTTON_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/instrButtonSpecialDown.png"));
		INSTRUCTIONS_SPECIAL_BUTTON_REGION= new TextureRegion(INSTRUCTIONS_SPECIAL_BUTTON_TEXTURE, 0, 0, 106,50);
		INSTRUCTIONS_SPECIAL_BUTTON_DOWN_REGION= new TextureRegion(INSTRUCTIONS_SPECIAL_BUTTON_DOWN_TEXTURE, 0, 0, 106,50);
		Texture INSTRUCTIONS_DIFFICULTY_BUTTON_TEXTURE  =new Texture(Gdx.files.internal("data/instrButtonDifficultyUp.png"));
		Texture INSTRUCTIONS_DIFFICULTY_BUTTON_DOWN_TEXTURE =new Texture(Gdx.files.internal("data/instrButtonDifficultyDown.png"));
		INSTRUCTIONS_DIFFICULTY_BUTTON_REGION= new TextureRegion(INSTRUCTIONS_DIFFICULTY_BUTTON_TEXTURE, 0, 0, 106,50);
		INSTRUCTIONS_DIFFICULTY_BUTTON_DOWN_REGION= new TextureRegion(INSTRUCTIONS_DIFFICULTY_BUTTON_DOWN_TEXTURE, 0, 0, 106,50);
		
		
		
		// Each treasure loads three files: the base name, the name plus Down, and the name plus
		// Sel.
		TREASURE_AMULET_TEXTURE =   new Texture(Gdx.files.internal("data/AmuletYgret.png"));
		TREASURE_AMULET_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/AmuletYgretDown.png"));
		TREASURE_AMULET_SEL_TEXTURE =   new Texture(Gdx.files.internal("data/AmuletYgretSel.png"));
		TREASURE_DRAGON_BAIT_TEXTURE =   new Texture(Gdx.files.internal("data/DragonBait.png"));
		TREASURE_DRAGON_BAIT_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/DragonBaitDown.png"));
		TREASURE_DRAGON_BAIT_SEL_TEXTURE =   new Texture(Gdx.files.internal("data/DragonBaitSel.png"));
		TREASURE_DRAGON_HUNTER_TEXTURE =   new Texture(Gdx.files.internal("data/DragonHunter.png"));
		TREASURE_DRAGON_HUNTER_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/DragonHunterDown.png"));
		TREASURE_DRAGON_HUNTER_SEL_TEXTURE =   new Texture(Gdx.files.internal("data/DragonHunterSel.png"));		
		TREASURE_DRAGON_SCALE_TEXTURE =   new Texture(Gdx.files.internal("data/DragonScale.png"));
		TREASURE_DRAGON_SCALE_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/DragonScaleDown.png"));
		TREASURE_DRAGON_SCALE_SEL_TEXTURE =   new Texture(Gdx.files.internal("data/DragonScaleSel.png"));		
		TREASURE_HOLY_SYMBOL_TEXTURE =   new Texture(Gdx.files.internal("data/HolySymbol.png"));
		TREASURE_HOLY_SYMBOL_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/HolySymbolDown.png"));
		TREASURE_HOLY_SYMBOL_SEL_TEXTURE =   new Texture(Gdx.files.internal("data/HolySymbolSel.png"));				
		TREASURE_RING_INVIS_TEXTURE =   new Texture(Gdx.files.internal("data/RingInvis.png"));
		TREASURE_RING_INVIS_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/RingInvisDown.png"));
		TREASURE_RING_INVIS_SEL_TEXTURE =   new Texture(Gdx.files.internal("data/RingInvisSel.png"));		
		TREASURE_SHRUNKEN_HEAD_TEXTURE =   new Texture(Gdx.files.internal("data/ShrunkenHead.png"));
		TREASURE_SHRUNKEN_HEAD_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/ShrunkenHeadDown.png"));
		TREASURE_SHRUNKEN_HEAD_SEL_TEXTURE =   new Texture(Gdx.files.internal("data/ShrunkenHeadSel.png"));				
		// The dragon weapon fields are loaded from the SwordSlaying images.
		TREASURE_DRAGON_WEAPON_TEXTURE =   new Texture(Gdx.files.internal("data/SwordSlaying.png"));
		TREASURE_DRAGON_WEAPON_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/SwordSlayingDown.png"));
		TREASURE_DRAGON_WEAPON_SEL_TEXTURE =   new Texture(Gdx.files.internal("data/SwordSlayingSel.png"));
		TREASURE_TOWN_PORTAL_TEXTURE =   new Texture(Gdx.files.internal("data/TownPortal.png"));
		TREASURE_TOWN_PORTAL_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/TownPortalDown.png"));
		TREASURE_TOWN_PORTAL_SEL_TEXTURE =   new Texture(Gdx.files.internal("data/TownPortalSel.png"));		
		TREASURE_OOZE_WAND_TEXTURE =   new Texture(Gdx.files.internal("data/WandOoze.png"));
		TREASURE_OOZE_WAND_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/WandOozeDown.png"));
		TREASURE_OOZE_WAND_SEL_TEXTURE =   new Texture(Gdx.files.internal("data/WandOozeSel.png"));		
		
		// The gold icon is a single texture with no region and no down or selected state.
		TREASURE_GOLD_ICON =   new Texture(Gdx.files.internal("data/TreasureGold.png"));
		
		
	}
	/**
	 * Loads the rank images, then a small image, a big portrait and a portrait region for each
	 * hero, then the unused slot and the selection arrows.
	 */
	private void loadHeroTextures(){
		HERO_NOVICE_TEXTURE =   new Texture(Gdx.files.internal("data/novice.png"));
		HERO_EXPERT_TEXTURE =   new Texture(Gdx.files.internal("data/expert.png"));
		
		// Each hero loads a small image from its own file and a big portrait from a file prefixed
		// with hero.
		HERO_PALADIN_TEXTURE =   new Texture(Gdx.files.internal("data/paladin.png"));
		HERO_PALADIN_TEXTURE_BIG =   new Texture(Gdx.files.internal("data/heroPaladin.png"));
		// The portrait region is 220 by 300 from the top left of the big texture, so it must be
		// created after that texture.
		HERO_PALADIN_TEXTUREREGION_BIG= new TextureRegion(HERO_PALADIN_TEXTURE_BIG, 0, 0, 220, 300);
		// The down and selected textures read the same small file as the plain texture, so they
		// are three distinct Texture objects with identical pixels.
		HERO_PALADIN_TEXTURE_DOWN =   new Texture(Gdx.files.internal("data/paladin.png"));
		HERO_PALADIN_TEXTURE_SEL =   new Texture(Gdx.files.internal("data/paladin.png"));
		
		HERO_OCCULTIST_TEXTURE =   new Texture(Gdx.files.internal("data/occultist.png"));
		HERO_OCCULTIST_TEXTURE_BIG =   new Texture(Gdx.files.internal("data/heroOccultist.png"));
		HERO_OCCULTIST_TEXTUREREGION_BIG= new TextureRegion(HERO_OCCULTIST_TEXTURE_BIG, 0, 0, 220, 300);
		HERO_OCCULTIST_TEXTURE_DOWN =   new Texture(Gdx.files.internal("data/occultist.png"));
		HERO_OCCULTIST_TEXTURE_SEL =   new Texture(Gdx.files.internal("data/occultist.png"));
		
		HERO_ENCHANTRESS_TEXTURE =   new Texture(Gdx.files.internal("data/enchantress.png"));
		HERO_ENCHANTRESS_TEXTURE_BIG =   new Texture(Gdx.files.internal("data/heroEnchantress.png"));
		HERO_ENCHANTRESS_TEXTUREREGION_BIG= new TextureRegion(HERO_ENCHANTRESS_TEXTURE_BIG, 0, 0, 220, 300);		
		HERO_ENCHANTRESS_TEXTURE_DOWN =   new Texture(Gdx.files.internal("data/enchantress.png"));
		HERO_ENCHANTRESS_TEXTURE_SEL =   new Texture(Gdx.files.internal("data/enchantress.png"));
		
		HERO_HALFGOBLIN_TEXTURE =   new Texture(Gdx.files.internal("data/halfgoblin.png"));
		HERO_HALFGOBLIN_TEXTURE_BIG =   new Texture(Gdx.files.internal("data/heroHalfGoblin.png"));
		HERO_HALFGOBLIN_TEXTUREREGION_BIG= new TextureRegion(HERO_HALFGOBLIN_TEXTURE_BIG, 0, 0, 220, 300);
		HERO_HALFGOBLIN_TEXTURE_DOWN =   new Texture(Gdx.files.internal("data/halfgoblin.png"));
		HERO_HALFGOBLIN_TEXTURE_SEL =   new Texture(Gdx.files.internal("data/halfgoblin.png"));
		
		HERO_MERCENARY_TEXTURE =   new Texture(Gdx.files.internal("data/mercenary.png"));
		HERO_MERCENARY_TEXTURE_BIG =   new Texture(Gdx.files.internal("data/heroMercenary.png"));
		HERO_MERCENARY_TEXTUREREGION_BIG= new TextureRegion(HERO_MERCENARY_TEXTURE_BIG, 0, 0, 220, 300);
		HERO_MERCENARY_TEXTURE_DOWN =   new Texture(Gdx.files.internal("data/mercenary.png"));
		HERO_MERCENARY_TEXTURE_SEL =   new Texture(Gdx.files.internal("data/mercenary.png"));
		
		HERO_KNIGHT_TEXTURE =   new Texture(Gdx.files.internal("data/knight.png"));
		HERO_KNIGHT_TEXTURE_BIG =   new Texture(Gdx.files.internal("data/heroKnight.png"));
		HERO_KNIGHT_TEXTUREREGION_BIG= new TextureRegion(HERO_KNIGHT_TEXTURE_BIG, 0, 0, 220, 300);		
		HERO_KNIGHT_TEXTURE_DOWN =   new Texture(Gdx.files.internal("data/knight.png"));
		HERO_KNIGHT_TEXTURE_SEL =   new Texture(Gdx.files.internal("data/knight.png"));
		
		HERO_MINSTRIL_TEXTURE =   new Texture(Gdx.files.internal("data/minstril.png"));
		HERO_MINSTRIL_TEXTURE_BIG =   new Texture(Gdx.files.internal("data/heroMinstrel.png"));
		HERO_MINSTRIL_TEXTUREREGION_BIG= new TextureRegion(HERO_MINSTRIL_TEXTURE_BIG, 0, 0, 220, 300);		
		HERO_MINSTRIL_TEXTURE_DOWN =   new Texture(Gdx.files.internal("data/minstril.png"));
		HERO_MINSTRIL_TEXTURE_SEL =   new Texture(Gdx.files.internal("data/minstril.png"));
		
		HERO_SPELLSWORD_TEXTURE =   new Texture(Gdx.files.internal("data/spellsword.png"));
		HERO_SPELLSWORD_TEXTURE_BIG =   new Texture(Gdx.files.internal("data/heroSpellSword.png"));
		HERO_SPELLSWORD_TEXTUREREGION_BIG= new TextureRegion(HERO_SPELLSWORD_TEXTURE_BIG, 0, 0, 220, 300);
		HERO_SPELLSWORD_TEXTURE_DOWN =   new Texture(Gdx.files.internal("data/spellsword.png"));
		HERO_SPELLSWORD_TEXTURE_SEL =   new Texture(Gdx.files.internal("data/spellsword.png"));
		

		// The unused-hero slot is a single texture. The left and right arrows each have a plain
		// and a down file.
		HERO_UNUSED_TEXTURE =   new Texture(Gdx.files.internal("data/unusedHero.png"));
		HERO_NEXT_TEXTURE =   new Texture(Gdx.files.internal("data/PlayerSelectRight.png"));
		HERO_NEXT_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/PlayerSelectRightDown.png"));
		HERO_PREV_TEXTURE =   new Texture(Gdx.files.internal("data/PlayerSelectLeft.png"));
		HERO_PREV_DOWN_TEXTURE =   new Texture(Gdx.files.internal("data/PlayerSelectLeftDown.png"));
		

		
	}
	/**
	 * Elite goblins load before regular goblins. The order has no effect because no field here
	 * depends on another.
	 */
	private void loadMonsterTextures(){
		MONSTER_GOBLIN_ELITE_TEXTURE=new Texture(Gdx.files.internal("data/GoblinElite.png"));
		MONSTER_GOBLIN_ELITE_DOWN_TEXTURE=new Texture(Gdx.files.internal("data/GoblinEliteDown.png"));
		MONSTER_GOBLIN_ELITE_SEL_TEXTURE=new Texture(Gdx.files.internal("data/GoblinEliteSel.png"));		
		MONSTER_GOBLIN_TEXTURE=new Texture(Gdx.files.internal("data/Goblin.png"));
		MONSTER_GOBLIN_DOWN_TEXTURE=new Texture(Gdx.files.internal("data/GoblinDown.png"));
		MONSTER_GOBLIN_SEL_TEXTURE=new Texture(Gdx.files.internal("data/GoblinSel.png"));		
		MONSTER_OOZE_ELITE_TEXTURE=new Texture(Gdx.files.internal("data/OozeElite.png"));
		MONSTER_OOZE_ELITE_DOWN_TEXTURE=new Texture(Gdx.files.internal("data/OozeEliteDown.png"));
		MONSTER_OOZE_ELITE_SEL_TEXTURE=new Texture(Gdx.files.internal("data/OozeEliteSel.png"));		
		MONSTER_OOZE_TEXTURE=new Texture(Gdx.files.internal("data/Ooze.png"));
		MONSTER_OOZE_DOWN_TEXTURE=new Texture(Gdx.files.internal("data/OozeDown.png"));
		MONSTER_OOZE_SEL_TEXTURE=new Texture(Gdx.files.internal("data/OozeSel.png"));		
		MONSTER_SKELETON_TEXTURE=new Texture(Gdx.files.internal("data/Skeleton.png"));
		MONSTER_SKELETON_DOWN_TEXTURE=new Texture(Gdx.files.internal("data/SkeletonDown.png"));
		MONSTER_SKELETON_SEL_TEXTURE=new Texture(Gdx.files.internal("data/SkeletonSel.png"));		
		MONSTER_SKELETON_ELITE_TEXTURE=new Texture(Gdx.files.internal("data/SkeletonElite.png"));
		MONSTER_SKELETON_ELITE_DOWN_TEXTURE=new Texture(Gdx.files.internal("data/SkeletonEliteDown.png"));
		MONSTER_SKELETON_ELITE_SEL_TEXTURE=new Texture(Gdx.files.internal("data/SkeletonEliteSel.png"));
		// Chest and potion images are loaded here alongside the monsters, using the same plain,
		// Down and Sel file pattern.
		MONSTER_CHEST_TEXTURE=new Texture(Gdx.files.internal("data/Chest.png"));
		MONSTER_CHEST_DOWN_TEXTURE=new Texture(Gdx.files.internal("data/ChestDown.png"));
		MONSTER_CHEST_SEL_TEXTURE=new Texture(Gdx.files.internal("data/ChestSel.png"));
		MONSTER_DRAGON_TEXTURE=new Texture(Gdx.files.internal("data/dragon.png"));
		MONSTER_DRAGON_DOWN_TEXTURE=new Texture(Gdx.files.internal("data/dragonDown.png"));
		MONSTER_DRAGON_SEL_TEXTURE=new Texture(Gdx.files.internal("data/dragonSel.png"));
		MONSTER_OGRE_TEXTURE=new Texture(Gdx.files.internal("data/ogre.png"));
		MONSTER_OGRE_DOWN_TEXTURE=new Texture(Gdx.files.internal("data/ogreDown.png"));
		MONSTER_OGRE_SEL_TEXTURE=new Texture(Gdx.files.internal("data/ogreSel.png"));
		MONSTER_SKELETONLORD_TEXTURE=new Texture(Gdx.files.internal("data/skeletonLord.png"));
		MONSTER_SKELETONLORD_DOWN_TEXTURE=new Texture(Gdx.files.internal("data/skeletonLordDown.png"));
		MONSTER_SKELETONLORD_SEL_TEXTURE=new Texture(Gdx.files.internal("data/skeletonLordSel.png"));
		MONSTER_POTION_TEXTURE=new Texture(Gdx.files.internal("data/Potion.png"));
		MONSTER_POTION_DOWN_TEXTURE=new Texture(Gdx.files.internal("data/PotionDown.png"));
		MONSTER_POTION_SEL_TEXTURE=new Texture(Gdx.files.internal("data/PotionSel.png"));				
		
	}
	/**
	 * Loads the companion triples, the single unused-companion image, and the four-state
	 * speciality and ultimate action images.
	 */
	private void loadPartyTextures(){
		PARTY_FIGHTER_TEXTURE = new Texture(Gdx.files.internal("data/Fighter.png"));
		PARTY_FIGHTER_DOWN_TEXTURE =  new Texture(Gdx.files.internal("data/FighterDown.png"));
		PARTY_FIGHTER_SEL_TEXTURE =  new Texture(Gdx.files.internal("data/FighterSel.png"));
		PARTY_MAGE_TEXTURE = new Texture(Gdx.files.internal("data/Mage.png"));
		PARTY_MAGE_DOWN_TEXTURE =  new Texture(Gdx.files.internal("data/MageDown.png"));
		PARTY_MAGE_SEL_TEXTURE =  new Texture(Gdx.files.internal("data/MageSel.png"));
		PARTY_ROGUE_TEXTURE = new Texture(Gdx.files.internal("data/Rogue.png"));
	    PARTY_ROGUE_DOWN_TEXTURE =  new Texture(Gdx.files.internal("data/RogueDown.png"));
	    PARTY_ROGUE_SEL_TEXTURE =  new Texture(Gdx.files.internal("data/RogueSel.png"));		
		PARTY_SCROLL_TEXTURE = new Texture(Gdx.files.internal("data/Scroll.png"));
		PARTY_SCROLL_DOWN_TEXTURE =  new Texture(Gdx.files.internal("data/ScrollDown.png"));
		PARTY_SCROLL_SEL_TEXTURE =  new Texture(Gdx.files.internal("data/ScrollSel.png"));		
		PARTY_CHAMPION_TEXTURE = new Texture(Gdx.files.internal("data/Champion.png"));
		PARTY_CHAMPION_DOWN_TEXTURE =  new Texture(Gdx.files.internal("data/ChampionDown.png"));
		PARTY_CHAMPION_SEL_TEXTURE =  new Texture(Gdx.files.internal("data/ChampionSel.png"));		
		PARTY_CLERIC_TEXTURE = new Texture(Gdx.files.internal("data/Cleric.png"));
		PARTY_CLERIC_DOWN_TEXTURE =  new Texture(Gdx.files.internal("data/ClericDown.png"));
		PARTY_CLERIC_SEL_TEXTURE =  new Texture(Gdx.files.internal("data/ClericSel.png"));
		// The unused companion slot has one texture and no down or selected state.
		PARTY_UNUSED_TEXTURE = new Texture(Gdx.files.internal("data/CompanionUnused.png"));
		// Speciality loads four files: plain, Down, Sel and Passive. Ultimate below follows the
		// same set.
		PARTY_HERO_SPECIALITY_TEXTURE = new Texture(Gdx.files.internal("data/HeroActionSpeciality.png"));
		PARTY_HERO_SPECIALITY_DOWN_TEXTURE = new Texture(Gdx.files.internal("data/HeroActionSpecialityDown.png"));
		PARTY_HERO_SPECIALITY_SEL_TEXTURE = new Texture(Gdx.files.internal("data/HeroActionSpecialitySel.png"));
		PARTY_HERO_SPECIALITY_PASSIVE_TEXTURE = new Texture(Gdx.files.internal("data/HeroActionSpecialityPassive.png"));
		PARTY_HERO_ULTIMATE_TEXTURE = new Texture(Gdx.files.internal("data/HeroActionUltimate.png"));
		PARTY_HERO_ULTIMATE_DOWN_TEXTURE = new Texture(Gdx.files.internal("data/HeroActionUltimateDown.png"));
		PARTY_HERO_ULTIMATE_SEL_TEXTURE = new Texture(Gdx.files.internal("data/HeroActionUltimateSel.png"));
		PARTY_HERO_ULTIMATE_PASSIVE_TEXTURE = new Texture(Gdx.files.internal("data/HeroActionUltimatePassive.png"));
		
	}
	
}
