/*
 * Shows the game's rules in a scroll-styled dialog as text slides grouped into seven topics, with
 * one tab button per topic down the left edge. A tab handler sets currentStream to that topic's
 * key and shows the topic's first slide. The next and previous buttons dispatch on currentStream
 * to a per-topic stepper that swaps currentInstruction for its neighbour, and the dispatcher then
 * pushes the new text into the label. The exit button stores a cancelled GenericMessage in output
 * and hides the dialog; getOutput hands that message to the caller and returns null before then.
 */
package com.me.Roll.View;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.NewGame;
import com.me.Roll.Roll;

/**
 * Slide position is held as the text itself: currentStream names the topic and currentInstruction
 * is the exact slide string on screen, so every stepper finds where it is by comparing text with
 * equals.
 */
public class InstructionsDialog extends Dialog  {

	/**
	 * Created in addActors, so they are null until it runs; next and previous step within the
	 * current topic, and exit closes the dialog.
	 */
	private Button btnExit,btnNextSlide,btnPrevSlide;
	private Button btnBasic,btnDungeons,btnBosses,btnScoring,btnTreasures,btnSpecialRules,btnDifficulty;//tab buttons.
	
	
	/**
	 * One label is reused for every slide and only has its text replaced; addActors wraps it in a
	 * ScrollPane so long slides can scroll.
	 */
	Label lblInstruction;
	/**
	 * Topic keys stored in currentStream. Built with new String, they are not compile-time
	 * constants, so field order matters: currentStream's initializer further down reads
	 * BASIC_STREAM, which must already be set when it runs.
	 */
	final String BASIC_STREAM = new String("BASIC");
	final String DUNGEON_STREAM = new String("DUNGEON");
	final String BOSSES_STREAM = new String("BOSSES");
	final String SCORING_STREAM = new String("SCORING");
	final String TREASURES_STREAM = new String("TREASURES");
	final String SPECIAL_STREAM = new String("SPECIAL");
	final String DIFFICULTY_STREAM = new String("DIFFICULTY");
	
	/**
	 * Result for the caller through getOutput; stays null until doExitAction assigns it.
	 */
	Object output = null;
	private int width,height;
	ShapeRenderer debugRenderer = new ShapeRenderer();
	/**
	 * Text of the slide on screen; the constructor sets it to the first Basic slide before
	 * addActors builds the label from it.
	 */
	String currentInstruction = "";
	/**
	 * Starts on the Basic topic, matching the first slide shown and the Basic tab the constructor
	 * checks.
	 */
	String currentStream = BASIC_STREAM;
	/**
	 * Basic topic, four slides in order, each ending with its own page counter such as 1/4.
	 * Steppers identify a slide by its content, so slides within one topic must have different
	 * text, or a step would land on whichever branch matches first.
	 */
	String strBasicInstruction1 = "You are the lead in a dungeon delve - following you is an intrepid band of companions " +
			"who have joined for glory and gold. You must choose a hero, and your followers will gain special abilities based " +
			"on your heroes individual skills. Each hero has two powers which may be used during the dungeon delve. " +
			"Some are passive skills, and some are only activated when required - check the hero information button " +
			"when choosing your hero.\n  1/4";
	String strBasicInstruction2 = "Following established dungeon lore, you will encounter monsters that need to be defeated to " +
			"gain all the treasure in the dungeon. Each companion that follows you has specific combat skills which are" +
			" outlined when selecting a hero. The general rule of thumb is that companions battling their preferred " +
			"enemy can handle as many as are available, but if battling a non-preferred enemy they can only handle one enemy at a time." +
			"\nFighters are great at handling Goblins, Clerics are good for Skeletons, Mages are good for Oozes, Rogues are perfect for " +
			"opening treasure chests, and finally Champions excel at all these tasks. The final companion type, Scroll - can be used " +
			"to summon(at random) different companions to help you, and also different monsters to battle. It can only be used when " +
			"entering each dungeon level. For more information, long click on the individual companions to get some more information" +
			" about them and their skills.\n  2/4";
	
	String strBasicInstruction3 = "To use a specific companion you simply tap it to select it, you may chose a target action - tap a monster " +
			" to battle it, tap a treasure to unlock the chest, or tap a potion to consume it. Tapping these items has no effect if you have " +
			"no companion selected(Exceptions for this are that you can drink a potion with selecting a companion, and certain heroes allow " +
			"you drink potions and open chests during any game phase). You may also tap and drag a companion to the selected enemy, chest or potion. 3/4";
	
	String strBasicInstruction4 = "The game is divided into 5 game phases that flow from each other until there are no " +
			"phases left where you get to decide if you want to try your luck in the next level, or head back to the surface " +
			"to recuperate. " +
			 "\n\nThere are three dungeons to loot, and each successive delve will take you to a " +
			"different one. The three dungeons all have 10 levels which if you make it to level 10 and defeat all the " +
			"monsters allows an automatic victory, and some extra treasures to increase your score.\n 4/4";
	/**
	 * Dungeons topic, two slides, stepped by getNextDungeonSlide and getPrevDungeonSlide.
	 */
	String strDungeonInstruction1 = "There are three dungeons, and each one harder than the previous. " +
			"Harder dungeons score more highly. Each dungeon is themed differently and will bring with it " +
			"different monsters, or perhaps even Elite monsters who will test the mettle of any companion. " +
			"Each dungeon has a specific boss that may make an appearance more than once during any given " +
			"delve. When 3 tokens representing the dungeon boss accumulate, you must face the boss in a fight.\n  1/2";
	String strDungeonInstruction2 = "If you win the fight, you get to loot the treasure from the boss. You may be able to use specialised " +
			"mercenaries(a treasure item), or even temporary companions to help you out with the boss fights. Depending on the boss style " +
			"of the dungeon some more monsters may spawn more frequently. Goblins tend to spawn more for the Ogre, Skeletons for the " +
			"Skeleton Lord. Elite versions of all monsters types for the Dragon.\n  2/2";
	/**
	 * Bosses topic, two slides, stepped by getNextBossSlide and getPrevBossSlide.
	 */
	String strBossesInstruction1 = "There are 3 different bosses, the Ogre, the Skeleton Lord, and the mighty Dragon. To combat these " +
			"bosses, you must have the help of several companions. Specalised treasures(Mercenary) can be counted as one " +
			"companion of any class. \n\nThe Ogre needs 2 companions to defeat it(any two); " +
			"\n\nThe Skeleton Lords needs 2 companions to defeat, at least one of the companions must be a cleric; " +
			"\n\nThe Mighty Dragon needs 3 different companions to be defeated.  \n\nIf you cannot defeat " +
			"the boss using your companions it may be possible to escape from them using the Ring of Invisibility(Treasure), " +
			"however, if you have no Ring Of Invisibility your only option is to flee the dungeon - doing this will " +
			"forfeit any treasures you have accumulated thus far. \n1/2";
	String strBossesInstruction2 = "Special note, since the Boss Fight is the last phase, you will notice the 3 boss tokens during the " +
			"previous phases, if during the previous phases you have a Town Portal scroll(Treasure) you may use it to escape the dungeon - retaining all your looted treasure" +
			"(be sure to use it before you get to the boss fight though!). If you are able to defeat the boss, you will be able to loot their treasure, " +
			"this will be at least one Treasure item, but may be more. (up to 5 for the dragon, 3 each for the Ogre and Skeleton lord). \n2/2";
	/**
	 * Scoring topic has a single slide, so both of its steppers always return this one string.
	 */
	String strScoringInstruction1 = "Every time you leave the dungeon to head back to the tavern(or use the Town Portal scroll), a phase score will be generated, it totals up the amount " +
				"of treasure you have looted from the dungeon plus a score from the deepest dungeon level you were on." +
				"\n\n Harder difficulties are scored higher than easier, and each different dungeon has a different " +
				"scoring method - the harder the dungeon the higher score you get. Once you have been to all three dungeons " +
				"you will get a total score which is used to rank you against previous dungeon delvers. If you managed to get to the last" +
				" level of the dungeon, but haven't looted all the treasures in the monster stack, the Autolooter(tm)" +
				" will do it for you at no cost. This will add to your score as well.\n1/1";
	
	/**
	 * Treasures topic, three slides, reached through strTreasuresInstruction1,
	 * strTreasureInstruction2 and strTreasureInstruction3 in that order.
	 */
	String strTreasuresInstruction1 = "Town Portal: Teleports back to the tavern immediately. Keeps all treasure. If this is the last delve, it ends the delve and you must retire as per normal. " +
			"\nRing of Invisibility: Able to elude the dragon, it disappears but you are able to keep your existing treasure(minus the ring), and all companions as if no boss event occurred. " +
			"\n Shrunken Head: 25/15/7 bonus to killing goblins if you own this treasure." +
			"\nSword of Slaying: 25/15/7 bonus to killing all monsters if you own this" +
			"treasure.\nHoly Symbol: 25/15/7 bonus to killing Skeletons if you own this treasure." +
			"\nWand of Ooze Melting: 25/15/7 bonus to killing Oozes if you own this treasure.\n1/3";
	String strTreasureInstruction2 = "Mercenary: A special treasure that can be used to help defeat the dragon in " +
			"place of one or more of your companions - you can use as many of these treasures as you have in place " +
			"of actual companions.\nAmulet of Ygret: An amulet, using it can raise one lost companion, It can be used at anytime during the dungeon delve." +
			"\n Dragon Scale: A lost scale from a dragon, this treasure is worth 2 points when calculating your final score." +
			"\n Holy Chicken of Transmogrification: A chicken, once consumed will turn any companion into a Cleric.\n2/3";
	String strTreasureInstruction3 = "All treasures are worth one point when calculating the final score, with the exception of the Dragon Scale " +
			"which is worth two points.\n3/3";
	
	/**
	 * Special rules topic has a single slide, so Next and Previous leave it in place.
	 */
	String strSpecialInstruction1 = "Killing three of any monster type at once will release a prisoner who is able to join your party" +
			" if enough slots remain. \n\nOpening 3 or more chests will attract the attention of other heroes who will want to join your party." +
			" One person joins if enough slots remain.\n1/1";
	
	/**
	 * Difficulty topic, two slides, stepped by getNextDifficultySlide and getPrevDifficultySlide.
	 */
	String strDifficultyInstruction1 = "There are difficulty levels in the game - the difficulty solely operates on the chances of winning combat. " +
			"The most difficult level is a 50/50 shot for determining success. The monster generates his Roll, and the companion generates his roll, whichever " +
			"is higher wins. This is shown as the 'base' value in the combat dialog. Other things will affect the roll; specific treasures when combating particular enemies, companion" +
			" bonuses against certain monsters, hero bonuses.\n1/2";
	String strDifficultyInstruction2 = " The difficulty level may offer bonuses to the effectiveness " +
			"of treasures or companions, the easier the difficulty, the better the bonus. Beware monsters get bonuses too...\n2/2";

	/**
	 * Kept after construction because addActors reads it for every button style, the label and the
	 * rollscroll ScrollPane style.
	 */
	Skin skin;
	final NewGame parentScreen;
	
	/**
	 * Order matters: currentInstruction must hold the first slide before addActors creates the
	 * label from it, and btnBasic only exists once addActors has returned, so setChecked has to
	 * come last.
	 */
	public InstructionsDialog(NewGame parentScreen, String strTitle, Skin skin) {
		super("",skin.get("rolldialog",WindowStyle.class));//style must be set with rolldialog class.
		
		this.skin = skin;
		this.parentScreen = parentScreen;
		currentInstruction = strBasicInstruction1;
		
		  addActors();
		  btnBasic.setChecked(true);	
	}

	/**
	 * Routes a Next press to the stepper for the current topic, then writes the result to the
	 * label. If currentStream matched none of the seven keys, currentInstruction is left as it was
	 * and the label simply shows it again.
	 */
	private void doNextSlide()
	{
		if(currentStream.equals(BASIC_STREAM))
			getNextBasicSlide();
		else if (currentStream.equals(DUNGEON_STREAM))
			getNextDungeonSlide();
		 else if(currentStream.equals(BOSSES_STREAM))
			getNextBossSlide();
		 else if(currentStream.equals(SCORING_STREAM))
			getNextScoringSlide();
		 else if(currentStream.equals(TREASURES_STREAM))
			getNextTreasureSlide();
		 else if(currentStream.equals(SPECIAL_STREAM))
			getNextSpecialSlide();
		 else if(currentStream.equals(DIFFICULTY_STREAM))
			getNextDifficultySlide();
		 // Done once after the chain, so each stepper only has to update currentInstruction and
		 // never touches the label.
		 lblInstruction.setText(currentInstruction); 
	}
		
		/**
		 * Mirror of doNextSlide for the Previous button, using the same topic order and the same
		 * single label update at the end.
		 */
		private void doPrevSlide()
		{
			 if(currentStream.equals(BASIC_STREAM))
				getPrevBasicSlide();
 			 else if (currentStream.equals(DUNGEON_STREAM))
				 getPrevDungeonSlide();
 			 else if(currentStream.equals(BOSSES_STREAM))
				 getPrevBossSlide();
 			 else if(currentStream.equals(SCORING_STREAM))
				getPrevScoringSlide();
 			 else if(currentStream.equals(TREASURES_STREAM))
 				getPrevTreasureSlide();
 			 else if(currentStream.equals(SPECIAL_STREAM))
 				getPrevSpecialSlide();
 			 else if(currentStream.equals(DIFFICULTY_STREAM))
 				getPrevDifficultySlide();
 			 
			 lblInstruction.setText(currentInstruction);
		}
		
		
	/**
	 * Records a CANCELLED GenericMessage as the result, then hides the dialog with
	 * setVisible(false). The dialog stays in its stage and keeps its topic and slide fields, so
	 * showing it again resumes on the slide the user left.
	 */
	private void doExitAction() {
		GenericMessage errMsg = new GenericMessage("You have closed the instructions window.",GenericMessage.MessageType.CANCELLED);
		output = errMsg;
		
		this.setVisible(false);
	}
	
	/**
	 * Tab handlers share one pattern: switch currentStream, jump to the topic's first slide and
	 * refresh the label, so pressing a tab always restarts that topic at page 1, even when it is
	 * already the current one.
	 */
	private void doBasicAction()
	{
		currentStream = BASIC_STREAM;
		currentInstruction = strBasicInstruction1;
		lblInstruction.setText(currentInstruction);
	}

	private void doDungeonAction()
	{
		currentStream = DUNGEON_STREAM;
		currentInstruction = strDungeonInstruction1;
		lblInstruction.setText(currentInstruction);
	}
	
	private void doBossesAction()
	{
		currentStream = BOSSES_STREAM;
		currentInstruction = strBossesInstruction1;
		lblInstruction.setText(currentInstruction);
	}
	
	private void doScoringAction()
	{
		currentStream = SCORING_STREAM;
		currentInstruction = strScoringInstruction1;
		lblInstruction.setText(currentInstruction);
	}
	
	private void doTreasuresAction()
	{
		currentStream = TREASURES_STREAM;
		currentInstruction = strTreasuresInstruction1;
		lblInstruction.setText(currentInstruction);
	}
	private void doSpecialRulesAction()
	{
		currentStream = SPECIAL_STREAM;
		currentInstruction = strSpecialInstruction1;
		lblInstruction.setText(currentInstruction);
	}
	
	private void doDifficultyAction()
	{
		currentStream = DIFFICULTY_STREAM;
		currentInstruction = strDifficultyInstruction1;
		lblInstruction.setText(currentInstruction);
	}
	
	/**
	 * Advances one Basic slide and holds at the end: on slide 2 it moves to 3, and on slide 4 it
	 * stays on 4. Text that is not a Basic slide falls back to slide 1.
	 */
	private void getNextBasicSlide(){
		
		if (currentInstruction.equals(strBasicInstruction1)) {
			currentInstruction = strBasicInstruction2;
		} else if (currentInstruction.equals(strBasicInstruction2)) {
			currentInstruction = strBasicInstruction3;
		} else if (currentInstruction.equals(strBasicInstruction3)) {
			currentInstruction = strBasicInstruction4;
		} else if (currentInstruction.equals(strBasicInstruction4)) {
			currentInstruction = strBasicInstruction4;
		} else 
			currentInstruction = strBasicInstruction1;	
	}
	
	/**
	 * Mirror of getNextBasicSlide: slide 3 goes back to 2, slide 1 stays on 1, and any other text
	 * also resets to slide 1.
	 */
	private void getPrevBasicSlide(){
		
		if (currentInstruction.equals(strBasicInstruction4)) {
			currentInstruction = strBasicInstruction3;
		} else if (currentInstruction.equals(strBasicInstruction3)) {
			currentInstruction = strBasicInstruction2;
		} else if (currentInstruction.equals(strBasicInstruction2)) {
			currentInstruction = strBasicInstruction1;
		} else if (currentInstruction.equals(strBasicInstruction1)) {
			currentInstruction = strBasicInstruction1;
		} else 
			currentInstruction = strBasicInstruction1;	
	}
	
	/**
	 * Two-slide stepper: slide 1 moves to 2, slide 2 stays, and anything else resets to 1. The
	 * boss and difficulty steppers follow the same shape with their own strings.
	 */
	private void getNextDungeonSlide(){
		if (currentInstruction.equals(strDungeonInstruction1)) {
			currentInstruction = strDungeonInstruction2;
		} else if (currentInstruction.equals(strDungeonInstruction2)) {
			currentInstruction = strDungeonInstruction2;
		} else
			currentInstruction = strDungeonInstruction1;	
	}
	
	/**
	 * Every branch except the first lands on slide 1, so only slide 2 actually moves.
	 */
	private void getPrevDungeonSlide(){
		
		if (currentInstruction.equals(strDungeonInstruction2)) {
			currentInstruction = strDungeonInstruction1;
		} else if (currentInstruction.equals(strDungeonInstruction1)) {
			currentInstruction = strDungeonInstruction1;
		} else {
			currentInstruction = strDungeonInstruction1;
		}
	}
	
	/**
	 * Same two-slide shape for the Bosses topic: 1 goes to 2, 2 holds, unknown text resets to 1.
	 */
	private void getNextBossSlide(){
		
		if (currentInstruction.equals(strBossesInstruction1)) {
			currentInstruction = strBossesInstruction2;
		} else if (currentInstruction.equals(strBossesInstruction2)) {
			currentInstruction = strBossesInstruction2;
		} else {
			currentInstruction = strBossesInstruction1;
		}
	}
	
	/**
	 * Only slide 2 moves, back to slide 1; every other case also yields slide 1.
	 */
	private void getPrevBossSlide(){
		
		if (currentInstruction.equals(strBossesInstruction2)) {
			currentInstruction = strBossesInstruction1;
		} else if (currentInstruction.equals(strBossesInstruction1)) {
			currentInstruction = strBossesInstruction1;
		} else {
			currentInstruction = strBossesInstruction1;
		}
	}
	
	/**
	 * Single-slide topic: Next and Previous both reassign the one Scoring slide, so the page never
	 * changes.
	 */
	private void getNextScoringSlide(){
		currentInstruction = strScoringInstruction1;
		
	}
	private void getPrevScoringSlide(){
		currentInstruction = strScoringInstruction1;
	}
	
	/**
	 * Difficulty stepper with the same shape: 1 goes to 2, 2 holds, unknown text resets to 1.
	 */
	private void getNextDifficultySlide(){
		if (currentInstruction.equals(strDifficultyInstruction1)) {
			currentInstruction = strDifficultyInstruction2;
		} else if (currentInstruction.equals(strDifficultyInstruction2)) {
			currentInstruction = strDifficultyInstruction2;
		} else {
			currentInstruction = strDifficultyInstruction1;
		}
	}
	/**
	 * Only slide 2 steps back; every other case lands on slide 1.
	 */
	private void getPrevDifficultySlide(){
		if (currentInstruction.equals(strDifficultyInstruction2)) {
			currentInstruction = strDifficultyInstruction1;
		} else if (currentInstruction.equals(strDifficultyInstruction1)) {
			currentInstruction = strDifficultyInstruction1;
		} else {
			currentInstruction = strDifficultyInstruction1;
		}
	}
	
	/**
	 * Single-slide topic: both steppers reassign the one Special slide, so pressing Next or
	 * Previous shows the same text again.
	 */
	private void getNextSpecialSlide(){
		currentInstruction= strSpecialInstruction1;
		
	}
	private void getPrevSpecialSlide(){
		currentInstruction = strSpecialInstruction1;
	}
	
	/**
	 * Three-slide stepper: 1 goes to 2, 2 goes to 3, and 3 holds at 3; unknown text resets to the
	 * first Treasures slide.
	 */
	private void getNextTreasureSlide(){
		if (currentInstruction.equals(strTreasuresInstruction1)) {
			currentInstruction = strTreasureInstruction2;
		} else if (currentInstruction.equals(strTreasureInstruction2)) {
			currentInstruction = strTreasureInstruction3;
		} else if (currentInstruction.equals(strTreasureInstruction3)) {
			currentInstruction = strTreasureInstruction3;
		} else {
			currentInstruction = strTreasuresInstruction1;
		}
	}

/**
 * Steps back 3 to 2 to 1 and holds at 1; text that is not a Treasures slide also lands on slide 1.
 */
private void getPrevTreasureSlide(){
		
		if (currentInstruction.equals(strTreasureInstruction3)) {
			currentInstruction = strTreasureInstruction2;
		} else if (currentInstruction.equals(strTreasureInstruction2)) {
			currentInstruction = strTreasuresInstruction1;
		} else if (currentInstruction.equals(strTreasuresInstruction1)) {
			currentInstruction = strTreasuresInstruction1;
		} else {
			currentInstruction = strTreasuresInstruction1;
		}
	}
	/**
	 * Builds every child actor and places it by absolute coordinates inside the 586x337 dialog
	 * rather than through the Dialog's tables. Each ImageButtonStyle starts as a copy of the
	 * skin's default ButtonStyle and then replaces up and down with images from RenderObjects, so
	 * those textures and regions must be loaded before the dialog is constructed.
	 */
	public void addActors()
	{
		ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		style.up =  new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_NEXT_TEXTURE));
		style.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_NEXT_DOWN_TEXTURE));
		
		btnNextSlide = new ImageButton(style);
		// Each listener only forwards the button's change event to one handler, keeping the slide
		// logic in the do* methods.
		btnNextSlide.addListener(new ChangeListener() {
			 @Override
			 public void changed(ChangeEvent event, Actor actor) {
				doNextSlide();	
				
			}		
		 });
		
		// style is reassigned to a fresh object rather than edited, so the next button keeps its
		// own up and down images.
		style = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		style.up =  new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_PREV_TEXTURE));
		style.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_PREV_DOWN_TEXTURE));
		
		btnPrevSlide = new ImageButton(style);
		btnPrevSlide.addListener(new ChangeListener() {
			 @Override
			 public void changed(ChangeEvent event, Actor actor) {
				doPrevSlide();	
				
			}		
		 });
		
		 
		 
		// Exit button gets its own style with the exit images; its handler hides the dialog and
		// sets the result.
		ImageButton.ImageButtonStyle styleExit = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		styleExit.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.MERCHANT_SWAP_EXIT_BUTTON_TEXTURE));
		styleExit.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.MERCHANT_SWAP_EXIT_BUTTON_DOWN_TEXTURE));		
		btnExit = new ImageButton(styleExit);
		btnExit.addListener(new ChangeListener() {
			 @Override
			 public void changed(ChangeEvent event, Actor actor) {
				doExitAction();	
				
			}		
		 });
		 
		 // One tab per topic follows, each built the same way with its own images and handler;
		 // only the handler decides which topic a tab opens.
		 ImageButton.ImageButtonStyle styleBasic = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		 styleBasic.up = new TextureRegionDrawable(RenderObjects.INSTRUCTIONS_BASIC_BUTTON_REGION);
		 styleBasic.down = new TextureRegionDrawable(RenderObjects.INSTRUCTIONS_BASIC_BUTTON_DOWN_REGION);		
		 btnBasic = new ImageButton(styleBasic);
		 btnBasic.addListener(new ChangeListener() {
			 @Override
			 public void changed(ChangeEvent event, Actor actor) {
				doBasicAction();	
			}		
		 });
		
		
		ImageButton.ImageButtonStyle styleDungeons = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		styleDungeons.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_DUNGEONS_BUTTON_REGION));
		styleDungeons.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_DUNGEONS_BUTTON_DOWN_REGION));		
		btnDungeons = new ImageButton(styleDungeons);
		btnDungeons.addListener(new ChangeListener() {
			 @Override
			 public void changed(ChangeEvent event, Actor actor) {
				doDungeonAction();	
			}		
		 });
		
		ImageButton.ImageButtonStyle styleBosses = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		styleBosses.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_BOSSES_BUTTON_REGION));
		styleBosses.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_BOSSES_BUTTON_DOWN_REGION));		
		btnBosses = new ImageButton(styleBosses);
		btnBosses.addListener(new ChangeListener() {
			 @Override
			 public void changed(ChangeEvent event, Actor actor) {
				doBossesAction();	
			}		
		 });
		
		ImageButton.ImageButtonStyle styleScoring = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		styleScoring.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_SCORING_BUTTON_REGION));
		styleScoring.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_SCORING_BUTTON_DOWN_REGION));		
		btnScoring = new ImageButton(styleScoring);
		btnScoring.addListener(new ChangeListener() {
			 @Override
			 public void changed(ChangeEvent event, Actor actor) {
				doScoringAction();	
			}		
		 });
		
		ImageButton.ImageButtonStyle styleTreasures = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		styleTreasures.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_TREASURES_BUTTON_REGION));
		styleTreasures.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_TREASURES_BUTTON_DOWN_REGION));		
		btnTreasures = new ImageButton(styleTreasures);
		btnTreasures.addListener(new ChangeListener() {
			 @Override
			 public void changed(ChangeEvent event, Actor actor) {
				doTreasuresAction();	
			}		
		 });
		
		ImageButton.ImageButtonStyle styleSpecialRules = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		styleSpecialRules.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_SPECIAL_BUTTON_REGION));
		styleSpecialRules.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_SPECIAL_BUTTON_DOWN_REGION));		
		btnSpecialRules = new ImageButton(styleSpecialRules);
		btnSpecialRules.addListener(new ChangeListener() {
			 @Override
			 public void changed(ChangeEvent event, Actor actor) {
				doSpecialRulesAction();	
			}		
		 });
		
		ImageButton.ImageButtonStyle styleDifficulty = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		styleDifficulty.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_DIFFICULTY_BUTTON_REGION));
		styleDifficulty.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.INSTRUCTIONS_DIFFICULTY_BUTTON_DOWN_REGION));		
		btnDifficulty = new ImageButton(styleDifficulty);
		btnDifficulty.addListener(new ChangeListener() {
			 @Override
			 public void changed(ChangeEvent event, Actor actor) {
				doDifficultyAction();	
			}		
		 });
		
		
		
		
		// Background and size are set on the dialog itself; 586x337 is the frame that all the
		// positions below are measured in.
		super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));
		super.setSize(586, 337);
		
		
		
		// Created from currentInstruction, so the dialog opens on the first Basic slide.
		lblInstruction = new Label(currentInstruction, skin);
		// Wrapping lets a long slide flow onto many lines within the label's width instead of one
		// long line.
		lblInstruction.setWrap(true);
		lblInstruction.setColor(Roll.ROLL_TEXT_COLOR);
		
		 
		lblInstruction.setPosition(140, 20);
		lblInstruction.setSize(380, 200);
		super.addActor(lblInstruction);

		     // From here the label scrolls inside this 380x350 pane with the skin's rollscroll
		     // style; scroll bars stay visible because fading is turned off.
		     ScrollPane scroller = new ScrollPane(lblInstruction, skin.get("rollscroll",ScrollPane.ScrollPaneStyle.class));
		     scroller.setFadeScrollBars(false);
		     scroller.setPosition(135, 20);
		     scroller.setSize(380, 350);

		    super.addActor(scroller);
		    
		// Next sits above Previous on the right edge: scene2d measures y upward, so y 306 is
		// higher than 242, and exit sits at the bottom right at y 20.
		btnPrevSlide.setPosition(530, 242);
		btnPrevSlide.setSize(32, 64);
		btnNextSlide.setPosition(530, 306);
		btnNextSlide.setSize(32, 64);
		btnExit.setPosition(530, 20);
		btnExit.setSize(81, 51);



		// Tab column at x 20: seven 106x50 buttons stacked from y 320 down to y 20 in steps of 50,
		// so neighbouring tabs touch edge to edge with no gap.
		btnBasic.setPosition(20,320);
		btnBasic.setSize(106, 50);
		
		btnDungeons.setPosition(20,270);
		btnDungeons.setSize(106, 50);
		
		btnBosses.setPosition(20,220);
		btnBosses.setSize(106, 50);
		
		btnScoring.setPosition(20,170);
		btnScoring.setSize(106, 50);
		
		btnTreasures.setPosition(20,120);
		btnTreasures.setSize(106, 50);
		
		btnSpecialRules.setPosition(20,70);
		btnSpecialRules.setSize(106, 50);
		
		btnDifficulty.setPosition(20,20);
		btnDifficulty.setSize(106, 50);
		
		// Actors are drawn in the order they are added, so later ones draw over earlier ones where
		// they overlap; the navigation and exit buttons are added last.
		super.addActor(btnBasic);
		super.addActor(btnDungeons);
		super.addActor(btnBosses);
		super.addActor(btnScoring);
		super.addActor(btnTreasures);
		super.addActor(btnSpecialRules);
		super.addActor(btnDifficulty);
		
		super.addActor(btnNextSlide);
		super.addActor(btnPrevSlide);
		super.addActor(btnExit);
	}
	
	/**
	 * Returns null until the exit button is pressed, then the cancelled GenericMessage; nothing
	 * else in this class assigns output.
	 */
	public Object getOutput()
	{
		return output;
	}
}
