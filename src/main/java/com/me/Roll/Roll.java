/*
 * Acts as the application entry point. create resets the static game state and builds the skin,
 * difficulty evaluators, preferences, sound, saved profile and UI stage, then creates the menu,
 * dungeon and tavern models and their renderers. render picks one renderer each frame from the
 * static currentGameState, so screens change by assigning that field. Many fields are static and
 * read from other classes through getters such as getSkin, getSoundService and getCombatEvaluator.
 * These return null until create has run.
 */
package com.me.Roll;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.me.Roll.Game.CombatEval.CombatEval;
import com.me.Roll.Game.CombatEval.FateIsUnfair;
import com.me.Roll.Game.CombatEval.GoEasyOnMe;
import com.me.Roll.Game.CombatEval.JustAHintOfChallenge;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.DungeonLevel;
import com.me.Roll.Game.GameStats;
import com.me.Roll.Game.HallOfHeroes;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.NewGame;
import com.me.Roll.Game.RankingScore;
import com.me.Roll.Game.Tavern;
import com.me.Roll.Services.PreferencesManager;
import com.me.Roll.Services.SoundManager;
import com.me.Roll.Services.SoundManager.RollSound;
import com.me.Roll.View.DungeonRenderer;
import com.me.Roll.View.NewGameRenderer;
import com.me.Roll.View.OkayCancelDialog;
import com.me.Roll.View.RenderObjects;
import com.me.Roll.View.TavernRenderer;

import java.util.Vector;

public class Roll implements ApplicationListener {
	
	/**
	 * Static, so create sets it back to zero along with the level and state fields when it runs
	 * again.
	 */
	public static int whichDelve = 0; 
	public static int currentLevel = 0; // global current level tracking
	public static GameState currentGameState = GameState.MENU; 	

	public static GameStats gameStats = new GameStats();
	public static Color ROLL_TEXT_COLOR = new Color(.1f, .0f, .1f, 1f); 
	/**
	 * combatEvaluator is the active difficulty and always points at one of the other three
	 * instances that create makes.
	 */
	public static CombatEval combatEvaluator, eval_FateIsUnfair, eval_GoEasyOnMe, eval_HintOfChallenge; 

	private static RenderObjects renderObjects;
	public static Skin skin;
	
	private static SoundManager soundManager;
	
	public OrthographicCamera cam;
	
	public NewGame newGameScreen = null;
	public NewGameRenderer newGameScreenRenderer;
	public Stage ui;
	
	private PreferencesManager preferencesManager;
	private final ProfileService profileService = new ProfileService();
	HallOfHeroes profileDetails;
	
	/* Actual Unique game objects are here */
	public DungeonRenderer dungeonRenderer;
	public Dungeon dungeon = null;
	
	public TavernRenderer tavernRenderer;
	public Tavern tavern = null;
	
	public Hero currentHero = null;
	
	public Vector<DungeonLevel> vDungeonLevels = new Vector<DungeonLevel>(); 
	
	public static String getAppName() {
        return "Roll";
    }
	
	public static SoundManager getSoundService() {
        return soundManager;
    }
    
    public PreferencesManager getPreferencesManager() {
    	return preferencesManager;
    }
    
    
    public ProfileService getProfileService() {
        return profileService;
    }
	
	public static Skin getSkin() {
		return skin;
	}
     
    public Hero getHeroObject() {
		return currentHero;
	}
    
    public void setHeroObject( Hero newHero  ) {
		currentHero = newHero;
	}
    
    public HallOfHeroes getScoringObject() {
		return profileDetails;
	}
    
    /**
     * Returns the profile's own vector, so changes made through it are saved by the next persist.
     */
    public Vector<RankingScore> getRankingoVector2( ) {
		return getScoringObject().vPreviousScores;
	}
    
      
	/**
	 * Matches by the evaluator's class, so scores loaded from the profile, which hold their own
	 * evaluator objects, still match their difficulty. The result is a new vector, empty when
	 * nothing matches.
	 */
	public Vector<RankingScore> getRankingoVector(CombatEval whichEval ) {
		
		Vector<RankingScore> newScores = new Vector<RankingScore>();
		for (RankingScore element : getScoringObject().vPreviousScores) {
	        // Calls getClass on the argument, so a null evaluator throws a NullPointerException.
	        if (element.getCombatEvaluator().getClass() == whichEval.getClass())
	        	newScores.add(element);
			}
				
		return newScores;
	}
    
    @Override
	 public void create () {   
    	
    	// reset game for new running
		currentGameState = GameState.MENU;		
		// A new GameStats replaces the old one, so stats from a previous run are dropped.
		gameStats = new GameStats();		
		
		whichDelve = 0; 
		currentLevel = 0; // reset level tracking
    	
		
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));
		
		// create the combat evaluators
		eval_FateIsUnfair = new FateIsUnfair();
		eval_GoEasyOnMe = new GoEasyOnMe();
		eval_HintOfChallenge= new JustAHintOfChallenge();
		
		combatEvaluator =  eval_HintOfChallenge; // set default difficulty
		
		// sound and other game settings;
		this.preferencesManager = new PreferencesManager();
		
		//setup sound
		Roll.soundManager = new SoundManager();
		Roll.soundManager .setVolume(preferencesManager.getVolume());
		Roll.soundManager .setEnabled(preferencesManager.isSoundEnabled());
		
		// Game profile
		profileDetails = getProfileService().retrieveProfile();
		
		renderObjects = new RenderObjects(); // create 2D render objects
		
		
		
		
		// stage
		ui = new Stage(480f, 800f, false)
		{	 
			@Override
		    public boolean keyDown(int keyCode) 
		    {

		        // Both keys open the exit confirmation instead of acting at once.
		        if (keyCode == Keys.ESCAPE || keyCode == Keys.BACK  )
		        {
		        	
		        	// launch an exit menu here
		        		 
		        	Roll.getSoundService().play(RollSound.CLICK);
		        	Dialog InfoDialog = new OkayCancelDialog( GameStrings.strExitButton_Roll, Roll.getSkin()  ) {
		             
		        	 @Override
		              protected void resultOkay(final Object object) {
		        		 
		        		 // leave the app from the menu, otherwise go back to the menu
		        		 if (Roll.currentGameState == GameState.MENU)
		                     Gdx.app.exit();
		        		 else
		        		 {
		        			 // Away from the menu, OK clears every actor and rebuilds the menu
		        			 // instead of quitting.
		        			 ui.clear();
		        			 newGameScreenRenderer.addActors();		        			 		        			 
		        			 Roll.currentGameState = GameState.MENU;
		        		 }
		              }

		          };
		          InfoDialog.setPosition(100,100);
		          ui.addActor(InfoDialog);
		            
		          // The key is consumed here without calling super, so it never reaches the
		          // stage's focused actor.
		          return false;
		        }
		        return super.keyDown(keyCode);
		    }
		};
		
		Gdx.input.setInputProcessor(ui);
		// Needed on Android so the back key is delivered to keyDown above instead of closing the
		// app.
		Gdx.input.setCatchBackKey(true);
		
		
		// Create objected first
		newGameScreen = new NewGame(this);
		dungeon = new Dungeon(this);
		tavern = new Tavern(this);
		
			
		
		// Translate objects into screens
		newGameScreenRenderer = new NewGameRenderer(newGameScreen, false, this);
		dungeonRenderer = new DungeonRenderer(dungeon, false, this);
		tavernRenderer = new TavernRenderer(tavern, false, this);
					
		
		// start with menu
		newGameScreenRenderer.addActors();
		
		
		
	 }
	
	public static CombatEval getCombatEvaluator() {
		return combatEvaluator;
	}
	
	
public static void setCombatEvaluator( CombatEval newEval)
	{
		combatEvaluator = newEval;
	}


	/**
	 * Disposes every renderer plus the shared render objects and sound; the stage and skin are not
	 * disposed here.
	 */
	@Override
	public void dispose () {
		newGameScreenRenderer.dispose();
		dungeonRenderer.dispose();
		tavernRenderer.dispose();
		renderObjects.dispose();
		soundManager.dispose();
		
	}

	@Override
	public void render () {		
		
		
		// The four regroup states show the tavern, and every other non-menu state shows the
		// dungeon.
		if (currentGameState == GameState.MENU)
			newGameScreenRenderer.render();
		else if ( currentGameState == GameState.REGROUP_PHASE_RETIRE || currentGameState == GameState.REGROUP_PHASE_FORCED_RETIREMENT || currentGameState == GameState.REGROUP_PHASE_PARTY_USED || currentGameState == GameState.REGROUP_PHASE_PARTY_FLEE)
		{
			tavernRenderer.render();
		}
		else
			dungeonRenderer.render();
		
	}
	
	@Override
	public void resize (int width, int height) {
				
		// Every renderer gets the new size, including those not on screen, so switching screens
		// keeps the current size.
		newGameScreenRenderer.setSize(width, height);
		tavernRenderer.setSize(width, height);
		dungeonRenderer.setSize(width, height);
		
		
	}	

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}	
	
}
