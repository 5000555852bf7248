/*
 * Runs one dungeon delve: it keeps the party, spare companions, monsters, boss tokens and carried
 * treasure in static vectors, builds the scene2d buttons that show them, and turns taps, long
 * presses and drag-and-drop drops into game actions. A delve starts in initDungeonScreen, which
 * builds the buttons, creates the level through newDungeonLevel and skips the scroll phase when no
 * scroll was rolled. Most actions end in updateModelsAndViews, which rebinds buttons to the
 * vectors, refreshes the help text and may advance the phase through doChickenCheckBeforeLevelMove
 * and doNextPhaseAction. A chosen companion is held in selectedCompanion and btnSelected between
 * the tap on a party button and the later tap on a monster or chest. Dialogs call back into the
 * continue methods, and every ending returns to the tavern through finishLoadingTavernScreen.
 */
package com.me.Roll.Game;

import static com.me.Roll.Roll.currentGameState;
import static com.me.Roll.Roll.currentLevel;
import static com.me.Roll.Roll.whichDelve;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Actors;
import com.me.Roll.Game.GenericMessage.MessageType;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.MemberEnums.MonsterMember;
import com.me.Roll.Game.MemberEnums.PartyMember;
import com.me.Roll.Game.MemberEnums.Status;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Game.Treasure.Treasure.TreasureType;
import com.me.Roll.Game.Treasure.Treasure_HolyChickenOfTransmogrification;
import com.me.Roll.Game.Treasure.Treasure_RingOfInvisibility;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;
import com.me.Roll.View.BeastiaryDialog;
import com.me.Roll.View.ChickenActionDialog;
import com.me.Roll.View.CombatScoreDialog;
import com.me.Roll.View.CompanionInfoDialog;
import com.me.Roll.View.DragonActionDialog;
import com.me.Roll.View.GenericInfoDialog;
import com.me.Roll.View.HeroInfoDialog;
import com.me.Roll.View.IntroLevelSelectionDialog;
import com.me.Roll.View.NextLevelSelectionDialog;
import com.me.Roll.View.OgreActionDialog;
import com.me.Roll.View.OkayCancelDialog;
import com.me.Roll.View.PartyChooseActionDialog;
import com.me.Roll.View.PotionActionDialog;
import com.me.Roll.View.RenderObjects;
import com.me.Roll.View.ScrollActionDialog;
import com.me.Roll.View.SkeletonLordActionDialog;
import com.me.Roll.View.TreasureInfoDialog;

import java.util.Iterator;
import java.util.Vector;

public class Dungeon {
	
	// Main party list
	public static Vector<PartyDice> vParty = new Vector<PartyDice>();
	/**
	 * Extra companions won during a level. offerFreeCompanionIfSpaceAllows adds only while fewer
	 * than two are held, which matches the two spare buttons; dead or used spares are dropped by
	 * clearOutSpareGuysVector on each refresh and at the start of each level.
	 */
	public static Vector<PartyDice> vPartySpareGuys = new Vector<PartyDice>();
	/**
	 * Non-boss monster dice of the current level, bound by position to the ten monster buttons;
	 * index 0 goes to btnMonster1. Dead or used entries survive until the next newDungeonLevel,
	 * which removes them before rolling new dice.
	 */
	public static Vector<MonsterDice> vMonsters = new Vector<MonsterDice>();
	/**
	 * Boss tokens. A dragon rolled for a level lands here instead of in vMonsters, and once three
	 * are held further dragon rolls are rerolled. The list is cleared on level 1, after a boss
	 * fight, and when the party hides from the boss.
	 */
	public static Vector<MonsterDice> vDragons = new Vector<MonsterDice>();
	/**
	 * Treasures carried on this delve. It is emptied whenever the party flees or cancels a boss
	 * fight, and the treasure buttons show it grouped by type, up to three copies per type.
	 */
	public static Vector<Treasure> vTreasure = new Vector<Treasure>();

	/**
	 * Target monster count for the current level, written by newDungeonLevel from
	 * getNumberOfMonsterDiceForLevel before new dice are rolled.
	 */
	public static int currentMonsterDiceNumber = 1;
	
	/**
	 * Companion picked by the last party tap or drag start, waiting for a monster, chest or potion
	 * tap to use it; the action handlers set it back to null once they resolve.
	 */
	public static PartyDice selectedCompanion = null;
	
	// Help text and buttons
	public Label labelHelpInfomation;
	/**
	 * Next Phase button; built in initDungeonScreen, where its tap listener runs the skeleton lord
	 * cleric check before advancing.
	 */
	public Button btnNextPhase;

	/**
	 * Hero portrait button, rebuilt for the current hero each time initDungeonScreen runs.
	 */
	public JHeroButton btnHero = null;
	public JHeroActionButton btnHeroAction1;
	public JHeroActionButton btnHeroAction2;
	/**
	 * Party button that holds selectedCompanion; set together with it on a checked tap or a drag
	 * start, and cleared together with it after a chest, potion or combat result.
	 */
	public JPartyButton btnSelected;

	/**
	 * Level badges for the hero; initPartyButtons hides the expert image when the hero's source
	 * level is novice.
	 */
	public Image imageHeroNovice = null;
	public Image imageHeroExpert = null;
	
	// Party Buttons
	public JPartyButton btnParty1;
	public JPartyButton btnParty2;
	public JPartyButton btnParty3;
	public JPartyButton btnParty4;
	public JPartyButton btnParty5;
	public JPartyButton btnParty6;
	public JPartyButton btnParty7;
	/**
	 * Spare companion buttons, hidden on every refresh and shown again by updateCompanionButtons
	 * only for live entries of vPartySpareGuys at index 0 and 1.
	 */
	public JPartyButton btnPartySpare1;
	public JPartyButton btnPartySpare2;

	// Monster Buttons
	public JMonsterButton btnMonster1;
	public JMonsterButton btnMonster2;
	public JMonsterButton btnMonster3;
	public JMonsterButton btnMonster4;
	public JMonsterButton btnMonster5;
	public JMonsterButton btnMonster6;
	public JMonsterButton btnMonster7;
	public JMonsterButton btnMonster8;
	public JMonsterButton btnMonster9;
	public JMonsterButton btnMonster10;
		
	// Dragon Buttons
	public JDragonButton btnDragon1;
	public JDragonButton btnDragon2;
	public JDragonButton btnDragon3;
	
	// Treasure Buttons
	public JTreasureButton btnTreasure1;
	public JTreasureButton btnTreasure1_2;
	public JTreasureButton btnTreasure1_3;
	public JTreasureButton btnTreasure2;
	public JTreasureButton btnTreasure2_2;
	public JTreasureButton btnTreasure2_3;
	public JTreasureButton btnTreasure3;
	public JTreasureButton btnTreasure3_2;
	public JTreasureButton btnTreasure3_3;
	public JTreasureButton btnTreasure4;
	public JTreasureButton btnTreasure4_2;
	public JTreasureButton btnTreasure4_3;
	public JTreasureButton btnTreasure5;
	public JTreasureButton btnTreasure5_2;
	public JTreasureButton btnTreasure5_3;
	public JTreasureButton btnTreasure6;
	public JTreasureButton btnTreasure6_2;
	public JTreasureButton btnTreasure6_3;
	public JTreasureButton btnTreasure7;
	public JTreasureButton btnTreasure7_2;
	public JTreasureButton btnTreasure7_3;
	public JTreasureButton btnTreasure8;
	public JTreasureButton btnTreasure8_2;
	public JTreasureButton btnTreasure8_3;
	public JTreasureButton btnTreasure9;
	public JTreasureButton btnTreasure9_2;
	public JTreasureButton btnTreasure9_3;
	public JTreasureButton btnTreasure10;
	public JTreasureButton btnTreasure10_2;
	public JTreasureButton btnTreasure10_3;

	// Retrieve things from the parent screen object
	public Roll parentScreen = null;
	private OrthographicCamera cam;
	
	// State Management objects
	State stateObject;
	/**
	 * Counting and lookup helper over the static vectors. It is created in initDungeonScreen, so
	 * methods such as doActionIfNoScrolls and continuePartySelectAction must not run before that
	 * call.
	 */
	public VectorHelper vHelper;
	/**
	 * Recreated by initPartyButtons. Party buttons are registered as its drag sources and monster
	 * buttons as its drop targets, so initMonsterButtons has to run after initPartyButtons.
	 */
	DragAndDrop dragAndDrop;
	
	/**
	 * Builds the help label text from the current game state; used after every party tap and every
	 * refresh.
	 */
	HelpInfoMessageState helpMessageGenerator;

	/**
	 * Only the parent screen and the help message source are set here; buttons, the helper and the
	 * state machine wait for initDungeonScreen.
	 */
	public Dungeon(Roll parentScreen) {
		this.parentScreen = parentScreen;
		this.helpMessageGenerator = new HelpInfoMessageState();
	}	
	
	/**
	 * Stage shared with the tavern screen; dialogs and toasts for the dungeon are added to it.
	 */
	public Stage getUI()
	{
		return parentScreen.ui;
	}

	// ************************************************
	// Initialization and Setup routines
	// ************************************************

	public void initTavernScreen(GameState newState) {
		// Entry point for every return to the tavern; the given state records why the delve ended.
		finishLoadingTavernScreen(newState);
	}

	/**
	 * Removes every actor from the shared stage and rebuilds the tavern view. The new state is
	 * stored before the tavern objects are updated, treasures, XP, scores, stats and the delve
	 * button are pushed to the tavern in that order, and its actors are added before forced
	 * retirement runs.
	 */
	private void finishLoadingTavernScreen(GameState newState) {
		parentScreen.ui.clear();

		currentGameState = newState;
		parentScreen.ui.act();

		parentScreen.tavernRenderer.updateTreasures(vTreasure);
		parentScreen.tavern.updateHeroXP(currentLevel);
		parentScreen.tavern.updateScores();
		// Keep whether the hero levelled up; the dialog for it is added only after the tavern
		// actors so it is not cleared or covered.
		boolean b = parentScreen.tavern.updateHeroScores(currentLevel);
		parentScreen.tavernRenderer.updateGameStats();
		parentScreen.tavernRenderer.updateDelveButton();
		parentScreen.tavernRenderer.addActors();
		
		// Do forced retirement actions
		parentScreen.tavern.doForcedRetirementActions();

		// The level-up dialog is the last actor added, so it opens on top of the tavern screen.
		if(b)
		{
			// Show a popup saying the hero has levelled.
			parentScreen.tavernRenderer.showLevelUpDialog();
		}
	}

	/**
	 * Levels are 1-based; newDungeonLevel and the description lookups subtract one to index the
	 * level list.
	 */
	public void setDungeonLevel(int newLevel) {
		currentLevel = newLevel;
	}

	
	/**
	 * Clears both ultimate-used flags so the ultimate button works again; the tap handler of
	 * btnHeroAction2 checks these flags before running an ultimate.
	 */
	public void resetHeroInfo() {
		// reset them:
		parentScreen.getHeroObject().setbExpert_ultimateUsed(false);
		parentScreen.getHeroObject().setbNovice_ultimateUsed(false);
	}

	/**
	 * Advances the shared delve index, which selects the level list, the descriptions and the
	 * boss: 1 is the ogre, 2 the skeleton lord, and any other value the dragon.
	 */
	public void initDelveValue() {
		whichDelve++;
	}

	/**
	 * Builds the whole dungeon screen for a hero and the treasure brought from the tavern.
	 * Monsters and spares are emptied first, buttons are built, then the helper and state machine,
	 * then the level; the scroll phase is skipped at once when no scroll was rolled.
	 */
	public void initDungeonScreen(Hero currentHero, Vector<Treasure> vPackPackTreasure) {
		
		// Setup the new dungeonscreen
		vMonsters.removeAllElements();
		// Spares from an earlier delve are dropped here, while the main party is kept until
		// newDungeonLevel sees level 1.
		vPartySpareGuys.removeAllElements();
		
		// The hero is stored before the party buttons are built, because initPartyButtons reads
		// its source level and passive toggles.
		parentScreen.setHeroObject(currentHero);
		btnHero = new JHeroButton(currentHero, Roll.getSkin(), "default");

		// Setup NEXT PHASE button
		ImageButton.ImageButtonStyle styleNextPhase = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
		// The next button uses the pressed texture for its down, checked and disabled looks alike.
		styleNextPhase.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_NEXT_TEXTURE));
		styleNextPhase.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_NEXT_DOWN_TEXTURE));
		styleNextPhase.checked = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_NEXT_DOWN_TEXTURE));
		styleNextPhase.disabled = new TextureRegionDrawable(new TextureRegion(RenderObjects.HERO_NEXT_DOWN_TEXTURE));
		
		btnNextPhase = new Button(styleNextPhase);
		// A tap resets the button's pressed look and then runs the cleric check, which decides
		// whether the phase advances now.
		btnNextPhase.addListener(new ActorGestureListener() {
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
                // The button is re-enabled and unchecked so it can be tapped again after a refused
                // advance.
                btnNextPhase.setDisabled(false);
                btnNextPhase.setChecked(false);
				doChickenCheckBeforeLevelMove();
			};
		});
	
		// State management
		currentGameState = GameState.MONSTER_PHASE_SCROLL;

		// Order matters: initPartyButtons creates dragAndDrop, which initMonsterButtons registers
		// targets with, and all buttons must exist before newDungeonLevel binds dice to them.
		initPartyButtons();
		initMonsterButtons();
		initTreasureButtons();

		// Initial information for the dungeon
	    labelHelpInfomation = new Label("", Roll.getSkin());
	    // The help label starts empty and is filled from the game state on the first refresh.
	    labelHelpInfomation.setColor(Roll.ROLL_TEXT_COLOR);
		// The helper and the state machine take this instance, so they are built after the buttons
		// and before any method that counts dice or asks for the next state.
		this.vHelper = new VectorHelper(this);
		stateObject = new State(this);
		
		// Generates the level (and a fresh party on level 1); this ends in updateModelsAndViews,
		// which may already advance the phase.
		newDungeonLevel(currentLevel, vPackPackTreasure);

		// Applies the scroll phase rules to every button: only live scrolls are enabled and the
		// hero actions are disabled.
		enableButtonsBasedOnState(currentGameState);
		
		// With no scroll the scroll phase has nothing to do, so the state machine is asked to move
		// on straight away.
		doActionIfNoScrolls();
		
	}

	/**
	 * Opens the intro dialog for the current level of the current delve.
	 */
	public void showInfoDialog() {
		Vector<DungeonLevel> tempLevel = getLevelsForDungeon(whichDelve);
		// Levels are 1-based while the level list and the description arrays are 0-based; on level
		// 3 both lookups read entry 2.
		String dungeonDesc = tempLevel.get(currentLevel-1).getName();
		String strTacticalDesc = getDescriptionForDungeonLevel(whichDelve, currentLevel -1);
		Dialog nextLevelDialog = new IntroLevelSelectionDialog(this, "Descend into the dungeon(" + currentLevel + ")", dungeonDesc, strTacticalDesc, Roll.getSkin());
        nextLevelDialog.setPosition(100, 50);
        parentScreen.ui.addActor(nextLevelDialog);
	}
		
	/**
	 * Lets a novice Mercenary swap companions on level 1 through a modal list dialog; for every
	 * other hero, level or source level nothing happens.
	 */
	public void doMercenaryPartySelection() {
		// Handles Party Selection Actions if needed (Mercenary)
		if (parentScreen.getHeroObject().getID()==Hero.MERCENARY_KEY && Roll.currentLevel == 1 && parentScreen.getHeroObject().getSourceLevel() == Hero.NOVICE) {
			// Set the button members to be the roles selected by the party
			// custom dialog creation.
			PartyChooseActionDialog dlgList = new PartyChooseActionDialog(this, "Which companions to replace?", Roll.getSkin(), vParty);
			// The dialog receives vParty itself and reports the chosen companions back through
			// continuePartySelectAction.
			dlgList.setPosition(120, 100);
			dlgList.setVisible(true);
			dlgList.setModal(true);
			getUI().addActor(dlgList);
		}
	}

	/**
	 * Skips the scroll phase when the helper finds no scroll; otherwise the player must use or
	 * pass the scrolls first.
	 */
	public void doActionIfNoScrolls() {
		if (!vHelper.isThereAnyScrolls()) {
			this.doNextPhaseAction();
		}
	}

	/**
	 * Gives a Holy Chicken of Transmogrification, shows a toast for it and refreshes the view so
	 * its treasure button appears.
	 */
	public void giveChicken() {
		// The chicken takes the next shared id from Treasure.getNextId, the same counter used for
		// party and monster dice.
		Treasure tChicken = new Treasure_HolyChickenOfTransmogrification(Treasure.getNextId(), "Holy Chicken of Transmogrification", TreasureType.HOLY_CHICKEN);
		Actors.treasureToast(parentScreen.ui, "A stranger says to you, \"It's not safe to go alone, take this.\" He handes you a cooked chicken. ", tChicken, Roll.getSkin());
		// Added straight to vTreasure; the refresh below shows it on the chicken's treasure
		// button.
		giveTreasure(tChicken);
		this.updateModelsAndViews(Roll.currentLevel);
	}

	/**
	 * Final dialog of a completed dungeon; dismissing it records a retirement and loads the
	 * tavern.
	 */
	private void callFinishDialog()
	{
		// The dialog is added to the stage and returns at once; the state changes only in result,
		// when the player dismisses it.
		Dialog infoDialog = new GenericInfoDialog("It's full of stars!", "You've beaten all the monsters in this dungeon, and discovered some treasures on the way out!", Roll.getSkin()) {
			protected void result(Object object) {
				// The dungeon ends as a retirement, so the tavern keeps the gathered treasure.
				currentGameState = GameState.REGROUP_PHASE_RETIRE;
				finishLoadingTavernScreen(currentGameState);					
			}
		};
		infoDialog.setPosition(230, 50);
		parentScreen.ui.addActor(infoDialog);		
	}
	
	/**
	 * Asks the state machine for the state after the current one and acts on it: the end of the
	 * dungeon grants loot, a blocked kill phase shows a warning, a used-up party or retirement and
	 * a flight each lead to the tavern after a dialog, and any other state is applied at once.
	 */
	public void doNextPhaseAction() {
		// Kept to tell a refused move (kill phase to kill phase) apart from a real phase change.
		GameState previousState = currentGameState;
		// Final so the dialog callbacks below can store this state when dismissed.
		final GameState newState = stateObject.getNextState(currentGameState);
		// Every monster is beaten: grant three rolled treasures, then one more for each chest not
		// yet opened. Example: two unopened chests give five treasures.
		if (newState == GameState.REGROUP_PHASE_NO_MORE_DUNGEON)
		{
			// User has killed everything, and autolooted chests.
			giveTreasure(-1);
			// Each giveTreasure(-1) draws a fresh treasure from a random treasure roll.
			giveTreasure(-1);
			giveTreasure(-1);
			// Give chests if any
			int treasuresOpened = 0;
			// Walks the monster list and opens each chest that is still unopened.
			for(MonsterDice element : vMonsters)
			{
				// Dead chests were opened during play and give nothing more.
				if (element.currRole == MonsterMember.CHEST && element.getCurrStatus() != Status.DEAD)
				{
					// Marked dead so the chest is not counted again by later loops.
					element.updateStatus(Status.DEAD);
					giveTreasure(-1);
					Roll.gameStats.addChestsOpened();
					treasuresOpened++;
				}
			}
			// Exactly one of this and the next branch leads to callFinishDialog, so with opened
			// chests the auto-loot notice comes first and the finish dialog follows when it is
			// dismissed.
			if (treasuresOpened>0)
			{
				Dialog infoDialog = new GenericInfoDialog("It's Magic Dear", "The AutoLooter(tm) has recovered some treasures for you.", Roll.getSkin()) {
					protected void result(Object object) {
						callFinishDialog();
					}
				};
				infoDialog.setPosition(230, 50);
				parentScreen.ui.addActor(infoDialog);
			}
			// With no chests left the finish dialog opens directly.
			if (treasuresOpened == 0)
			{
				callFinishDialog();
			}
			// Returns without changing currentGameState; the state becomes REGROUP_PHASE_RETIRE
			// only when the finish dialog is dismissed.
			return;
		}
		// The state machine returning the kill phase again means monsters are still alive; the
		// state stays unchanged and the warning dialog does nothing when dismissed.
		if (previousState == GameState.MONSTER_PHASE_KILL && newState == GameState.MONSTER_PHASE_KILL) {
			// Monsters still chasing, straight to party
			Dialog infoDialog = new GenericInfoDialog("Can't Proceed...", "There are still monsters chasing you!", Roll.getSkin()) {
				protected void result(Object object) {
				}
			};
			infoDialog.setPosition(230, 50);
			parentScreen.ui.addActor(infoDialog);
		}
		else if(newState == GameState.REGROUP_PHASE_PARTY_USED || newState == GameState.REGROUP_PHASE_RETIRE)
		{
			// Party used up all their equipment, so they have to retreat/leave dungeon.
			Dialog infoDialog = new GenericInfoDialog("Descend to level " + currentLevel, "Having used all your companions, you retire to the surface to rest.", Roll.getSkin()) {
				protected void result(Object object) {
					// The state chosen by the state machine is stored only on dismissal, then the
					// tavern is loaded with it.
					currentGameState = newState;
					finishLoadingTavernScreen(currentGameState);					
				}
			};
			infoDialog.setPosition(230, 50);
			parentScreen.ui.addActor(infoDialog);
		}
	else if (newState == GameState.REGROUP_PHASE_PARTY_FLEE) {
		// Stays empty when neither monsters nor a boss are found by the helper.
		String strMessage = "";
		// Live monsters take priority over the boss when choosing the message.
		if (vHelper.isThereAnyMonsters())
		{
			strMessage = "There are too many monsters, you must flee!";
		}
		else if(vHelper.isThereADragonToKill())
		{
			strMessage = "You cannot face the boss, you must flee!";
		}
		// Party has to retreat, treasure sets to nothing
		vTreasure.removeAllElements();
		// Treasure is emptied before the dialog opens, so the loss applies whether or not the
		// player dismisses it quickly.
		Dialog infoDialog = new GenericInfoDialog("You have to flee!", strMessage, Roll.getSkin()) {
			protected void result(Object object) {
				currentGameState = GameState.REGROUP_PHASE_PARTY_FLEE;
				finishLoadingTavernScreen(currentGameState);					
			}
		};
		infoDialog.setPosition(230, 50);
		parentScreen.ui.addActor(infoDialog);
	} else {
			// Any other state takes effect at once and the state machine runs the work for it.
			currentGameState = newState;
			// moveToNextAction runs after the new state is stored, so it acts on the state just
			// chosen.
			stateObject.moveToNextAction();
			// Skips the refresh when the state has become REGROUP_PHASE_PARTY_FLEE during
			// moveToNextAction.
			if (currentGameState != GameState.REGROUP_PHASE_PARTY_FLEE)
				updateModelsAndViews(currentLevel);
		}
	}

	/**
	 * Gate before each phase advance. It only stops anything on the skeleton lord delve (2) in the
	 * kill phase with three or more boss tokens, when no live cleric is in vParty but a Holy
	 * Chicken is carried; then a dialog asks, and every other case advances directly.
	 */
	private void doChickenCheckBeforeLevelMove()
	{
		// The chicken is looked for only when no cleric was found, so bFoundChicken stays false
		// whenever a cleric is alive.
		boolean bFoundCleric= false, bFoundChicken = false;
		if (currentGameState == GameState.MONSTER_PHASE_KILL)
		{
			if (whichDelve == 2)
			{
				// Three or more boss tokens mean the skeleton lord fight is next.
				if(vDragons.size()>=3)
				{
					  // Only a cleric that is still ALIVE counts; a used or dead cleric cannot
					  // face the boss.
					  for (PartyDice element : vParty) {
						  if (element.getCurrRole() == PartyMember.CLERIC && element.getCurrStatus() == Status.ALIVE)
							  bFoundCleric = true;						  
					}
					  // Searches vTreasure for a HOLY_CHICKEN only when no cleric is available.
					  if (!bFoundCleric)
					  {
						  for(Treasure element: vTreasure)
						  {
							  if (element.getTreasureType()==TreasureType.HOLY_CHICKEN)
								  bFoundChicken = true;
						  }
					  }
					  // Warns only when the chicken could fix the missing cleric; with neither a
					  // cleric nor a chicken the game advances without warning.
					  if (!bFoundCleric && bFoundChicken)
					  {
						// Show an "are you sure" dialog
							Dialog infoDialog = new OkayCancelDialog("You must face the Skeleton Lord soon, but you have no cleric.", "Consider converting someone using the chicken treasure.", Roll.getSkin()) {
								// Okay keeps the player in the current phase so the chicken can be
								// used first.
								protected void resultOkay(Object object) {
									// Do nothing
								}
								// Cancel ignores the advice and continues to the next phase.
								protected void resultCancel(Object object) {
									doNextPhaseAction();
								}
							};
							infoDialog.setPosition(130, 150);
						parentScreen.ui.addActor(infoDialog);
					  }
					  else
					  {
						  // OK for Skeleton Lord
						  doNextPhaseAction();
					  }
				}
			else
			{
				  // OK, not enough dragons
				  doNextPhaseAction();
			}
		}
		else
		{
			// Other delves have no cleric rule.
			doNextPhaseAction();			
		}
		}
		else
		{
			// Outside the kill phase no check applies.
			doNextPhaseAction();
		}
	}

	/**
	 * Builds the drag-and-drop manager, the hero badges, the two hero action buttons and the nine
	 * party buttons with their listeners. It must run after the hero is stored, since textures and
	 * toggles are read from it.
	 */
	public void initPartyButtons() {
		// A new manager on each dungeon entry, so sources and targets from an earlier screen are
		// not carried over.
		dragAndDrop = new DragAndDrop();
		// The dragged image is drawn offset from the pointer by -32 on x and 32 on y.
		dragAndDrop.setDragActorPosition(-32, 32);

		// Both badges are created here; visibility below depends on the hero's source level.
		imageHeroNovice = new Image(RenderObjects.HERO_NOVICE_TEXTURE);
		imageHeroExpert = new Image(RenderObjects.HERO_EXPERT_TEXTURE);

		// Novice heroes show only the novice badge; any other source level shows both.
		if (parentScreen.getHeroObject().getSourceLevel() == 
				Hero.NOVICE) {
			imageHeroNovice.setVisible(true);
			imageHeroExpert.setVisible(false);
		} else {
			imageHeroNovice.setVisible(true);
			imageHeroExpert.setVisible(true);
		}

		// The speciality button's pressed look becomes the passive texture when the speciality for
		// the hero's source level is passive.
		Texture tHeroDown = RenderObjects.PARTY_HERO_SPECIALITY_DOWN_TEXTURE;
		if (parentScreen.getHeroObject().getSourceLevel() == 
				Hero.NOVICE) {
			if (parentScreen.getHeroObject().isbNoviceSpecialityPassiveToggle())
				tHeroDown = RenderObjects.PARTY_HERO_SPECIALITY_PASSIVE_TEXTURE;
		} else {
			if (parentScreen.getHeroObject().isbExpertSpecialityPassiveToggle())
				tHeroDown = RenderObjects.PARTY_HERO_SPECIALITY_PASSIVE_TEXTURE;
		}
		
		// Up, pressed and selected textures for the speciality button, in that order.
		btnHeroAction1 = new JHeroActionButton(Roll.getSkin(), RenderObjects.PARTY_HERO_SPECIALITY_TEXTURE, tHeroDown,
				RenderObjects.PARTY_HERO_SPECIALITY_SEL_TEXTURE);  // Class

		// Long press opens the hero details; a tap on an enabled button runs the speciality for
		// the hero's source level.
		btnHeroAction1.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				// Closing the details unchecks the button so it is not left looking pressed.
				HeroInfoDialog dlg = new HeroInfoDialog(Dungeon.this, Roll.getSkin(), parentScreen.getHeroObject(), true){
					@Override
					protected void result(Object object){
						if (btnHeroAction1.isChecked())
						btnHeroAction1.setChecked(false);
					}
				};
				dlg.setSize(563, 265);
				dlg.setPosition(119, 150);
				parentScreen.ui.addActor(dlg);
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				// A disabled speciality button ignores taps; updateCompanionButtons disables it
				// when the speciality is passive or already used.
				if (!btnHeroAction1.isDisabled()){
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					btnHeroAction1.setChecked(true);
					// Novice heroes run the novice speciality, any other source level the expert
					// one.
					if (parentScreen.getHeroObject().getSourceLevel() == 
							Hero.NOVICE) {
				parentScreen.getHeroObject().doNoviceSpecialityAction(Dungeon.this);
			}
			else {
				parentScreen.getHeroObject().doExpertSpecialityAction(Dungeon.this);
			}
			// Unchecked right after the action, then the companion buttons are refreshed so the
			// speciality's effects and the used flag show at once.
			btnHeroAction1.setChecked(false);
			updateCompanionButtons();
		}
		}});

		// The ultimate button's pressed look becomes the passive texture when the ultimate for the
		// hero's source level is passive.
		Texture tHeroDownAction2 = RenderObjects.PARTY_HERO_ULTIMATE_DOWN_TEXTURE;
		if (parentScreen.getHeroObject().getSourceLevel() == 
				Hero.NOVICE) {
			if (parentScreen.getHeroObject().isbNoviceUltimatePassiveToggle())
				tHeroDownAction2 = RenderObjects.PARTY_HERO_ULTIMATE_PASSIVE_TEXTURE;
		} else {
			if (parentScreen.getHeroObject().isbExpertUltimatePassiveToggle())
				tHeroDownAction2 = RenderObjects.PARTY_HERO_ULTIMATE_PASSIVE_TEXTURE;
		}

		// Up, pressed and selected textures for the ultimate button, in that order.
		btnHeroAction2 = new JHeroActionButton(Roll.getSkin(), RenderObjects.PARTY_HERO_ULTIMATE_TEXTURE, tHeroDownAction2,
				RenderObjects.PARTY_HERO_ULTIMATE_SEL_TEXTURE); // Ultimate
		
		// Long press opens the hero details for the ultimate; a tap on an enabled button runs the
		// ultimate once per use flag.
		btnHeroAction2.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				// Unlike the speciality details, this dialog has no result handler.
				HeroInfoDialog dlg = new HeroInfoDialog(Dungeon.this, Roll.getSkin(), parentScreen.getHeroObject(), false);
				dlg.setSize(563, 265);
				dlg.setPosition(119, 150);
				parentScreen.ui.addActor(dlg);
				// The ultimate button is left checked while its details are open.
				btnHeroAction2.setChecked(true);
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				// A disabled ultimate button ignores taps.
				if (!btnHeroAction2.isDisabled()){
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					btnHeroAction2.setChecked(true);
					if (parentScreen.getHeroObject().getSourceLevel() == 
							Hero.NOVICE) {
						// The ultimate runs only while its used flag is false; resetHeroInfo and
						// the inanimate-target path in doMonsterClickAction clear that flag again.
						if (!parentScreen.getHeroObject().isbNovice_ultimateUsed()) {
						parentScreen.getHeroObject().doNoviceUltimateAction(Dungeon.this);
					}
				}
				else {
					if (!parentScreen.getHeroObject().isbExpert_ultimateUsed()) {
						parentScreen.getHeroObject().doExpertUltimateAction(Dungeon.this);
					}
				}
				// Refreshes the party buttons so any change made by the ultimate shows at once.
				updateCompanionButtons();
					}
				}});

		PartyDice tempDice = new PartyDice(-1);
		ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
		style.imageUp = new TextureRegionDrawable(new TextureRegion(tempDice.getIconForCurrentRole()));

		// Party buttons start with placeholder dice of id -1; generateParty or
		// setupPartyButtonElements later binds the real dice.
		btnParty1 = new JPartyButton(new PartyDice(-1), Roll.getSkin());
		// Every party and spare button gets the same pair: a long press shows the companion's
		// details, a tap goes through doPartyButtonTapAction.
		btnParty1.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return partyButtonLongPressAction(actor);
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
			doPartyButtonTapAction(btnParty1);
				};
		});
		
		// The button is also a drag source, so it can be dropped on a monster instead of tapping
		// the two buttons in turn.
		addDnDToPartyButton(btnParty1);

		btnParty2 = new JPartyButton(new PartyDice(-1), Roll.getSkin());

		btnParty2.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return partyButtonLongPressAction(actor);
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doPartyButtonTapAction(btnParty2);
			};
		});
		addDnDToPartyButton(btnParty2);

		btnParty3 = new JPartyButton(new PartyDice(-1), Roll.getSkin());
		btnParty3.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return partyButtonLongPressAction(actor);
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doPartyButtonTapAction(btnParty3);
			};
		});
		addDnDToPartyButton(btnParty3);


		btnParty4 = new JPartyButton(new PartyDice(-1), Roll.getSkin());
		btnParty4.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return partyButtonLongPressAction(actor);
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doPartyButtonTapAction(btnParty4);
			};
		});
		addDnDToPartyButton(btnParty4);


		btnParty5 = new JPartyButton(new PartyDice(-1), Roll.getSkin());
		btnParty5.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return partyButtonLongPressAction(actor);
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doPartyButtonTapAction(btnParty5);
			};
		});
		btnParty6 = new JPartyButton(new PartyDice(-1), Roll.getSkin());
		btnParty6.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return partyButtonLongPressAction(actor);
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doPartyButtonTapAction(btnParty6);
			};
		});


		btnParty7 = new JPartyButton(new PartyDice(-1), Roll.getSkin());
		btnParty7.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return partyButtonLongPressAction(actor);
			}

			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doPartyButtonTapAction(btnParty7);
			};
		});
		
		btnPartySpare1 = new JPartyButton(new PartyDice(-1), Roll.getSkin());
		btnPartySpare1.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return partyButtonLongPressAction(actor);
			}

			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doPartyButtonTapAction(btnPartySpare1);
			};
		});
		btnPartySpare2 = new JPartyButton(new PartyDice(-1), Roll.getSkin());
		btnPartySpare2.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return partyButtonLongPressAction(actor);
			}

			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doPartyButtonTapAction(btnPartySpare2);
			};
		});
		
		// Drag sources for the remaining main buttons; with the calls above, all seven main
		// buttons become sources.
		addDnDToPartyButton(btnParty5);
		addDnDToPartyButton(btnParty6);
		addDnDToPartyButton(btnParty7);
		
		// Spare companions can be dragged onto monsters too.
		addDnDToPartyButton(btnPartySpare1);
		addDnDToPartyButton(btnPartySpare2);
	}

	/**
	 * Makes a party button a drag source. Starting a drag already records the button and its
	 * companion as the selection; the payload carries the button so the drop target can replay the
	 * tap.
	 */
	private void addDnDToPartyButton(final JPartyButton btn)
	{
		// Sources are attached to the shared dragAndDrop created in initPartyButtons.
		dragAndDrop.addSource(new DragAndDrop.Source(btn) {
			public DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer) {
				DragAndDrop.Payload payload = new DragAndDrop.Payload();
				// The selection is set at drag start, before any drop is known.
				btnSelected = btn;
				selectedCompanion = btn.getPartyElement();
				payload.setObject(btn);
				// The dragged image is the icon for the companion's current role.
				payload.setDragActor(new Image(btn.getPartyElement().getIconForCurrentRole()));
				return payload;
			}
		});
	}

	/**
	 * Handles a tap on a party button by its checked state after the tap. Unchecked clears the
	 * selection and puts the companion back to ALIVE; checked makes it the selection, runs
	 * doPartyAction and unchecks all other party and spare buttons. Disabled buttons do nothing.
	 */
	private void doPartyButtonTapAction(JPartyButton btn) {
		// Disabled buttons ignore taps, so used, dead and scroll companions outside their phase
		// cannot be selected.
		if (!btn.isDisabled()) {
			// An unchecked button means the player took the selection back.
			if(!btn.isChecked()){
				// The die returns to ALIVE in case an earlier step had marked it used.
				btn.setChecked(false);
				btnSelected = null;
				selectedCompanion = null;
				btn.getPartyElement().updateStatus(Status.ALIVE);
			}
			else
			{
				// The button becomes the selection before doPartyAction, which reads btnSelected
				// for scrolls.
				btnSelected = btn;
				// Depending on the phase this records the companion for combat, opens chests or
				// starts a scroll.
				doPartyAction(btn.getPartyElement());
				// Keeps a single party button checked: each other main and spare button is
				// unchecked.
				if (btn != btnParty1)
					btnParty1.setChecked(false);
				if (btn != btnParty2)
					btnParty2.setChecked(false);
				if (btn != btnParty3)
					btnParty3.setChecked(false);
				if (btn != btnParty4)
					btnParty4.setChecked(false);
				if (btn != btnParty5)
					btnParty5.setChecked(false);
				if (btn != btnParty6)
					btnParty6.setChecked(false);
				if (btn != btnParty7)
					btnParty7.setChecked(false);
				if (btn != btnPartySpare1)
					btnPartySpare1.setChecked(false);
				if (btn != btnPartySpare2)
					btnPartySpare2.setChecked(false);
			}
			
			//check for forced party move:
			labelHelpInfomation.setText(helpMessageGenerator.getAppropriateMessageState(this, currentGameState));
			// After each tap the help text is refreshed, and the phase may advance on its own. In the
			// chest phase doChestAction has already refreshed the views and advanced.
			if(currentGameState != GameState.LOOT_PHASE_CHEST && stateObject.safetoMoveToNextState(this, currentGameState))
				doChickenCheckBeforeLevelMove();
		}
	};

	/**
	 * Shows the companion details for an enabled party button and unchecks it when closed; returns
	 * true then, and false for a disabled button without a dialog.
	 */
	private boolean partyButtonLongPressAction(Actor actor) {
		// Disabled companions show no details.
		if (!((JPartyButton) actor).isDisabled()) {
			final PartyDice t = ((JPartyButton) actor).getPartyElement();
			Dialog companionDialog = new CompanionInfoDialog(t.toString(), t, Roll.getSkin()) {
				protected void result(Object object) {
					((JPartyButton) actor).setChecked(false);
				}
			};
			// All info dialogs in this class open at the same screen position.
			companionDialog.setPosition(230, 50);
			parentScreen.ui.addActor(companionDialog);
			return true;
		} else
			return false;
	}

	/**
	 * Same as partyButtonLongPressAction but for treasure buttons; the treasure listeners ignore
	 * the returned value.
	 */
	private boolean treasureButtonLongPressAction(Actor actor) {
		if (!((JTreasureButton) actor).isDisabled()) {
			final Treasure t = ((JTreasureButton) actor).getTreasureElement();
			Dialog treasureDialog = new TreasureInfoDialog(t.toString(), t, Roll.getSkin()) {
				protected void result(Object object) {
					((JTreasureButton) actor).setChecked(false);
				}
			};
			treasureDialog.setPosition(230, 50);
			parentScreen.ui.addActor(treasureDialog);
			return true;
		} else
			return false;
	}

	/**
	 * Builds the ten monster buttons with empty elements, gives each a long press bestiary and a
	 * tap action, registers them as drop targets, and creates the three boss buttons.
	 */
	public void initMonsterButtons() {
		// Monsters are bound later by updateMonsterButtons, so the element starts null.
		btnMonster1 = new JMonsterButton(null, Roll.getSkin());
		// Each monster button: long press opens the bestiary for its monster, tap goes through
		// doMonsterButtonClickAction.
		btnMonster1.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				showBeastiaryForMonsterDialog(((JMonsterButton) actor).getMonsterElement());
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doMonsterButtonClickAction(btnMonster1);
				};
		});

		btnMonster2 = new JMonsterButton(null, Roll.getSkin());
		btnMonster2.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				showBeastiaryForMonsterDialog(((JMonsterButton) actor).getMonsterElement());
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doMonsterButtonClickAction(btnMonster2);
				};
		});

		btnMonster3 = new JMonsterButton(null, Roll.getSkin());
		btnMonster3.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				showBeastiaryForMonsterDialog(((JMonsterButton) actor).getMonsterElement());
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doMonsterButtonClickAction(btnMonster3);
				};
		});

		btnMonster4 = new JMonsterButton(null, Roll.getSkin());
		btnMonster4.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				showBeastiaryForMonsterDialog(((JMonsterButton) actor).getMonsterElement());
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doMonsterButtonClickAction(btnMonster4);
				};
		});

		btnMonster5 = new JMonsterButton(null, Roll.getSkin());
		btnMonster5.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				showBeastiaryForMonsterDialog(((JMonsterButton) actor).getMonsterElement());
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doMonsterButtonClickAction(btnMonster5);
				};
		});
		
		
		btnMonster6 = new JMonsterButton(null, Roll.getSkin());
		btnMonster6.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				showBeastiaryForMonsterDialog(((JMonsterButton) actor).getMonsterElement());
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doMonsterButtonClickAction(btnMonster6);
				};
		});
		
		btnMonster7 = new JMonsterButton(null, Roll.getSkin());
		btnMonster7.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				showBeastiaryForMonsterDialog(((JMonsterButton) actor).getMonsterElement());
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doMonsterButtonClickAction(btnMonster7);
				};
		});
		btnMonster8 = new JMonsterButton(null, Roll.getSkin());
		btnMonster8.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				showBeastiaryForMonsterDialog(((JMonsterButton) actor).getMonsterElement());
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doMonsterButtonClickAction(btnMonster8);
				};
		});
		
		btnMonster9 = new JMonsterButton(null, Roll.getSkin());
		btnMonster9.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				showBeastiaryForMonsterDialog(((JMonsterButton) actor).getMonsterElement());
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doMonsterButtonClickAction(btnMonster9);
				};
		});
		
		btnMonster10 = new JMonsterButton(null, Roll.getSkin());
		btnMonster10.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				showBeastiaryForMonsterDialog(((JMonsterButton) actor).getMonsterElement());
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doMonsterButtonClickAction(btnMonster10);
				};
		});

		// Every monster button accepts dropped party buttons; this uses the dragAndDrop created by
		// initPartyButtons.
		addDnDTarget(btnMonster1);
		addDnDTarget(btnMonster2);
		addDnDTarget(btnMonster3);
		addDnDTarget(btnMonster4);
		addDnDTarget(btnMonster5);
		addDnDTarget(btnMonster6);
		addDnDTarget(btnMonster7);
		addDnDTarget(btnMonster8);
		addDnDTarget(btnMonster9);
		addDnDTarget(btnMonster10);

		// Boss buttons get no listeners; they only show the boss tokens.
		btnDragon1 = new JDragonButton(null, Roll.getSkin());
		btnDragon2 = new JDragonButton(null, Roll.getSkin());
		btnDragon3 = new JDragonButton(null, Roll.getSkin());
	}
	
	/**
	 * Opens the bestiary entry for a monster; on close the button showing it is found by id and
	 * unchecked.
	 */
	public void showBeastiaryForMonsterDialog(final MonsterDice monster) {
		Dialog nextLevelDialog = new BeastiaryDialog(this, monster.toString(), monster, Roll.getSkin()) {
			protected void result(Object object) {
				// The button is looked up by id when the dialog closes, after any rebinding that
				// happened meanwhile.
				getMonsterButtonForElement(monster).setChecked(false);
			}
		};
		nextLevelDialog.setPosition(230, 50);
		parentScreen.ui.addActor(nextLevelDialog);
	}
	
	/**
	 * Makes a monster button a drop target for dragged party buttons.
	 */
	private void addDnDTarget(final JMonsterButton btn) {
		dragAndDrop.addTarget(new DragAndDrop.Target(btn) {
			// Accepts every payload while it hovers over this button.
			public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
				return true;
			}
			public void reset(DragAndDrop.Source source, DragAndDrop.Payload payload) {
				// Writes to standard output when a drag leaves the target.
				System.out.println("Reset!");
			}
			@Override
			public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
				// Standard output trace of the accepted drop.
				System.out.println("Drop accepted!" + payload.getObject());
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				// The dragged button is added to the stage root; scene2d removes an actor from its
				// previous parent when it is added to a new one.
				getUI().addActor((JPartyButton) payload.getObject());
				((JPartyButton) payload.getObject()).setChecked(true);
				// The drop replays a checked tap on the party button, which selects it and runs
				// doPartyAction.
				doPartyButtonTapAction((JPartyButton) payload.getObject());
				// Then the target monster is handled as if tapped, using the companion just
				// selected.
				doMonsterButtonClickAction(btn);
			}
		});
	}

	/**
	 * Builds thirty treasure buttons, three per treasure type. Only the first button of each group
	 * gets listeners; the second and third only show extra copies.
	 */
	public void initTreasureButtons() {
		// Each first treasure button: long press shows the treasure's details, tap goes through
		// doTreasureButtonClickAction.
		btnTreasure1 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure1.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				treasureButtonLongPressAction(actor);
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doTreasureButtonClickAction(btnTreasure1);
				};
		});

		btnTreasure2 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure2.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				treasureButtonLongPressAction(actor);
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doTreasureButtonClickAction(btnTreasure2);
				};
		});


		btnTreasure3 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure3.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				treasureButtonLongPressAction(actor);
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doTreasureButtonClickAction(btnTreasure3);
				};
		});

		btnTreasure4 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure4.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				treasureButtonLongPressAction(actor);
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doTreasureButtonClickAction(btnTreasure4);
				};
		});

		btnTreasure5 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure5.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				treasureButtonLongPressAction(actor);
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doTreasureButtonClickAction(btnTreasure5);
				};
		});
		btnTreasure6 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure6.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				treasureButtonLongPressAction(actor);
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doTreasureButtonClickAction(btnTreasure6);
				};
		});
		btnTreasure7 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure7.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				treasureButtonLongPressAction(actor);
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doTreasureButtonClickAction(btnTreasure7);
				};
		});
		btnTreasure8 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure8.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				treasureButtonLongPressAction(actor);
				return true;
			}
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doTreasureButtonClickAction(btnTreasure8);
				};
		});
		btnTreasure9 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure9.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				treasureButtonLongPressAction(actor);
				return true;
			}public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doTreasureButtonClickAction(btnTreasure9);
				};
		});  
		
		btnTreasure10 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure10.addListener(new ActorGestureListener() {
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				treasureButtonLongPressAction(actor);
				return true;
			}public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				doTreasureButtonClickAction(btnTreasure10);
				};
		});
		
		// Second copies per type; shown when two or more of a type are carried.
		btnTreasure1_2 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure2_2 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure3_2 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure4_2 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure5_2 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure6_2 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure7_2 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure8_2 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure9_2 = new JTreasureButton(null, Roll.getSkin());		
		btnTreasure10_2 = new JTreasureButton(null, Roll.getSkin());
		
		// Third copies per type; shown when three or more of a type are carried.
		btnTreasure1_3 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure2_3 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure3_3 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure4_3 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure5_3 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure6_3 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure7_3 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure8_3 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure9_3 = new JTreasureButton(null, Roll.getSkin());		
		btnTreasure10_3 = new JTreasureButton(null, Roll.getSkin());
	
	}

	
	// ************************************************
	// Primary Game Logic
	// ************************************************
	private Vector<DungeonLevel> getLevelsForDungeon(int delve) {
		// Keeps the order of parentScreen.vDungeonLevels, so index n holds level n+1 of the delve.
		Vector<DungeonLevel> levels = new Vector<DungeonLevel>();
		// A level belongs to the delve when its delve id matches.
		for (DungeonLevel element : parentScreen.vDungeonLevels) {
			if (element.getDelveID() == delve) {
				levels.add(element);
			}
		}
		return levels;
	}
	
	/**
	 * Takes a 0-based level index; delves other than 1, 2 and 3 get the placeholder text.
	 */
	private String getDescriptionForDungeonLevel(int delve, int level) {
		String retVal = "<No Desc>";
		// Delve 1 reads the ogre descriptions, 2 the skeleton descriptions and 3 the dragon
		// descriptions.
		if (delve == 1) {
			retVal = MemberEnums.dungeonDescriptionOgre[level];
		}
		else if (delve == 2) {
			retVal = MemberEnums.dungeonDescriptionSkeleton[level];
		}
		else if (delve == 3) {
				retVal = MemberEnums.dungeonDescriptionDragon[level];
		}
		return retVal;
	}

	/**
	 * Rerolls a dragon once three boss tokens already exist. The replacement is a fresh random die
	 * with a new id, so a role and elite flag copied from a must-have entry are not kept.
	 */
	private MonsterDice convertDragonToMonsterIfRequired(int level, MonsterDice md)
	{
		// Below three boss tokens, or for any other role, the die is returned unchanged.
		if (vDragons.size() >= 3 && md.getCurrRole() == MonsterMember.DRAGON) {
			// Keeps rolling at the same level until the role is not a dragon.
			do {
				md = new MonsterDice(Treasure.getNextId(), level);
			} while (md.getCurrRole() == MonsterMember.DRAGON);
		}
		return md;
	}
	
	/**
	 * Builds a level. Level 1 first rolls a new party; then party buttons are rebound, leftover
	 * dead or used monsters and spares are dropped, the level's must-have monsters are added, and
	 * random dice fill up to the target count.
	 */
	private void newDungeonLevel(int level, Vector<Treasure> vBackPackTreasures) {
		// A delve starts on level 1, so this is where the party, spares and boss tokens are reset.
		if (level == 1) {
			// First run
			vParty.removeAllElements();
			// Spares, boss tokens and the party are all emptied before generateParty fills the
			// party again.
			vPartySpareGuys.removeAllElements();
			vDragons.removeAllElements();
			// Party buttons must already exist; generateParty binds each new die to its button.
			generateParty(vBackPackTreasures);
			currentLevel = 1;
		}
		
		// Rebinds the party buttons to vParty by position before anything reads them.
		setupPartyButtonElements();
		
		// The target applies only to vMonsters; dragons added below do not count toward it.
		currentMonsterDiceNumber = getNumberOfMonsterDiceForLevel(level);	

		// Drop dead or used monsters left over from the previous levels.
		for (int i=0; i < vMonsters.size(); i++) {
			// Live monsters from the previous level stay and count toward this level's target.
			MonsterDice element = vMonsters.get(i);
			if (element.currStatus == Status.DEAD || element.currStatus == Status.USED) {
				vMonsters.remove(i);
				// Stepping back keeps the element shifted into slot i from being skipped.
				i--;
			}
		}
		// Used or dead spares are dropped so the spare slots can be refilled.
		clearOutSpareGuysVector();
		
		// Fill monsters with new, random dice
		Vector<MonsterDice> mustHaves;
		// Levels are looked up through the 1-based currentLevel; the level list holds level 1 at
		// index 0.
		Vector<DungeonLevel> tempLevel = getLevelsForDungeon(whichDelve);
		DungeonLevel currentDungeonLevel = tempLevel.get(currentLevel-1);
		// Monsters this level must contain, copied into new dice below.
		mustHaves = currentDungeonLevel.getMustHaveMonsters();
		for(MonsterDice monsterDice : mustHaves)
		{
			// A fresh id per copy, so the template's id is never shared with a live die.
			MonsterDice md = new MonsterDice(Treasure.getNextId(), level);
			md.currStatus = monsterDice.currStatus;
			md.currRole = monsterDice.currRole;
			// Status, role and elite flag come from the template; the level comes from the
			// parameter.
			md.bSetElite(monsterDice.bIsElite());
			// Convert dragons to something else if enough exist
			md = convertDragonToMonsterIfRequired(level, md);
			// Dragons go to the boss list and do not fill a monster slot.
			if (md.getCurrRole() == MonsterMember.DRAGON){
				vDragons.add(md);
			}
			else {
				vMonsters.add(md);
			}
			// Stops once the monster list passes the target minus one. With a target of 3 and two
			// leftover monsters, the first non-dragon must-have makes the size 3, and the loop
			// stops.
			if(vMonsters.size() > currentMonsterDiceNumber-1)
				break;			
		}
		// Starts from the current size, so leftovers and must-haves count toward the target. i
		// rises even when a roll lands in vDragons, so a dragon roll uses a slot without adding a
		// monster; with a target of 5 and 3 monsters already present, two dice are rolled.
		for (int i = vMonsters.size(); i < currentMonsterDiceNumber; i++) {
			// The monster list is capped at ten, one per monster button.
			if (vMonsters.size() < 10) {
				MonsterDice md = new MonsterDice(Treasure.getNextId(), level);
				// A roll above 100 minus the difficulty's elite chance marks the die elite; with a
				// chance of 20, a roll over 80 qualifies.
				if ( Dice.getRandomNumberFrom(0, 100) > 100 - Roll.getCombatEvaluator().getEliteChanceForDifficulty())
				{
					md.bSetElite(true);
				}
				// Reroll dragons once enough of them exist
				if (vDragons.size() >= 3 && md.getCurrRole() == MonsterMember.DRAGON){
					do {
						md = new MonsterDice(Treasure.getNextId(), level);
					} while (md.getCurrRole() == MonsterMember.DRAGON);
				}
	
				// A dragon that survived the reroll goes to the boss list.
				if(md.getCurrRole() == MonsterMember.DRAGON){
					vDragons.add(md);
				}
				else {
					vMonsters.add(md);
				}
			}
		}

		// Update the various model screens
		updateModelsAndViews(level);
	}

	/**
	 * Levels 1 to 3 get three monster dice; from level 4 the count equals the level number, so
	 * level 7 asks for seven. newDungeonLevel caps the list at ten.
	 */
	public int getNumberOfMonsterDiceForLevel(int level)
	{
		int currentMonsterDiceNumber = 0;
		// Levels zero and below also get three.
		if (level <= 3) {
			currentMonsterDiceNumber = 3;
		} else {
			currentMonsterDiceNumber = level;
		}
		return currentMonsterDiceNumber;
	}

	/**
	 * Drops dead or used spares so the two spare slots can be reused; called at level start and on
	 * each refresh.
	 */
	private void clearOutSpareGuysVector() {
		for (int i=0; i < vPartySpareGuys.size(); i++) {
			PartyDice element = vPartySpareGuys.get(i);
			// Any status other than DEAD or USED keeps the spare.
			if (element.currStatus == Status.DEAD || element.currStatus == Status.USED) {
				vPartySpareGuys.remove(i);
				// Steps back so the element shifted into slot i is checked too.
				i--;
			}
		}
	}

	/**
	 * Rolls seven new party dice into vParty and binds them to the seven main buttons in order,
	 * then replaces the carried treasure with the backpack when one is given.
	 */
	private void generateParty(Vector<Treasure> vBackPackTreasures) {
		// Seven dice, one per main party button.
		for (int i = 0; i < 7; i++) {
			PartyDice pd = new PartyDice(Treasure.getNextId());
			// A Knight never starts with a scroll: a rolled scroll becomes a champion.
			if(this.parentScreen.getHeroObject().getID() == Hero.KNIGHT_KEY && pd.getCurrRole()==PartyMember.SCROLL){
				pd.setCurrRole(PartyMember.CHAMPION);
			}

			 // vParty order is the button order: index 0 is btnParty1.
			 vParty.add(pd);

			// These should be in order of instantiation from the constructor
			// call above:
			if (i == 0)
				btnParty1.setPartyElement(pd);
			if (i == 1)
				btnParty2.setPartyElement(pd);
			if (i == 2)
				btnParty3.setPartyElement(pd);
			if (i == 3)
				btnParty4.setPartyElement(pd);
			if (i == 4)
				btnParty5.setPartyElement(pd);
			if (i == 5)
				btnParty6.setPartyElement(pd);
			if (i == 6)
				btnParty7.setPartyElement(pd);
		}
		
		// A null backpack leaves vTreasure as it was, which is how later levels keep their
		// treasure.
		if (vBackPackTreasures != null) {
			// The backpack replaces the carried list rather than adding to it.
			vTreasure.removeAllElements();
			for (Treasure treasure : vBackPackTreasures) {
				vTreasure.add(treasure);
			}
		}
		
		MonsterDice md1 = new MonsterDice(Treasure.getNextId(), 1, MonsterMember.GOBLIN);
		MonsterDice md2 = new MonsterDice(Treasure.getNextId(), 1, MonsterMember.GOBLIN);
		MonsterDice md3 = new MonsterDice(Treasure.getNextId(), 1, MonsterMember.GOBLIN);
		MonsterDice md4 = new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON);
		MonsterDice md5 = new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON);
		MonsterDice md6 = new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON);
	}

	/**
	 * Tops the boss list up to three tokens. Each branch brings the size to three, so the later
	 * checks do not match again: with one token two are added and with two tokens one is added;
	 * three or more add none.
	 */
	public void summonBoss() {
			MonsterDice md = new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON);
			MonsterDice md2 = new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON);
			MonsterDice md3 = new MonsterDice(Treasure.getNextId(), 1, MonsterMember.DRAGON);		
			// An empty list gets all three new tokens.
			if (vDragons.size()==0)
			{
				vDragons.add(md);
				vDragons.add(md2);
				vDragons.add(md3);
			}
			// With one token, two more are added.
			if (vDragons.size()==1)
			{
				vDragons.add(md);
				vDragons.add(md2);
			}
			// With two tokens, one more is added.
			if (vDragons.size()==2)
			{
				vDragons.add(md);
			}
			// The fled monsters leave the screen and the boss tokens show at once.
			updateModelsAndViews(currentLevel);
}

	/**
	 * Finds the monster button whose bound die has the same id, checking btnMonster1 to
	 * btnMonster10 in order; null when none matches.
	 */
	private JMonsterButton getMonsterButtonForElement(final MonsterDice element) {
		return btnMonster1.getMonsterElement().id == element.id ? btnMonster1 
				: btnMonster2.getMonsterElement().id == element.id ? btnMonster2 
						: btnMonster3.getMonsterElement().id == element.id ? btnMonster3
								:btnMonster4.getMonsterElement().id == element.id ? btnMonster4
										:btnMonster5.getMonsterElement().id == element.id ? btnMonster5
												:btnMonster6.getMonsterElement().id == element.id ? btnMonster6
														:btnMonster7.getMonsterElement().id == element.id ? btnMonster7
																:btnMonster8.getMonsterElement().id == element.id ? btnMonster8
																		:btnMonster9.getMonsterElement().id == element.id ? btnMonster9
																				:btnMonster10.getMonsterElement().id == element.id ? btnMonster10
																					: null;
	}

	/**
	 * Binds vMonsters by position to the ten monster buttons and vDragons to the three boss
	 * buttons; entries past the tenth monster or third boss are not shown. Visibility and enabled
	 * state come from the label property methods.
	 */
	public void updateMonsterButtons() {
		int count = 0;
		// count is the position in vMonsters, matching the button number minus one.
		for (MonsterDice element : vMonsters) {
			if (count == 0)
				setMonsterLabelProperties(count, element, btnMonster1);
			if (count == 1)
				setMonsterLabelProperties(count, element, btnMonster2);
			if (count == 2)
				setMonsterLabelProperties(count, element, btnMonster3);
			if (count == 3)
				setMonsterLabelProperties(count, element, btnMonster4);
			if (count == 4)
				setMonsterLabelProperties(count, element, btnMonster5);
			if (count == 5)
				setMonsterLabelProperties(count, element, btnMonster6);
			if (count == 6)
				setMonsterLabelProperties(count, element, btnMonster7);
			if (count == 7)
				setMonsterLabelProperties(count, element, btnMonster8);
			if (count == 8)
				setMonsterLabelProperties(count, element, btnMonster9);
			if (count == 9)
				setMonsterLabelProperties(count, element, btnMonster10);

			count++;
		}

		count = 0;
		// Boss tokens are bound the same way to btnDragon1 to btnDragon3.
		for (MonsterDice element : vDragons) {
			if (count == 0)
				setDragonLabelProperties(count, element, btnDragon1);
			if (count == 1)
				setDragonLabelProperties(count, element, btnDragon2);
			if (count == 2)
				setDragonLabelProperties(count, element, btnDragon3);
			count++;
		}
	}
	
	/**
	 * Shows up to three buttons for one treasure type. All shown buttons get the first treasure of
	 * that type, so any of them acts on the same object; with two carried, the first and second
	 * buttons show and the third keeps the hidden state set by the refresh.
	 */
	private void setupStoredTreasureButton( TreasureType tType,  JTreasureButton btn,  JTreasureButton btn2,  JTreasureButton btn3)
	{
		// The count goes through the helper of the dungeon held by the parent screen.
		int count = parentScreen.dungeon.vHelper.countTreasureType(vTreasure, tType);
		// A single representative treasure for the type is used for all three buttons.
		Treasure t = Treasure.getTreasureForType(vTreasure, tType);
		// Three or more copies still show only three buttons.
		if (count > 2)
		{
			btn3.setTreasureElement(t);
			btn3.setVisible(true);
			btn3.setChecked(false);
		}
		if (count > 1)
		{
			btn2.setTreasureElement(t);
			btn2.setVisible(true);	
			btn2.setChecked(false);
		}
		if (count >= 1)
		{
			btn.setTreasureElement(t);
			btn.setVisible(true);	
			btn.setChecked(false);
		}
		// With none carried the first button is hidden and unchecked; the second and third are
		// already hidden by updateModelsAndViews.
		if (count == 0)
		{
			btn.setVisible(false);
			btn.setChecked(false);
		}
	}

	/**
	 * One group per treasure type in a fixed order; the button numbers follow this order, e.g.
	 * group 5 is the Holy Chicken.
	 */
	public void updateTreasureButtons() {
		setupStoredTreasureButton(TreasureType.AMULET, btnTreasure1, btnTreasure1_2, btnTreasure1_3);
		setupStoredTreasureButton(TreasureType.DRAGON_HUNTER, btnTreasure2, btnTreasure2_2, btnTreasure2_3);
		setupStoredTreasureButton(TreasureType.DRAGON_WEAPON, btnTreasure3, btnTreasure3_2, btnTreasure3_3);
		setupStoredTreasureButton(TreasureType.DRAGONSCALE, btnTreasure4, btnTreasure4_2, btnTreasure4_3);
		setupStoredTreasureButton(TreasureType.HOLY_CHICKEN, btnTreasure5, btnTreasure5_2, btnTreasure5_3);
		setupStoredTreasureButton(TreasureType.HOLY_SYMBOL, btnTreasure6, btnTreasure6_2, btnTreasure6_3);
		setupStoredTreasureButton(TreasureType.RING_INVIS, btnTreasure7, btnTreasure7_2, btnTreasure7_3);
		setupStoredTreasureButton(TreasureType.SHRUNKEN_HEAD, btnTreasure8, btnTreasure8_2, btnTreasure8_3);
		setupStoredTreasureButton(TreasureType.WAND_OOZE_MELTING, btnTreasure9, btnTreasure9_2, btnTreasure9_3);
		setupStoredTreasureButton(TreasureType.TOWNPORTAL, btnTreasure10, btnTreasure10_2, btnTreasure10_3);
	}
	
	/**
	 * Binds a boss token; live tokens are shown but disabled, dead ones hidden.
	 */
	private void setDragonLabelProperties(int count, MonsterDice element,
			JDragonButton tgl) {
		tgl.setMonsterElement(element);
		// Anything but DEAD keeps the token on screen.
		if (element.currStatus != Status.DEAD) {
			tgl.setDisabled(true);
			tgl.setVisible(true);
		}
		else {
			tgl.setVisible(false);
		}
	}
	
	/**
	 * Binds a monster to a button and sets it up for the current phase. A live monster starts
	 * disabled and is enabled only when it fits the phase: potions in the potion phase, chests in
	 * the chest phase, ooze, goblins and skeletons in the kill phase. Dead monsters are hidden.
	 */
	private void setMonsterLabelProperties(int count, MonsterDice element,
			JMonsterButton tgl) {
		tgl.setMonsterElement(element);
		// Unchecked on each bind so a monster never stays selected after a refresh.
		tgl.setChecked(false);
		// Only dead monsters are hidden; used ones stay visible.
		if (element.currStatus != Status.DEAD) {
			tgl.setDisabled(true);
			// In the potion phase only potions can be tapped.
			if (currentGameState == GameState.LOOT_PHASE_POTION) {
				if (element.currRole == MonsterMember.POTION) {
					tgl.setDisabled(false);

				}
			} else if (currentGameState == GameState.LOOT_PHASE_CHEST) {
				if (element.currRole == MonsterMember.CHEST) {
					tgl.setDisabled(false);
				}
			} else if (currentGameState == GameState.MONSTER_PHASE_KILL) {
				// In the kill phase only the three fighting roles can be tapped; chests and
				// potions wait for their phases.
				if (element.currRole == MonsterMember.OOZE
						|| element.currRole == MonsterMember.GOBLIN
						|| element.currRole == MonsterMember.SKELETON) {
					tgl.setDisabled(false);
				}
			}
			// Halfgoblin can drink potions and open chests in the MONSTER_PHASE_KILL state
			if(parentScreen.getHeroObject().getID() == Hero.HALFGOBLIN_KEY && currentGameState == GameState.MONSTER_PHASE_KILL)
			{
				tgl.setDisabled(false);				
			}
			
			// Every monster that is not dead is shown, enabled or not.
			tgl.setVisible(true);
		} 
		else {
			tgl.setVisible(false);
		}
	}
	
	public JMonsterButton getFirstActualMonsterButton() {
			return null;
	}
	
	/**
	 * Returns the first monster button, in button order, whose live monster has one of the three
	 * roles; pass the same role three times to look for one role. Returns null when none matches.
	 */
	public JMonsterButton getFirstSpecifiedMonsterButton( MonsterMember mon1,  MonsterMember mon2,  MonsterMember mon3) {
		return checkIfButtonIsRole(btnMonster1, mon1, mon2, mon3) ? btnMonster1 : 
				checkIfButtonIsRole(btnMonster2, mon1, mon2, mon3) ? btnMonster2 :
				checkIfButtonIsRole(btnMonster3, mon1, mon2, mon3) ? btnMonster3 : 
				checkIfButtonIsRole(btnMonster4, mon1, mon2, mon3) ? btnMonster4 : 
				checkIfButtonIsRole(btnMonster5, mon1, mon2, mon3) ? btnMonster5 :
				checkIfButtonIsRole(btnMonster6, mon1, mon2, mon3) ? btnMonster6 : 
				checkIfButtonIsRole(btnMonster7, mon1, mon2, mon3) ? btnMonster7 : 
				checkIfButtonIsRole(btnMonster8, mon1, mon2, mon3) ? btnMonster8 : 
				checkIfButtonIsRole(btnMonster9, mon1, mon2, mon3) ? btnMonster9 : 
				checkIfButtonIsRole(btnMonster10, mon1, mon2, mon3) ? btnMonster10 : null;		
	}
	
	/**
	 * True only for a button holding a live monster of one of the roles; empty buttons and dead or
	 * used monsters give false.
	 */
	private boolean checkIfButtonIsRole(JMonsterButton btn,  MonsterMember mon1,  MonsterMember mon2,  MonsterMember mon3)
	{
		// The null checks come first, so unbound buttons are skipped safely.
		return btn != null && btn.getMonsterElement() != null && btn.getMonsterElement().getCurrStatus() == Status.ALIVE &&
				(btn.getMonsterElement().currRole == mon1 || btn.getMonsterElement().currRole == mon2 || btn.getMonsterElement().currRole == mon3); 
	}
	
	/**
	 * Returns the first party button, in button order, whose companion has the role; spares are
	 * checked only when bound. Returns null when none matches.
	 */
	public JPartyButton getButtonForRoll( PartyMember role) {
		return btnParty1.getPartyElement().getCurrRole() == role ? btnParty1 : btnParty2.getPartyElement()
				.getCurrRole() == role ? btnParty2 : btnParty3.getPartyElement()
				.getCurrRole() == role ? btnParty3 : btnParty4.getPartyElement()
				.getCurrRole() == role ? btnParty4 : btnParty5.getPartyElement()
				.getCurrRole() == role ? btnParty5 : btnParty6.getPartyElement()
				.getCurrRole() == role ? btnParty6 : btnParty7.getPartyElement()
				.getCurrRole() == role ? btnParty7 : 
					(btnPartySpare1.getPartyElement() != null && btnPartySpare1.getPartyElement().getCurrRole() == role) ? btnPartySpare1 : 
					(btnPartySpare2.getPartyElement() != null && btnPartySpare2.getPartyElement().getCurrRole() == role) ? btnPartySpare2 :		
				null;
	}

	/**
	 * Rebinds the party buttons to vParty, then refreshes everything with the automatic phase
	 * advance enabled.
	 */
	public void updateModelsAndViews(int level) {
		// Binding first means the refresh reads the dice that are currently in vParty.
		setupPartyButtonElements();
		updateModelsAndViews(level, true);
	}	
	
	/**
	 * Full refresh: help text, spare cleanup, then every monster, boss, treasure and spare button
	 * is hidden and enableButtonsBasedOnState shows again only those bound to current dice. When
	 * doChickenCheck is true and the state machine allows it, the phase advances.
	 */
	public void updateModelsAndViews(final int level, boolean doChickenCheck) {
		// The help text is computed before any button changes.
		labelHelpInfomation.setText(helpMessageGenerator.getAppropriateMessageState(this, currentGameState));
		// Used or dead spares are dropped before the spare buttons are rebound.
		clearOutSpareGuysVector();
		
		// Monsters Set
		btnMonster1.setVisible(false);
		btnMonster2.setVisible(false);
		btnMonster3.setVisible(false);
		btnMonster4.setVisible(false);
		btnMonster5.setVisible(false);
		btnMonster6.setVisible(false);
		btnMonster7.setVisible(false);
		btnMonster8.setVisible(false);
		btnMonster9.setVisible(false);
		btnMonster10.setVisible(false);

		// Dragon and Treasure Set
		btnDragon1.setVisible(false);
		btnDragon2.setVisible(false);
		btnDragon3.setVisible(false);
		
		btnTreasure1.setVisible(false);
		btnTreasure2.setVisible(false);
		btnTreasure3.setVisible(false);
		btnTreasure4.setVisible(false);
		btnTreasure5.setVisible(false);
		btnTreasure6.setVisible(false);
		btnTreasure7.setVisible(false);
		btnTreasure8.setVisible(false);
		btnTreasure9.setVisible(false);
		btnTreasure10.setVisible(false);
		btnTreasure1_2.setVisible(false);
		btnTreasure2_2.setVisible(false);
		btnTreasure3_2.setVisible(false);
		btnTreasure4_2.setVisible(false);
		btnTreasure5_2.setVisible(false);
		btnTreasure6_2.setVisible(false);
		btnTreasure7_2.setVisible(false);
		btnTreasure8_2.setVisible(false);
		btnTreasure9_2.setVisible(false);
		btnTreasure10_2.setVisible(false);
		btnTreasure1_3.setVisible(false);
		btnTreasure2_3.setVisible(false);
		btnTreasure3_3.setVisible(false);
		btnTreasure4_3.setVisible(false);
		btnTreasure5_3.setVisible(false);
		btnTreasure6_3.setVisible(false);
		btnTreasure7_3.setVisible(false);
		btnTreasure8_3.setVisible(false);
		btnTreasure9_3.setVisible(false);
		btnTreasure10_3.setVisible(false);

		// Party
		btnPartySpare1.setVisible(false);
		btnPartySpare2.setVisible(false);

		// Shows and enables the buttons again according to currentGameState.
		enableButtonsBasedOnState(currentGameState);

			// Passing false, as offerFreeCompanionIfSpaceAllows does, refreshes without advancing
			// the phase.
			if (doChickenCheck && stateObject.safetoMoveToNextState(this, currentGameState))
			{
				doChickenCheckBeforeLevelMove();
			}

	}
	
	// Initial Party Actions
	public void doScrollAction(final PartyDice partyDice) {
		// The dialog receives the live monster and party lists and reports its choices through
		// continueScrollAction.
		ScrollActionDialog dlgList = new ScrollActionDialog(this, partyDice, "Which monsters and companions to re-evaluate?", Roll.getSkin(), vMonsters, vParty);
		// A null die is the expert Mercenary's ultimate acting as a scroll: no scroll button to reset.
		if (partyDice != null)
			getButtonForElement(partyDice).setChecked(false);
		// The dialog is modal, so the rest of the screen waits for it.
		dlgList.setPosition(150, 150);
		getUI().addActor(dlgList);
		dlgList.setModal(true);
	}

	/**
	 * Rerolls the dice chosen in the scroll dialog; a null list means the player cancelled and
	 * nothing changes. Party dice are rerolled in place with the same id, monsters get a new die
	 * with a new id.
	 */
	public void continueScrollAction(Vector<Dice> vSelections) {
		// Iterate through selections, replace any with new random
		// dice.
		if (vSelections != null) {// User didn't cancel the action
			for (Dice objSelected : vSelections) {

				// A selection may mix party and monster dice; each type is handled by its own
				// branch.
				if (objSelected instanceof PartyDice) {
					System.out.println("Object(Party):" + objSelected);
					// The index is read before removal so the new die goes back into the same
					// slot.
					int vectorIndex = vParty.indexOf(objSelected);
					vParty.remove(objSelected);
					// The rerolled companion keeps the old id, so getButtonForElement still finds
					// its button.
					PartyDice pd = new PartyDice(((PartyDice) objSelected).getID());
					JPartyButton btn2 = getButtonForElement((PartyDice) objSelected);
					btn2.setPartyElement(pd);
					System.out.println("New Party members:" + pd.getStringCurrentRole());
					vParty.insertElementAt(pd, vectorIndex);					
				}

				// Monster rerolls get new ids; the old die leaves the list.
				if (objSelected instanceof MonsterDice) {
					System.out.println("Object(Monster):" + objSelected);
					vMonsters.remove(objSelected);
					// The new monster is rolled at the current level.
					MonsterDice md = new MonsterDice(Treasure.getNextId(),currentLevel);
					// A reroll that comes up dragon goes to the boss list; the monster buttons are
					// rebound by position on the refresh that follows.
					if (md.getCurrRole() == MonsterMember.DRAGON){
						vDragons.add(md);
					}
					else {
						vMonsters.add(md);
						// The button still holds the old die, so it is found by the old id and
						// rebound.
						JMonsterButton btn2 = getMonsterButtonForElement((MonsterDice) objSelected);
						btn2.setMonsterElement(md);
					}
				}
			}

			// Update buttons, then the various model screens
			updateModelsAndViews(Roll.currentLevel);
			setupPartyButtonElements();
		}
	}

	/**
	 * Removes the monsters chosen in a selection dialog; a null list means cancel and nothing
	 * changes. Party dice in the list are ignored.
	 */
	public void continueSelectAction(Vector<Dice> vSelections) {

		// Iterate through selections, removing any selected monsters.
		if (vSelections != null) { // User didn't cancel the action
			for (Dice objSelected : vSelections) {
				if (objSelected instanceof MonsterDice) {
					vMonsters.remove(objSelected);
				}
			}

			// Update buttons, then the various model screens
			updateModelsAndViews(currentLevel);
			setupPartyButtonElements();
		}
	}

	/**
	 * The party button of the current selection, or null when none is pending.
	 */
	public JPartyButton getPartyButtonSelection() {
		return btnSelected;
	}
	
	/**
	 * Sets up actions based on Party roll
	 */
	private void doPartyAction(PartyDice partyDice) {
		// Are we choosing a monster, or a treasure, or the party button was
		// selected? Depends on main game state:
		System.out.println("Clicking on party dice:" + partyDice.getStringCurrentRole());
		// Non-scroll companions act on monsters or chests; scrolls are handled in the else branch.
		if(partyDice.getCurrRole() != PartyMember.SCROLL){
			// Actual party member clicked, generic stuff:
			Vector<MonsterDice> vActualMonsters = new Vector<MonsterDice>();
			Vector<MonsterDice> vChestMonsters = new Vector<MonsterDice>();
			
			// Live ooze, goblins and skeletons are collected to tell whether fighting is still
			// possible.
			for (MonsterDice monsterDice : vMonsters) {
				if ((monsterDice.getCurrRole() == MonsterMember.GOBLIN || monsterDice.getCurrRole() == MonsterMember.OOZE || monsterDice.getCurrRole() == MonsterMember.SKELETON)){
					if (monsterDice.currStatus != Status.DEAD)
						vActualMonsters.add(monsterDice);
				}
			}

			// Unopened chests are collected separately for the chest phase.
			for (MonsterDice monsterDice : vMonsters) {
				if(monsterDice.getCurrRole() == MonsterMember.CHEST && monsterDice.currStatus != Status.DEAD)
					vChestMonsters.add(monsterDice);
			}
			
			// In the kill phase the companion is only recorded; the monster tap that follows
			// performs the action.
			if (currentGameState == GameState.MONSTER_PHASE_KILL) {
				// A Halfgoblin companion is recorded even with no fighting monsters left, so
				// potions and chests can be chosen.
				if (this.parentScreen.getHeroObject().getID() == Hero.HALFGOBLIN_KEY) {
					// Halfgoblin may kill monsters or drink potions, depending on what they click on
					doCompanionAction(partyDice, vActualMonsters);
				}
				else
				{
					// Without live fighting monsters the companion is put back to ALIVE and
					// nothing is selected.
					if (vActualMonsters.size() > 0) {
						doCompanionAction(partyDice, vActualMonsters);
					}
					else
						partyDice.updateStatus(Status.ALIVE);
				}
			}
			// The chest phase opens chests directly on the party tap, without waiting for a
			// monster tap.
			if (currentGameState == GameState.LOOT_PHASE_CHEST) {
					// Chests open only once no fighting monster is alive.
					if (vActualMonsters.size() == 0 && vChestMonsters.size()>0)
					doChestAction(partyDice,vChestMonsters);							
			}
			
		}
		else
		{
			// Scroll clicked, more interesting things:
			if (currentGameState == GameState.MONSTER_PHASE_SCROLL) {
				// Clicked on a scroll:
				if (selectedCompanion != null)
					selectedCompanion.updateStatus(Status.USED);
				// The scroll is marked used before its dialog opens, so cancelling the dialog
				// still spends it.
				if (btnSelected !=null)
					btnSelected.getPartyElement().updateStatus(Status.USED);

				this.doScrollAction(partyDice);
			}
		}
	}
		
	/**
	 * Opens chests with a companion, grants a random treasure and a chest stat per chest, marks
	 * the companion used, clears the selection and refreshes.
	 */
	public void doChestAction(PartyDice pd1, Vector<MonsterDice> vChestMonsters) {
		// Do a Dice roll based on the players dice
		MonsterMember m = pd1.getPreferredEnemy();
		// A companion preferring chests or ALL, or of the hero's preferred classes when the hero
		// prefers chests, opens every unopened chest. Any other opens only the first chest listed.
		if (m==MonsterMember.CHEST || m==MonsterMember.ALL
				|| parentScreen.getHeroObject().isPartyRollInPreferredClassList(pd1.getCurrRole())
				&& parentScreen.getHeroObject().isMonsterRollInPreferredEnemyList(MonsterMember.CHEST))
			{
			// Open all chests
			int numChestsOpened = 0;
			// Every unopened chest in vMonsters is opened, not only those in the list passed in.
			for(MonsterDice element: vMonsters)
			{
				if (element.currRole==MonsterMember.CHEST && element.getCurrStatus() != Status.DEAD)
				{
					numChestsOpened++;
					element.updateStatus(Status.DEAD);
					giveTreasure(-1);
					Roll.gameStats.addChestsOpened();
				}
			}
			// Opening three or more chests at once may earn a spare companion; e.g., four chests
			// with fewer than two spares adds one.
			if (numChestsOpened >= 3)
			{
				offerFreeCompanionIfSpaceAllows(numChestsOpened);
			}
		} else
		{
			vChestMonsters.get(0).updateStatus(Status.DEAD);
			giveTreasure(-1);
			Roll.gameStats.addChestsOpened();
		}
		// Both the recorded companion and the selected button's die are marked used.
		if (selectedCompanion != null)
			selectedCompanion.updateStatus(Status.USED);

		if (btnSelected !=null)
			btnSelected.getPartyElement().updateStatus(Status.USED);

		// Selection is cleared so the next tap starts a new action.
		btnSelected = null;
		selectedCompanion = null;

			// One companion is counted as used for the stats, however many chests were opened.
			Roll.gameStats.addCompanionsUsed();			
			updateModelsAndViews(Roll.currentLevel);
		}

	/**
	 * Handles a tap on a treasure button. A disabled or hidden button gives the pending companion
	 * back; otherwise the Town Portal, Amulet and Holy Chicken each start their own action, and
	 * other treasure types do nothing on tap.
	 */
	private void doTreasureButtonClickAction(final JTreasureButton treasureButton) {
		// The pending companion goes back to ALIVE so it is not lost on a tap that does nothing.
		if (treasureButton.isDisabled()) {
			// No action if disabled
			if (selectedCompanion != null)
			{
				selectedCompanion.updateStatus(Status.ALIVE);				
			}
		} else if (!treasureButton.isVisible())
		{
			if (selectedCompanion != null)
			{
				selectedCompanion.updateStatus(Status.ALIVE);				
			}
		}
		else {
			// Treasure was clicked on
			Treasure t = treasureButton.getTreasureElement();
			// The portal only acts after confirmation; cancel keeps it and changes nothing.
			if (t.getTreasureType() == TreasureType.TOWNPORTAL) {
				// Only the okay result is handled.
				Dialog infoDialog = new OkayCancelDialog("Using this Town Portal scroll will transport you back to the tavern with all your treasures? ", Roll.getSkin()) {
					protected void resultOkay(Object object) {
						// The portal disappears on use.
						vTreasure.remove(t);
						// A retirement keeps the carried treasure when the tavern loads.
						currentGameState = GameState.REGROUP_PHASE_RETIRE;
						finishLoadingTavernScreen(currentGameState);
					}
				};
				infoDialog.setPosition(100, 100);
				parentScreen.ui.addActor(infoDialog);
			}
			else if (t.getTreasureType()==TreasureType.AMULET)
			{
				// The amulet can only be used while some companion is dead or used. With nobody to
				// revive the id is -1, which the spare buttons' empty dice also hold.
				int idToRevive = getIdForFirstDeadPartyMember();
				// The found id is mapped to its button; a null button means nobody can be revived.
				JPartyButton btn = idToRevive == -1 ? null : getButtonForPartyId(idToRevive);
				if (btn == null)
				{
					Dialog infoDialog = new GenericInfoDialog("Wait a minute...", "There are no players to revive. Treasure not used.", Roll.getSkin()) {
						protected void result(Object object) {
						}
					};
					infoDialog.setPosition(230, 50);
					parentScreen.ui.addActor(infoDialog);
				}
				else
				{
					// custom dialog creation.
					PotionActionDialog dlgList = new PotionActionDialog(this, "Which companions to revive?", Roll.getSkin(), btn.getPartyElement(), vParty);
					// The amulet is removed as the revive dialog opens, before a companion is
					// chosen in it.
					vTreasure.remove(t);
					dlgList.setPosition(150, 150);
					getUI().addActor(dlgList);
					dlgList.setModal(true);
				}
			}
			else if (t.getTreasureType()==TreasureType.HOLY_CHICKEN)
			{
				// The chicken dialog starts with no preselected companion; its choice comes back
				// through continueChickenAction.
				ChickenActionDialog dlgList = new ChickenActionDialog(this, "Use the Chicken of Transmogrification", Roll.getSkin(), null, vParty);
				vTreasure.remove(t);
				dlgList.setPosition(150, 150);
				getUI().addActor(dlgList);
				dlgList.setModal(true);
				
			}
		}
	}

	/**
	 * Handles a monster tap, usually after a companion was picked. Disabled or hidden buttons give
	 * the companion back; otherwise the companion is marked used, and the phase decides: potion
	 * phase drinks, kill phase fights (or, for a Halfgoblin, drinks or opens chests), any other
	 * phase gives the companion back.
	 */
	private void doMonsterButtonClickAction(final JMonsterButton monsterButton) {
		// Disabled monsters cannot be targeted, so the pending companion returns to ALIVE and the
		// button is unchecked.
		if (monsterButton.isDisabled()) {
			// No action if disabled
			if (selectedCompanion != null)
			{
				selectedCompanion.updateStatus(Status.ALIVE);
				monsterButton.setChecked(false);
			}
		} else if (!monsterButton.isVisible())
		{
			if (selectedCompanion != null)
			{
				selectedCompanion.updateStatus(Status.ALIVE);
				monsterButton.setChecked(false);
			}
		}
		else {
			
			// The companion is marked used up front; the potion branch and the other-phase branch
			// below set it back to ALIVE.
			if (selectedCompanion != null)
				selectedCompanion.updateStatus(Status.USED);

			if (btnSelected !=null)
				btnSelected.getPartyElement().updateStatus(Status.USED);
			
			// Monster was clicked on
			if (selectedCompanion != null) {
				getButtonForPartyId(selectedCompanion.getID());
			}

			// Drinking a potion does not use the companion, so both selections are put back to
			// ALIVE first.
			if (currentGameState == GameState.LOOT_PHASE_POTION) {
				if (selectedCompanion != null)
				selectedCompanion.updateStatus(Status.ALIVE);
				if (btnSelected !=null)
					btnSelected.getPartyElement().updateStatus(Status.ALIVE);
				// Drinks the potion only if someone needs reviving, then clears the selection.
				doMonsterPotionAction(monsterButton.getMonsterElement(), monsterButton);
				selectedCompanion=null;
				btnSelected = null;
			} else if (currentGameState == GameState.MONSTER_PHASE_KILL) {
				// A monster tap without a chosen companion does nothing beyond unchecking the
				// button.
				if (selectedCompanion==null)
				{
					monsterButton.setChecked(false);
					return;
				}
				// Halfgoblin may drink potions or open chests instead of killing monsters
				if(this.parentScreen.getHeroObject().getID() == Hero.HALFGOBLIN_KEY)
				{
					// A Halfgoblin companion tapping a potion drinks it without being used.
					if (monsterButton.getMonsterElement().currRole == MonsterMember.POTION) {
						if (selectedCompanion != null)
							selectedCompanion.updateStatus(Status.ALIVE);
						doMonsterPotionAction(monsterButton.getMonsterElement(), monsterButton);
						selectedCompanion = null;
						updateModelsAndViews(currentLevel);						
					}
					else if (monsterButton.getMonsterElement().currRole == MonsterMember.CHEST)
					{
						// Open all chests
						Vector<MonsterDice> vChestMonsters = new Vector<MonsterDice>();
						for (MonsterDice monsterDice : vMonsters) {
							if(monsterDice.getCurrRole() == MonsterMember.CHEST && monsterDice.currStatus != Status.DEAD)
								vChestMonsters.add(monsterDice);
						}
						// Chests are opened by doChestAction, which refreshes the view itself, so
						// the method returns before updateCompanionButtons.
						if(vChestMonsters.size()>0) {
							if (selectedCompanion != null)
							doChestAction(selectedCompanion, vChestMonsters);
							return;
					}
					}
					else
					{
						// Other monsters are fought as usual.
						doMonsterClickAction(monsterButton.getMonsterElement(), monsterButton);						
					}	
				}
				else
				{
					// Normal routine, kill the monster
					doMonsterClickAction(monsterButton.getMonsterElement(), monsterButton);					
				}
			}
			else
			{	
				// Outside the potion and kill phases a monster tap gives the companion back.
				if (selectedCompanion != null)
				selectedCompanion.updateStatus(Status.ALIVE);
				monsterButton.setChecked(false);
			}
			// Refreshes party enabled states after the companion's status changed.
			updateCompanionButtons();
		}
	}
		
	/**
	 * Fights a monster with selectedCompanion. An inanimate target costs nothing: the companion
	 * returns to ALIVE and a pending ultimate is refunded. Otherwise a combat roll is made and
	 * shown in a dialog whose result kills one or more monsters, clears the selection and
	 * refreshes.
	 */
	private void doMonsterClickAction(final MonsterDice m1, final JMonsterButton buttonThatWasClicked) {
		// Without a selection nothing happens.
		if (selectedCompanion != null) {	
			// Do Dice roll based on the players dice
						
				if (m1.currStatus==Status.INANIMATE){
					// Un-use the status, where using it for monster defeat is ok
					// Also things that bypass the shield dice roll need to uncheck the button, 
					selectedCompanion.updateStatus(Status.ALIVE);
					// An ultimate that led to this tap is handed back by clearing the used flag
					// for the hero's source level.
					if (parentScreen.getHeroObject().bUltimateClicked)
					{
						parentScreen.getHeroObject().bUltimateClicked = false;
						if (parentScreen.getHeroObject().getSourceLevel() == 
								Hero.NOVICE) {
							parentScreen.getHeroObject().setbNovice_ultimateUsed(false);
						}
						else {
							parentScreen.getHeroObject().setbExpert_ultimateUsed(false);
						}
					}
				} else
				{
					// Combat Roll
					MonsterMember m = selectedCompanion.getPreferredEnemy();
					// b is true when the hero prefers this companion's class.
					boolean b = parentScreen.getHeroObject().isPartyRollInPreferredClassList(selectedCompanion.getCurrRole());
					boolean b1 = parentScreen.getHeroObject().isMonsterRollInPreferredEnemyList(m1.currRole);
					// Multi-kill by hero speciality needs both: a preferred class attacking a
					// preferred enemy.
					final boolean b2 = b & b1; 
					// The fight counts as elite when any live monster of the target's role is
					// elite, not just the tapped one.
					boolean bElite = selectedMonstersElite(m1);
					int numMonsters=0;
					// The opponent count feeds the combat roll; see doMultiCombatOpponentCount for
					// how it is derived.
					numMonsters = doMultiCombatOpponentCount(m1, b2,
							numMonsters, selectedCompanion);
					// Two combat rolls are drawn from Dice.getCombatRole and passed with the
					// treasure list to the evaluator.
					CombatResult combatReturn = Roll.getCombatEvaluator().doCombatRoll(selectedCompanion, m1, vTreasure, Dice.getCombatRole(), Dice.getCombatRole(), bElite, numMonsters);
					// The dialog shows the numbers of the roll; the kills happen only when it is
					// dismissed.
					CombatScoreDialog dlg = new CombatScoreDialog(this, Roll.getSkin(), 
							selectedCompanion, m1, numMonsters, combatReturn) {
						@Override
						protected void result(Object object){
							// A lost fight kills nothing, but the companion stays used.
							if (combatReturn.didPartyWin()) 
							{
								// A companion preferring this role or ALL, or the hero speciality,
								// kills the whole group; otherwise only the tapped monster dies.
								if ((m == m1.currRole || m == MonsterMember.ALL) || b2)
								{
									// Multi-Kill
									int numberKilled = 0;
									numberKilled = doMultiCombatAction(m1, m, b2,
											numberKilled, selectedCompanion);
									offerFreeCompanionIfSpaceAllows(numberKilled);
								}
								else
								{
									// Normal single kill
									m1.updateStatus(Status.DEAD);
									// The button's die is marked dead as well as m1.
									buttonThatWasClicked.getMonsterElement().updateStatus(Status.DEAD);
									Roll.gameStats.addMonsterKilled(m1);
									// An expert Mercenary's fighter also kills the first other
									// live monster that is not a chest or potion.
									if (parentScreen.getHeroObject().getID() == Hero.MERCENARY_KEY && parentScreen.getHeroObject().getSourceLevel() == 
											Hero.EXPERT && selectedCompanion.getCurrRole() == PartyMember.FIGHTER) {
										// Champion Ultimate works here
										for(MonsterDice element: vMonsters)
										{
											// Dead monsters, chests and potions are skipped; the
											// first remaining one dies and the loop stops.
											if (element.currStatus==Status.DEAD || element.currRole == MonsterMember.CHEST || element.currRole == MonsterMember.POTION)
												continue;
											else
											{
												element.updateStatus(Status.DEAD);
												m1.updateStatus(Status.DEAD);
												Roll.gameStats.addMonsterKilled(element);
												break;
											}
										}
									}
								}
							}

							// Selection is cleared only after the result, so the dialog can read
							// the companion.
							btnSelected = null;
							selectedCompanion = null;
							Roll.gameStats.addCompanionsUsed();
							// The refresh may advance the phase once the last monster is dead.
							updateModelsAndViews(currentLevel);
							}
						};
					
					dlg.setSize(386,337);
					dlg.setModal(true);
					dlg.setPosition(207, 100);
					parentScreen.ui.addActor(dlg);
				}
		}
	}

	/**
	 * Adds a random non-scroll companion as a spare when at least three monsters or chests fell at
	 * once and fewer than two spares are held. The refresh skips the automatic phase advance, and
	 * a toast names the new companion.
	 */
	private void offerFreeCompanionIfSpaceAllows(int numberKilled) {
		// E.g., killing three goblins with one spare adds a second; with two spares nothing is
		// added.
		if (numberKilled >=3 && vPartySpareGuys != null && vPartySpareGuys.size()<2)
		{
			PartyDice pd = new PartyDice(Treasure.getNextId());
			// Scrolls are rerolled until another role comes up.
			if (pd.getCurrRole()==PartyMember.SCROLL)
			{
				do {
					pd = new PartyDice(Treasure.getNextId());
				} 
				while(pd.getCurrRole()==PartyMember.SCROLL);
			}
			// The new spare is shown on the next free spare button by the refresh.
			vPartySpareGuys.add(pd);
			// false keeps this refresh from advancing the phase; the caller's own refresh does
			// that.
			updateModelsAndViews(currentLevel, false);
			Actors.topToast(parentScreen.ui, "New Companion Added: " + pd.toString() + "!", 5, Roll.getSkin());
		}
	}

	/**
	 * True when any live monster sharing the target's role is elite; dead and used monsters are
	 * ignored.
	 */
	private boolean selectedMonstersElite(final MonsterDice m1) {
		boolean b = false;
		for (MonsterDice element: vMonsters){
			if(element.getCurrStatus() == Status.DEAD || element.getCurrStatus() == Status.USED)
				continue;
			if (element.currRole == m1.currRole && element.bIsElite()==true)
			{
				b = true; break;
			}
		}
		return b;
	}

	/**
	 * Counts opponents for the combat roll. With the hero speciality, or for a champion, every
	 * live monster of the target's role counts; a companion whose preferred enemy is the target's
	 * role also counts the group; anything else fights one. E.g., three live goblins against a
	 * preferred goblin attacker give 3.
	 */
	private int doMultiCombatOpponentCount(final MonsterDice m1,
			final boolean b2, int numberKilled, PartyDice companion) {
		// numberKilled arrives as 0 from doMonsterClickAction and is incremented per match, so the
		// target itself counts.
		if (b2) {
			// Multi-Kill, use Hero Speciality
			for(MonsterDice element: vMonsters)
			{
				if (element.getCurrStatus() == Status.DEAD || element.getCurrStatus() == Status.USED)
					continue;
				if (element.currRole == m1.currRole )
				{
					numberKilled++;
				}
			}
		} else // Must be Champion ultimate
		{
			// A champion counts the whole group of the target's role.
			if (companion.getCurrRole() == PartyMember.CHAMPION) {
				for (MonsterDice element : vMonsters) 
				{
					if (element.getCurrStatus() == Status.DEAD
							|| element.getCurrStatus() == Status.USED)
						continue;
					if (element.currRole == m1.currRole) {
						numberKilled++;
					}
				}
			}
		else
		{
			// A preferred enemy match counts the whole group; otherwise the count is fixed at one.
			if (m1.currRole == companion.getPreferredEnemy()){
				for(MonsterDice element: vMonsters)
				{
					if (element.getCurrStatus() == Status.DEAD || element.getCurrStatus() == Status.USED)
						continue;
					if (element.currRole == m1.getCurrRole() )
					{
						numberKilled++;
					}
				}
			}
			else
				numberKilled = 1;
		}
		}
		return numberKilled;
	}

	/**
	 * Kills a group after a won fight and returns how many died. The speciality and champion cases
	 * kill every live monster of the target's role; the remaining case kills every live monster
	 * whose role equals the companion's preferred enemy m. Each kill is added to the stats.
	 */
	private int doMultiCombatAction(MonsterDice m1, MonsterMember m,
			final boolean b2, int numberKilled, PartyDice companion) {
		// Hero speciality: same target set as in doMultiCombatOpponentCount.
		if (b2) {
			// Multi-Kill, use Hero Speciality
			for(MonsterDice element: vMonsters)
			{
				if (element.getCurrStatus() == Status.DEAD || element.getCurrStatus() == Status.USED)
					continue;
				if (element.currRole == m1.currRole )
				{
					element.updateStatus(Status.DEAD);
					numberKilled++;
					Roll.gameStats.addMonsterKilled(element);
				}
			}
			// Also marks dead the die on any monster button showing that role.
			updateMonsterButtons(m1.currRole);
		} else // Must be Champion ultimate
		{
			// Champion: kills the target's whole group.
			if (companion.getCurrRole() == PartyMember.CHAMPION) {
				for (MonsterDice element : vMonsters) 
				{
					if (element.getCurrStatus() == Status.DEAD
							|| element.getCurrStatus() == Status.USED)
						continue;
					if (element.currRole == m1.currRole) {
						element.updateStatus(Status.DEAD);
						numberKilled++;
						Roll.gameStats.addMonsterKilled(element);
					}
				}
				// An expert Minstrel's champion also kills the first other live monster that is
				// not a chest or potion.
				if (parentScreen.getHeroObject().getID() == Hero.MINSTREL_KEY && parentScreen.getHeroObject().getSourceLevel() == 
						Hero.EXPERT) {
					// Champion Ultimate works here
					for(MonsterDice element: vMonsters)
					{
						if (element.getCurrStatus() == Status.DEAD || element.getCurrStatus() == Status.USED || element.currRole == MonsterMember.CHEST || element.currRole == MonsterMember.POTION)
							continue;
						else
						{
							element.updateStatus(Status.DEAD);
							numberKilled++;
							Roll.gameStats.addMonsterKilled(element);
							break;
						}
					}
				}
				updateMonsterButtons(m1.currRole);
			}
		else
		{
			// Kills by the companion's preferred enemy rather than the tapped role.
			for(MonsterDice element: vMonsters)
			{
				if (element.getCurrStatus() == Status.DEAD || element.getCurrStatus() == Status.USED)
					continue;
				if (element.currRole == m)
				{
					element.updateStatus(Status.DEAD);
					numberKilled++;
					Roll.gameStats.addMonsterKilled(element);
				}
			}
			
			// An expert Mercenary's fighter also kills one more live monster that is not a chest
			// or potion.
			if (parentScreen.getHeroObject().getID() == Hero.MERCENARY_KEY && parentScreen.getHeroObject().getSourceLevel() == 
					Hero.EXPERT && selectedCompanion.getCurrRole() == PartyMember.FIGHTER) {
				// Champion Ultimate works here
				for(MonsterDice element: vMonsters)
				{
					if (element.currStatus==Status.DEAD || element.currRole == MonsterMember.CHEST || element.currRole == MonsterMember.POTION)
						continue;
					else
					{
						element.updateStatus(Status.DEAD);
						numberKilled++;
						Roll.gameStats.addMonsterKilled(element);
						break;
					}
				}
			}

			
			// Button dice of the preferred enemy's role are marked dead too.
			updateMonsterButtons(m);
		}
		}
		return numberKilled;
	}

	/**
	 * Drinks a potion: if any party member is dead or used, the potion dies, the stat counts it
	 * and a revive dialog opens for the first such member. With nobody to revive, the potion is
	 * left untouched.
	 */
	private void doMonsterPotionAction(MonsterDice m1,
			JMonsterButton buttonThatWasClicked) {
		
		// Other roles are ignored here.
		if (m1.getCurrRole()==MonsterMember.POTION)
		{
			// User selected a potion
			int numPartyMembersUsed = 0;
			

				  // Counts main party members that are dead or used; spares are not counted.
				  for (PartyDice element : vParty) {
					  if(element.currStatus == Status.DEAD || element.currStatus == Status.USED)
						  numPartyMembersUsed ++;						  
				}

			  // Check for valid moves:
			  if (numPartyMembersUsed != 0 ){
			// The potion is spent only when a revive is possible.
			m1.updateStatus(Status.DEAD);
			  // The first dead or used member decides which button is preselected in the dialog.
			  JPartyButton btn = getButtonForPartyId(this.getIdForFirstDeadPartyMember());
			  
			  	// Counted when the potion dies, before the player chooses in the dialog.
			  	Roll.gameStats.addPotionsDrunk();
			  	
				if (btn != null)
				{
					// custom dialog creation.
					PotionActionDialog dlgList = new PotionActionDialog(this, "Which companions to revive?", Roll.getSkin(), btn.getPartyElement(), vParty);
					dlgList.setPosition(150, 150);
					getUI().addActor(dlgList);
					dlgList.setModal(true);
				}
			  }
		}
	}

	/**
	 * Opens the boss dialog for the delve: the ogre for 1, the skeleton lord for 2, and the dragon
	 * for any other value. Each dialog receives the party, spares, boss tokens and treasure, and
	 * reports back through continueDragonAction.
	 */
	public void doDragonAction() {
		
		// Each boss first shows a toast with its rules, then a modal dialog.
		if (whichDelve ==1){
			Actors.bossToast(parentScreen.ui, "An Ogre is a fearsome beast, to defeat it you will need to use any two companions, or Mercenaries. Select them to battle the Ogre", 5, Roll.getSkin());
			// custom dialog creation.
			OgreActionDialog dlgList = new OgreActionDialog(this, "A Hungry Ogre Appears!", Roll.getSkin(), vParty, vPartySpareGuys, vDragons, vTreasure);
			dlgList.setPosition(150, 120);
			getUI().addActor(dlgList);
			dlgList.setModal(true);	
		}
		else if (whichDelve ==2){
			Actors.bossToast(parentScreen.ui, "The Skeleton Lord is an evil menace, to defeat it you will need to use any two companions, or Mercenaries - one MUST be a cleric. Select them to battle the Skeleton Lord", 5,Roll.getSkin());
			// custom dialog creation.
			SkeletonLordActionDialog dlgList = new SkeletonLordActionDialog(this, "A Skeleton Lord Appears!", Roll.getSkin(), vParty, vPartySpareGuys, vDragons, vTreasure);
			dlgList.setPosition(150, 120);
			getUI().addActor(dlgList);
			dlgList.setModal(true);		
		}
		else {
			// Any delve other than 1 and 2 faces the dragon.
			Actors.bossToast(parentScreen.ui, "To defeat the Dragon you will need to use three unique companions, or any number of Mercenaries. Select them to battle the Dragon", 5,Roll.getSkin());
			// custom dialog creation.
			DragonActionDialog dlgList = new DragonActionDialog(this, "A Wild Dragon Appears!", Roll.getSkin(), vParty, vPartySpareGuys, vDragons, vTreasure);
			dlgList.setPosition(150, 120);
			getUI().addActor(dlgList);
			dlgList.setModal(true);
		}
	}

	/**
	 * Receives the boss dialog result. A GenericMessage means the fight did not end in victory and
	 * goes to handleBossFleeMessages; anything else is a victory, where the chosen companions are
	 * used, chosen treasures are removed, and a dialog grants the treasure horde and moves on.
	 */
	public void continueDragonAction(Object retVal, Vector<Object> vSelections) {
		// A GenericMessage result carries a cancel, error or hidden outcome.
		if (retVal instanceof GenericMessage == false) {

			// Selections can mix party dice and treasures.
			for (int i = 0; i < vSelections.size(); i++) {
				Object obj = vSelections.get(i);

				if (obj instanceof PartyDice) {
					JPartyButton btn = getButtonForElement((PartyDice) obj);
					// The die on the companion's button is set to used.
					btn.getPartyElement().setToUsed();
					// A companion standing for a treasure also removes the treasure with its id.
					if(((PartyDice) obj).getCurrRole()==PartyMember.TREASURE_TYPE)
						removeItemFromTreasure(((PartyDice) obj).getID());
				}
				// A chosen treasure is removed from vTreasure by id.
				if (obj instanceof Treasure) {
					getTreasureButtonForElement((Treasure) obj);
					removeItemFromTreasure(((Treasure) obj).getID());
				}
			}
			
			// The horde and state change happen only when this dialog is dismissed.
			Dialog infoDialog = new GenericInfoDialog("", "After a mighty battle you emerge victorious and claim your treasure.", Roll.getSkin()) {
				protected void result(Object object) {
					
					if (whichDelve == 1){
						// Ogre
						Roll.gameStats.addOgresKilled();
						// Ogre and skeleton lord hordes draw their size with
						// Dice.getRandomNumberFrom(1,3).
						int treasureHordeCount = Dice.getRandomNumberFrom(1,3);
						giveTreasureHorde(treasureHordeCount);
					}
					else if (whichDelve == 2){
						// Skeleton Lord
						Roll.gameStats.addSkeletonLordKilled();
						int treasureHordeCount = Dice.getRandomNumberFrom(1,3);
						giveTreasureHorde(treasureHordeCount);
					}
					else {
						// Dragon
						Roll.gameStats.addDragonKilled();
						// The dragon's horde is drawn with Dice.getRandomNumberFrom(2,5).
						int treasureHordeCount = Dice.getRandomNumberFrom(2,5);
						giveTreasureHorde(treasureHordeCount);
					}
					// Refreshes with the boss tokens still in place; they are cleared right after.
					updateModelsAndViews(currentLevel);
					setupPartyButtonElements();
					enableButtonsBasedOnState(currentGameState);
					
					// Clearing the tokens ends the boss fight for this level.
					vDragons.removeAllElements();
					// With no party members left the delve ends as a retirement; otherwise the
					// game moves past the boss.
					if (!vHelper.isThereAnyPartyMembersLeft()) {
						Dialog infoDialog = new GenericInfoDialog("", "Having used all your companions, you retire to the surface to rest.",
								Roll.getSkin()) {
							protected void result(Object object) {
								currentGameState = GameState.REGROUP_PHASE_RETIRE;
								finishLoadingTavernScreen(currentGameState);					
							}
						};
						infoDialog.setPosition(230, 50);
						parentScreen.ui.addActor(infoDialog);
					}
					else
					{
						// Either finishes the dungeon with its final loot or advances the state to
						// the next level.
						advancePastBoss();
					}
				}
			};
			infoDialog.setPosition(230, 50);
			parentScreen.ui.addActor(infoDialog);
		} else
		{
			handleBossFleeMessages(retVal);
		}
	}

	/**
	 * Leaves the boss behind. At the last level the dungeon ends through doNextPhaseAction, so
	 * end-of-dungeon loot is still granted; otherwise the game advances to the next level.
	 */
	private void advancePastBoss() {
		if (stateObject.getNextState(currentGameState) == GameState.REGROUP_PHASE_NO_MORE_DUNGEON)
		{
			// Rogue crawling complete
			doNextPhaseAction();
		}
		else
		{
			// Normal dungeon advance
			currentGameState = stateObject.getNextState(currentGameState);
			// The state is stored before moveToNextAction, the same order as in doNextPhaseAction.
			stateObject.moveToNextAction();
		}
	}

	/**
	 * Grants the given number of random treasures, each from its own treasure roll, with a toast
	 * for each.
	 */
	private void giveTreasureHorde(int treasureHordeCount) {
		for (int i=0; i<treasureHordeCount; i++)
		{
			// A new treasure roll per item, so a horde can mix types.
			Treasure t = Treasure.generateRandomTreasure(Dice.getTreasureRoll());
			giveTreasure(t);
			Actors.topToast(parentScreen.ui, "Treasure Horde: " + t.toString(), 5,Roll.getSkin());
		}
	}

	/**
	 * Handles boss outcomes that were not a plain victory. Cancel and error empty the treasure and
	 * end in a flight; hiding spends the ring of invisibility, clears the boss and moves on; any
	 * other message is shown and then the boss is cleared and the game moves on, unless the state
	 * is already a flight.
	 */
	private void handleBossFleeMessages(Object retVal) {
		// Marks the cancel and error outcomes, which both lead to the flight dialog.
		boolean bEnterRoutine = false;
		
		// Cancelling the boss fight costs all carried treasure.
		if(((GenericMessage)retVal).getMessageType()==MessageType.CANCELLED)
			{
			vTreasure.removeAllElements();
			bEnterRoutine = true;
			}
		// An error result is treated the same as a cancel.
		if(((GenericMessage)retVal).getMessageType()==MessageType.ERROR)
		{
			vTreasure.removeAllElements();
			bEnterRoutine = true;
		}
		// Hiding skips the fight without a dialog.
		if(((GenericMessage)retVal).getMessageType()==MessageType.HIDDEN_FROM_DRAGON)
		{
			// Remove ring
			removeRingFromTreasure();
			// No boss remains after hiding.
			vDragons.removeAllElements();
			// Special case for hidden dragons, dragons vector set to empty and the game moves to the next state
			advancePastBoss();

		} else
		{
		// Other messages continue the delve unless a flight is already under way.
		if(!bEnterRoutine && currentGameState != GameState.REGROUP_PHASE_PARTY_FLEE)
		{
			// Shows the message text from the boss dialog.
			Dialog infoDialog = new GenericInfoDialog("", ((GenericMessage) retVal).getMessage(), Roll.getSkin()) {
				protected void result(Object object) {
					// The boss is cleared only when the message is dismissed.
					vDragons.removeAllElements();
					advancePastBoss();
				}
			};
			infoDialog.setPosition(230, 50);
			parentScreen.ui.addActor(infoDialog);
		}
		else
		{
			// Ends the delve as a flight; treasure was already emptied by the cancel or error
			// branch.
			Dialog infoDialog = new GenericInfoDialog("Oh No...", "Unable to win the combat you flee from the dungeon, losing all your treasure.",
					Roll.getSkin()) {
				protected void result(Object object) {
					currentGameState = GameState.REGROUP_PHASE_PARTY_FLEE;
					finishLoadingTavernScreen(currentGameState);					
				}
			};
			infoDialog.setPosition(230, 50);
			parentScreen.ui.addActor(infoDialog);
		}
	}
	}

	/**
	 * Replaces a chosen companion with a new champion in the same party slot, then refreshes. Used
	 * by the mercenary party selection.
	 */
	public void continuePartySelectAction(PartyDice element) {
		// Removes the die from the party or spare list and returns its index; a negative index
		// appends the champion instead.
		int index = vHelper.findAndRemoveElementFromVector(vParty, vPartySpareGuys, element.getID());
		// The button is looked up by the old die's id, which it still holds.
		JPartyButton btnParty = getButtonForElement(element);
		// The champion gets a fresh id.
		PartyDice pd = new PartyDice(Treasure.getNextId(), PartyMember.CHAMPION );
		btnParty.setPartyElement(pd);
		btnParty.setChecked(false);
		
		// Inserting at the old index keeps vParty's order in step with the buttons.
		if (index >=0)
			vParty.insertElementAt(pd, index);
		else
			vParty.addElement(pd);
		
		// Update buttons, then the various model screens
		updateModelsAndViews(Roll.currentLevel);
	}	
	
	/**
	 * Replaces a chosen companion with a new cleric in the same party slot, then refreshes; called
	 * after the chicken dialog.
	 */
	public void continueChickenAction(PartyDice element) {
		int index = vHelper.findAndRemoveElementFromVector(vParty, vPartySpareGuys, element.getID());
		JPartyButton btnParty = getButtonForElement(element);
		// The cleric gets a fresh id, like the champion in continuePartySelectAction.
		PartyDice pd = new PartyDice(Treasure.getNextId(), PartyMember.CLERIC );
		btnParty.setPartyElement(pd);
		btnParty.setChecked(false);
		
		if (index >=0)
			vParty.insertElementAt(pd, index);
		else
			vParty.addElement(pd);
		
		// Update buttons, then the various model screens
		updateModelsAndViews(Roll.currentLevel);
	}
	
	// Potions need to do party selection action AND dice replacement action, hence this routine is slightly different from the others
	public void continuePotionAction(PartyDice element) {
		// The revive target is the first dead or used party member, not the die that was passed
		// in.
		final int idToUse = getIdForFirstDeadPartyMember();
		// With nobody to revive an info dialog is shown and nothing changes.
		if (idToUse == -1){
			Dialog infoDialog = new GenericInfoDialog("", "There are no companions that can be revived.",
					Roll.getSkin()) {
				protected void result(Object object) {
				}
			};
			infoDialog.setPosition(230, 50);
			parentScreen.ui.addActor(infoDialog);
			return;
		}
		// The dead member is removed from the party or spare list; its index is reused for the
		// revived die.
		int index = vHelper.findAndRemoveElementFromVector(vParty, vPartySpareGuys, idToUse);
		// The new die takes the dead member's id, so the button still holding that id is found;
		// e.g., if the member with id 12 was used, the passed die becomes id 12 and replaces it.
		element.id = idToUse;
		// Found by the id just copied, so this is the dead member's button.
		JPartyButton btnParty = getButtonForElement(element);
		btnParty.setPartyElement(element);
		btnParty.setChecked(false);
			
		// A negative index appends the revived die to vParty.
		if (index >=0)
			vParty.insertElementAt(element, index);
		else
			vParty.addElement(element);
		
		// Update buttons, then the various model screens
		updateModelsAndViews(Roll.currentLevel);
	}	
	
	/**
	 * Marks dead the bound die of every monster button whose role matches; used after group kills.
	 */
	private void updateMonsterButtons(MonsterMember monsterType) {
		setMonsterButtonElementToDead(btnMonster1, monsterType);
		setMonsterButtonElementToDead(btnMonster2, monsterType);
		setMonsterButtonElementToDead(btnMonster3, monsterType);
		setMonsterButtonElementToDead(btnMonster4, monsterType);
		setMonsterButtonElementToDead(btnMonster5, monsterType);
		setMonsterButtonElementToDead(btnMonster6, monsterType);
		setMonsterButtonElementToDead(btnMonster7, monsterType);
		setMonsterButtonElementToDead(btnMonster8, monsterType);
		setMonsterButtonElementToDead(btnMonster9, monsterType);
		setMonsterButtonElementToDead(btnMonster10, monsterType);

	}
	
	/**
	 * Finds the party or spare button whose die has the same id, checking the seven main buttons
	 * then both spares; null when none matches.
	 */
	public JPartyButton getButtonForElement(final PartyDice element) {
			return btnParty1.getPartyElement().id == element.id ? btnParty1: btnParty2.getPartyElement().id == element.id ? btnParty2
				: btnParty3.getPartyElement().id == element.id ? btnParty3: btnParty4.getPartyElement().id == element.id ? btnParty4
				: btnParty5.getPartyElement().id == element.id ? btnParty5:	btnParty6.getPartyElement().id == element.id ? btnParty6
				: btnParty7.getPartyElement().id == element.id ? btnParty7:	btnPartySpare1.getPartyElement().id == element.id ? btnPartySpare1 :
					btnPartySpare2.getPartyElement().id == element.id ? btnPartySpare2 : null;
	}
	
	/**
	 * Finds a treasure button by treasure id; only the first button of each type group is checked,
	 * and unbound buttons are skipped.
	 */
	public JTreasureButton getTreasureButtonForElement(final Treasure element) {
		
		return (btnTreasure1.getTreasureElement()!=null && btnTreasure1.getTreasureElement().getID() == element.getID()) ? btnTreasure1: 
				(btnTreasure2.getTreasureElement()!=null && btnTreasure2.getTreasureElement().getID() == element.getID()) ? btnTreasure2: 
				(btnTreasure3.getTreasureElement()!=null && btnTreasure3.getTreasureElement().getID() == element.getID()) ? btnTreasure3: 
				(btnTreasure4.getTreasureElement()!=null && btnTreasure4.getTreasureElement().getID() == element.getID()) ? btnTreasure4: 
				(btnTreasure5.getTreasureElement()!=null && btnTreasure5.getTreasureElement().getID() == element.getID()) ? btnTreasure5: 
				(btnTreasure6.getTreasureElement()!=null && btnTreasure6.getTreasureElement().getID() == element.getID()) ? btnTreasure6: 
				(btnTreasure7.getTreasureElement()!=null && btnTreasure7.getTreasureElement().getID() == element.getID()) ? btnTreasure7: 
				(btnTreasure8.getTreasureElement()!=null && btnTreasure8.getTreasureElement().getID() == element.getID()) ? btnTreasure8: 
				(btnTreasure9.getTreasureElement()!=null && btnTreasure9.getTreasureElement().getID() == element.getID()) ? btnTreasure9: 
				(btnTreasure10.getTreasureElement()!=null && btnTreasure10.getTreasureElement().getID() == element.getID()) ? btnTreasure10: 
				null;
	}
	
	/**
	 * Unbound buttons and other roles are left alone.
	 */
	private void setMonsterButtonElementToDead( JMonsterButton btn,  MonsterMember monsterType) {
		if (btn!=null && btn.getMonsterElement()!=null && btn.getMonsterElement().currRole == monsterType)
			btn.getMonsterElement().updateStatus(Status.DEAD);
	}
	
	/**
	 * Returns the id of the first dead or used member of vParty, or -1 when none is; spares are
	 * not searched.
	 */
	public int getIdForFirstDeadPartyMember() {
		int id = -1;
		for (PartyDice element : vParty) {
			if(element.currStatus == Status.DEAD || element.currStatus == Status.USED)
			{
				id = element.getID();
				break;
			}
		}
		return id;
		}
	
    /**
     * Finds the party or spare button holding a die with this id; null when none matches.
     */
    public JPartyButton getButtonForPartyId(final int id) {

			return btnParty1.getPartyElement().getID() == id ? btnParty1: btnParty2.getPartyElement().getID() == id ? btnParty2
				: btnParty3.getPartyElement().getID() == id ? btnParty3: btnParty4.getPartyElement().getID() == id ? btnParty4
				: btnParty5.getPartyElement().getID() == id ? btnParty5:	btnParty6.getPartyElement().getID() == id ? btnParty6
				: btnParty7.getPartyElement().getID() == id ? btnParty7:	btnPartySpare1.getPartyElement().getID() == id ? btnPartySpare1 :
					btnPartySpare2.getPartyElement().getID() == id ? btnPartySpare2 : null;
	}

    /**
     * Adds an already generated treasure, such as a horde item.
     */
    private void giveTreasure(Treasure t) {
		vTreasure.add(t);
	}

	/**
	 * Adds one random treasure. A negative argument draws the roll from Dice.getTreasureRoll; zero
	 * or more is used directly as the roll.
	 */
	public void giveTreasure(int giveTreasure) {
		int tCount;
		// Every call in this class passes -1, so the dice roll decides the treasure.
		if (giveTreasure < 0)
			tCount = Dice.getTreasureRoll();
		else
		tCount = giveTreasure;		
		// The roll picks the treasure in Treasure.generateRandomTreasure.
		vTreasure.add(Treasure.generateRandomTreasure(tCount));
	}

	/**
	 * Removes one ring of invisibility from vTreasure; the loop keeps the last ring found. Returns
	 * whether a ring was removed.
	 */
	private boolean removeRingFromTreasure() {
			Treasure elementToRemove = null;
			// The match is by class, so any ring of invisibility counts.
			for (Treasure element: vTreasure) { if (element instanceof Treasure_RingOfInvisibility) { elementToRemove = element;}}
			if (elementToRemove != null) { vTreasure.remove(elementToRemove);return true;}
			return false;
		}

	/**
	 * Removes the treasure with this id, keeping the last match found; returns whether one was
	 * removed.
	 */
	private boolean removeItemFromTreasure( int id) {
		Treasure elementToRemove = null;
		for (Treasure element: vTreasure) { if (element.getID() == id) { elementToRemove = element;}}
		if (elementToRemove != null) { vTreasure.remove(elementToRemove);return true;}
		return false;
		}
	
	/**
	 * Only records the companion as the pending selection; the following monster or chest tap
	 * performs the action.
	 */
	public void doCompanionAction(final PartyDice pd,
			Vector<MonsterDice> vActualMonsters) {
		// User selected a companion, so we wait for a monster 
		System.out.println("Companion Clicked on:" + pd);
		// The static selection is read by doMonsterButtonClickAction and doMonsterClickAction.
		selectedCompanion = pd;
	}

	/**
	 * Binds vParty to the seven main buttons by position; entries past the seventh are not shown
	 * and spares are bound in updateCompanionButtons.
	 */
	public void setupPartyButtonElements() {
		// A shorter party leaves the remaining buttons with their previous dice.
		for (int i = 0; i < vParty.size(); i++) {
			PartyDice pd = vParty.get(i);
			// These should be in order of instantiation from the
			// constructor call above:
			if (i == 0)
				btnParty1.setPartyElement(pd);
			if (i == 1)
				btnParty2.setPartyElement(pd);
			if (i == 2)
				btnParty3.setPartyElement(pd);
			if (i == 3)
				btnParty4.setPartyElement(pd);
			if (i == 4)
				btnParty5.setPartyElement(pd);
			if (i == 5)
				btnParty6.setPartyElement(pd);
			if (i == 6)
				btnParty7.setPartyElement(pd);
		}
	}

	/**
	 * Refreshes monster, treasure and companion buttons in that order; all three read
	 * currentGameState.
	 */
	public void enableButtonsBasedOnState(GameState state) {
		updateMonsterButtons();
		updateTreasureButtons();
		updateCompanionButtons();		
	}

	/**
	 * Sets which party buttons can be tapped. In the scroll phase only live scrolls are enabled,
	 * the hero action buttons are disabled and live spares are shown but disabled; in any other
	 * phase live non-scroll companions and live spares are enabled and the hero buttons follow the
	 * passive and used flags.
	 */
	private void updateCompanionButtons() {
		// Update Party Dice Buttons
		if (currentGameState == GameState.MONSTER_PHASE_SCROLL) {
			// Disable everything in the normal array, except for scrolls
			for (int i = 0; i < vParty.size(); i++) {
				// Index i matches the button number minus one.
				PartyDice pd = vParty.get(i);
				// A scroll that was already used stays disabled.
				if (pd.getCurrRole() == PartyMember.SCROLL && pd.getCurrStatus() == Status.ALIVE) {
					if (i == 0)
						btnParty1.setDisabled(false);
					else if (i == 1)
						btnParty2.setDisabled(false);
					else if (i == 2)
						btnParty3.setDisabled(false);
					else if (i == 3)
						btnParty4.setDisabled(false);
					else if (i == 4)
						btnParty5.setDisabled(false);
					else if (i == 5)
						btnParty6.setDisabled(false);
					else if (i == 6)
						btnParty7.setDisabled(false);
				} 
				else
				{
					if (i == 0)
						btnParty1.setDisabled(true);
					else if (i == 1)
						btnParty2.setDisabled(true);
					else if (i == 2)
						btnParty3.setDisabled(true);
					else if (i == 3)
						btnParty4.setDisabled(true);
					else if (i == 4)
						btnParty5.setDisabled(true);
					else if (i == 5)
						btnParty6.setDisabled(true);
					else if (i == 6)
						btnParty7.setDisabled(true);
				}
			}
			
			// Hero actions wait until the scroll phase is over.
			btnHeroAction1.setDisabled(true);
			btnHeroAction2.setDisabled(true);
			
			// Spares are bound and shown here, since setupPartyButtonElements covers only the main
			// buttons.
			for (int i = 0; i < vPartySpareGuys.size(); i++) {
				PartyDice pd = vPartySpareGuys.get(i);
				// A dead or used spare is disabled; the refresh has already hidden the spare
				// buttons.
				if (pd.getCurrStatus() == Status.ALIVE) {
					if (i == 0)
					{
						btnPartySpare1.setPartyElement(pd);
						btnPartySpare1.setDisabled(true);
						btnPartySpare1.setChecked(false);
						btnPartySpare1.setVisible(true);
					}
					else if (i == 1)
					{
						btnPartySpare2.setPartyElement(pd);
						btnPartySpare2.setDisabled(true);
						btnPartySpare2.setChecked(false);
						btnPartySpare2.setVisible(true);
					}
				} else {
					if (i == 0)
						btnPartySpare1.setDisabled(true);
					else if (i == 1)
						btnPartySpare2.setDisabled(true);
				}
			}
		} 
		else {
			// Generic, update everything
			// Enable everything except for scrolls
			for (int i = 0; i < vParty.size(); i++) {
				// Scrolls are disabled outside the scroll phase, and so are dead or used
				// companions.
				PartyDice pd = vParty.get(i);
				// Ensure the party dice is still alive
				if (pd.getCurrRole() != PartyMember.SCROLL && pd.getCurrStatus() == Status.ALIVE) {
					if (i == 0) {
						btnParty1.setDisabled(false);
						btnParty1.setChecked(false);
					}
					else if (i == 1) {
						btnParty2.setDisabled(false);
						btnParty2.setChecked(false);
					}
					else if (i == 2) {
						btnParty3.setDisabled(false);
						btnParty3.setChecked(false);
					}
					else if (i == 3) {
						btnParty4.setDisabled(false);	
						btnParty4.setChecked(false);
					}
					else if (i == 4) {
						btnParty5.setDisabled(false);	
						btnParty5.setChecked(false);
					}
					else if (i == 5) {
						btnParty6.setDisabled(false);	
						btnParty6.setChecked(false);
					}
					else if (i == 6) {
						btnParty7.setDisabled(false);
						btnParty7.setChecked(false);
					}
				} else {
					if (i == 0) {
						btnParty1.setDisabled(true);
						btnParty1.setChecked(false);
					}
					else if (i == 1) {
						btnParty2.setDisabled(true);	
						btnParty2.setChecked(false);
					}
					else if (i == 2) {
						btnParty3.setDisabled(true);	
						btnParty3.setChecked(false);
					}
					else if (i == 3) {
						btnParty4.setDisabled(true);	
						btnParty4.setChecked(false);
					}
					else if (i == 4) {
						btnParty5.setDisabled(true);	
						btnParty5.setChecked(false);
					}
					else if (i == 5) {
						btnParty6.setDisabled(true);	
						btnParty6.setChecked(false);
					}
					else if (i == 6) {
						btnParty7.setDisabled(true);	
						btnParty7.setChecked(false);
					}
				}
			}

			// Now do the spare party guys
			for (int i = 0; i < vPartySpareGuys.size(); i++) {
				// Live spares are bound, enabled and shown.
				PartyDice pd = vPartySpareGuys.get(i);
				// A dead or used spare is disabled but keeps its previous binding.
				if (pd.getCurrStatus() == Status.ALIVE) 
				{
					if (i == 0) {
						btnPartySpare1.setPartyElement(pd);
						btnPartySpare1.setDisabled(false);
						btnPartySpare1.setChecked(false);
						btnPartySpare1.setVisible(true);
					}
					else if (i == 1) {
						btnPartySpare2.setPartyElement(pd);
						btnPartySpare2.setDisabled(false);
						btnPartySpare2.setChecked(false);
						btnPartySpare2.setVisible(true);
					}
				} else {
					if (i == 0) {
						btnPartySpare1.setDisabled(true);
					}
					else if (i == 1)
						btnPartySpare2.setDisabled(true);
				}
			}
			
		// The hero's current level chooses which set of flags applies.
		if (parentScreen.getHeroObject().getLevel() == Hero.NOVICE)
		{
			// A passive speciality cannot be tapped; otherwise the button is disabled once the
			// speciality is used.
			if (parentScreen.getHeroObject().isbNoviceSpecialityPassiveToggle())
				btnHeroAction1.setDisabled(true);
			else
				btnHeroAction1.setDisabled(parentScreen.getHeroObject().hasUsedNoviceSpeciality());
			
			if (parentScreen.getHeroObject().isbNoviceUltimatePassiveToggle())
				btnHeroAction2.setDisabled(true);
			else
				btnHeroAction2.setDisabled(parentScreen.getHeroObject().hasUsedNoviceUltimate());
		}
		else
			{
			if (parentScreen.getHeroObject().isbExpertSpecialityPassiveToggle())
				btnHeroAction1.setDisabled(true);
			else
				btnHeroAction1.setDisabled(parentScreen.getHeroObject().hasUsedExpertSpeciality());

			if (parentScreen.getHeroObject().isbExpertUltimatePassiveToggle())
				btnHeroAction2.setDisabled(true);
			else
			btnHeroAction2.setDisabled(parentScreen.getHeroObject().hasUsedExpertUltimate());
		}
		}
	}

	/**
	 * Moves to the next level: the level number rises, the phase resets to the scroll phase, a new
	 * level is generated with the carried treasure kept, and the scroll phase is skipped when no
	 * scroll was rolled.
	 */
	public void transitionToNextLevel() {
		// currentLevel is shared through Roll, so the tavern and dialogs see the new value.
		currentLevel++;
		currentGameState = GameState.MONSTER_PHASE_SCROLL;
		// Buttons are set for the scroll phase before the new level is built.
		enableButtonsBasedOnState(currentGameState);
		// A null backpack keeps vTreasure, and only level 1 resets the party.
		newDungeonLevel(currentLevel, null);

		// Same skip as doActionIfNoScrolls.
		if (!vHelper.isThereAnyScrolls()) {
			doNextPhaseAction();
		}
	}

	/**
	 * Returns to the tavern as a retirement, which keeps the carried treasure.
	 */
	public void transitionToTavern()
	{
		this.initTavernScreen(GameState.REGROUP_PHASE_RETIRE);
	}
	
	
	/**
	 * Shows the choice between descending and regrouping, with the name and description of the
	 * next level.
	 */
	public void doNextLevelTransition()
	{
		Vector<DungeonLevel> tempLevel = getLevelsForDungeon(whichDelve);
		// The 1-based currentLevel used as a 0-based index reads the next level; on level 2 it
		// reads entry 2, which is level 3.
		DungeonLevel currentDungeonLevel = tempLevel.get(currentLevel);
		String dungeonDesc = currentDungeonLevel.getName();
		// The description index is also the next level's entry.
		String strTacticalDesc = getDescriptionForDungeonLevel(whichDelve, currentLevel);
		Dialog nextLevelDialog = new NextLevelSelectionDialog(this, "Descend to level " + (currentLevel + 1) + ", or Regroup At Tavern", dungeonDesc, strTacticalDesc, Roll.getSkin());
        nextLevelDialog.setPosition(107, 50);
        parentScreen.ui.addActor(nextLevelDialog);		
	}
	
	/**
	 * Returns the levels of a delve in the order they appear in parentScreen.vDungeonLevels, so
	 * index 0 is the first level.
	 */
	public Vector<DungeonLevel> getDungeonLevelsForDelve(int whichDungeon)
	{
		Vector<DungeonLevel> currentDungeon =	new Vector<DungeonLevel>();
		for (DungeonLevel dungeonLevel : parentScreen.vDungeonLevels) {
			if (dungeonLevel.getDelveID() == whichDungeon)
				currentDungeon.add(dungeonLevel);
		}
		return currentDungeon;
	}
}
