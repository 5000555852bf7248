/*
 * Holds the game's user-facing text as public static strings that other classes read directly. The
 * help strings are short hints for each step of a turn. Several come in before/after pairs that
 * depend on whether a companion has already been selected, so the code showing them must pick the
 * one matching the current selection state. The credits paragraphs end in two newlines, so joining
 * them in order leaves a blank line between paragraphs. The fields are not final, so any class can
 * replace a string at run time.
 */
package com.me.Roll;

public class GameStrings {

	
	/**
	 * Text shown as the version line.
	 */
	public static String strGameVersion = "Version: 0.21_21032014";
	public static String strEmail = "support@mail.example";
	public static String strURL = "https://play.google.com/store/apps/details?id=com.me.Roll";
	/**
	 * Ends with a colon so that detail placed after it reads as the reason.
	 */
	public static String strUnableToCreateDialog = "Unalbe to create dialog screen:";	
	/**
	 * Text of the confirmation shown when the back or escape key is pressed.
	 */
	public static String strExitButton_Roll = "The world needs more heroes. Are you sure you want to leave?";
	
	/**
	 * Hint for using the scroll on monsters and companions.
	 */
	public static String strHelpInfoScroll = "Select(tap it) the scroll to transform monsters and companions.";
	public static String strHelpInfoNextPhase = "Click Next Phase to continue";
	public static String strHelpInfoTreasureToUse = "There is usable treasure(blue background) you may want to consider.";
	/**
	 * Shown before a combatant is chosen; the AfterCompanionSelect variant replaces it once one
	 * is.
	 */
	public static String strHelpInfoMonsterKillBeforeCompanionSelect = "Tap to select a combatant to battle the monsters.";
	public static String strHelpInfoMonsterKillAfterCompanionSelect = "Tap a monster, or drag combatant to monster to battle.";
	public static String strHelpInfoPotion = "You can drink a potion(tap it) to rejuvenate a used companion.";
	/**
	 * Shown before a companion is chosen for opening chests; the AfterCompanionSelect variant
	 * follows the selection.
	 */
	public static String strHelpInfoChestBeforeCompanionSelect = "Tap a companion to open a chest. Rogues open all treasures.";
	public static String strHelpInfoChestAfterCompanionSelect = "You can open any chests(tap one) to gain some treasure.";
	
	
	/**
	 * The first of the credits paragraphs, meant to be shown in order from 1 to 4.
	 */
	public static String strCreditsParagraph1 = "Treasure Raid is based of the card and dice game, Dungeon Roll by Tasty Minstrel Games(www.playtmg.com). I have changed many things about the original game, but hopefully it still lives close to its roots, and is suited to be a homage to the original game and it's creators. I urge you to go buy it, or at least find someone with a copy of the game and play it with them. \n\n"; 
	public static String strCreditsParagraph2 = "I have created this game in my spare time as a hobby. I thank the following people for the gratuitous use their art and music assets - I sourced all their work from www.opengameart.org and thank those people for making their hard work available for others to use.\n\n";
	/**
	 * Built by joining one line per credit with +, each line ending in a blank line, so a credit
	 * can be added as another concatenated line.
	 */
	public static String strCreditsParagraph3 = "Screen art by Kestrel - http://opengameart.org/users/kestrel \n\n"
												+ "Other Pixel art by Alex Sample (Bluefinch) - http://opengameart.org/users/bluefinch \n\n"
												+ "Icons and assorted graphics - icons@mail.example \n\n" 
												+ "GUI elements by pinetree - http://opengameart.org/users/pinetree \n\n"
												+ "More GUI elements by riverstone - http://opengameart.org/users/riverstone \n\n"
												+ "Hero portaints and some action icons are from the Flare project - http://opengameart.org/users/oak-meadow\n\n"
												+ "Part of (or All) the graphic tiles used in this program is the Public domain roguelike tileset \"RLTiles\". Some of the tiles have been modified by Sam Example. You can find the original tileset at: http://rltiles.sf.net You can find Dungeon Crawl Stone Soup modified tilesets at: http://code.google.com/p/crawl-tiles/downloads/list \n\n";
	/**
	 * The closing paragraph, which points to the contact text shown after it.
	 */
	public static String strCreditsParagraph4 = "If you have any problems please get in touch with me via the email link below, and I'll try to address your problems. I want you to have as much fun as I do playing this game. \n\n";
	
	
}
