/*
 * Builds and draws the title screen. The constructor replaces the shared camera with an 800 by 480
 * orthographic one. addActors places seven image buttons and two labels on the shared stage and
 * wires tap listeners that open dialogs, play a click or exit the app. render clears to white,
 * draws the background through the sprite batch, then acts and draws the stage. doDelveAction
 * takes a chosen hero, fades the stage out, resets the treasure and dungeon state, swaps the title
 * actors for the dungeon's and fades back in. The camera, stage and dungeon objects belong to
 * parentScreen and are shared with the rest of the game.
 */
package com.me.Roll.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.GameStats;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Game.NewGame;
import com.me.Roll.GameStrings;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Vector;

public class NewGameRenderer extends Renderer {
	private Table window;
	
	// Chosen character string
	Label strSelectedHero = null;
	Label	lblGameVersion = null;

	ShapeRenderer debugRenderer = new ShapeRenderer();
	private boolean debug = false;
	// Buttons
	Button btnRankings = null;
	Button btnHeroInfo = null;
	Button btnDelve = null;
	Button btnInstructions = null;
	Button btnExit = null;
	Button btnOptions = null;
	Button btnCredits = null;
	Button btnWhatsNew = null;
	
	Label fpsLabel = null;
	Label lblMatt = null;
	
	Vector<Button> btnGroup = new Vector<Button>();
	
	/**
	 * Game-side model passed to CreditsDialog; doDelveAction reaches the tavern through
	 * parentScreen.tavern instead.
	 */
	NewGame tavern;
	/**
	 * Shared screen holder that owns the camera, the ui stage, the dungeon and its renderer; the
	 * listeners and the delve action read it long after construction.
	 */
	final Roll parentScreen;
	public NewGameRenderer(NewGame tavern, boolean debug, Roll parentScreen) {		
		this.parentScreen = parentScreen;

		this.tavern = tavern;
		
		// The new camera is sized to the fixed 800 by 480 layout, so every coordinate used below
		// is in those virtual units whatever the device resolution.
		parentScreen.cam = new OrthographicCamera(800, 480);
		// Centring at (400, 240) makes world (0, 0) the bottom-left corner of the screen, which is
		// where drawBackground places the background.
		parentScreen.cam.position.set(800 / 2, 480 / 2, 0);
		
		this.debug = debug;

		spriteBatch = new SpriteBatch();
		// Created once here; addActors only positions it and adds it to the stage.
		lblGameVersion = new Label(GameStrings.strGameVersion, Roll.getSkin());		
	}

	/**
	 * Resets the UI viewport to the fixed layout size.
	 */
	public void setSize(int w, int h) {
		// The w and h arguments are not used. The stage keeps the 800 by 480 virtual size, and
		// with keepAspectRatio false it is stretched to fill the window, matching the camera used
		// in render.
		parentScreen.ui.setViewport(800, 480, false);		
	}
	
	/**
	 * Starts a new run with the given hero. The work sits in a custom Action queued after a 0.25
	 * second fade-out, so the reset happens only once the stage is fully faded. act returns true,
	 * so the action completes after a single call. A null hero skips the whole setup.
	 */
	void doDelveAction(Hero element) {
		parentScreen.ui.addAction(Actions.sequence(Actions.fadeOut(0.25f), new Action() {
    		public boolean act (float delta) { 
        		if (element != null) {
        			Roll.whichDelve = 0;	// Reset the dungeon counter when new party selected
        			// A new game starts with an empty tavern storage and backpack.
        			parentScreen.tavern.clearStoredTreasure();
        			parentScreen.tavern.clearBackPackTreasure();
        			// Dungeon state is reset to level 1 before initDungeonScreen builds the screen
        			// for this hero with an empty vector as its second argument.
        			parentScreen.dungeon.initDelveValue();  			
        			parentScreen.dungeon.setDungeonLevel(1);
        			parentScreen.dungeon.initDungeonScreen(element,new Vector<>());
        	        // Clearing must come before dungeonRenderer.addActors and the dialogs below,
        	        // or the title buttons would stay under the dungeon screen. Only the actors go:
        	        // this action runs on the stage root, whose actions must stay for the fade-in.
        	        parentScreen.ui.getRoot().clearChildren();
        	        parentScreen.dungeonRenderer.addActors();
        	        
        	        // Select mercenaries
        	        parentScreen.dungeon.doMercenaryPartySelection();					// Bring up mercenary selection
        	        parentScreen.dungeon.showInfoDialog();
        	        // This action is queued on the root after the fade-out has finished, so the
        	        // new dungeon actors and dialogs appear by fading in over 0.25 seconds.
        	        parentScreen.ui.addAction(Actions.fadeIn(0.25f));
        		}
        		return true; 
        		}
		 }));
		
	}
	/**
	 * Opens the settings dialog at (230, 50) in layout units. Because it is modal, taps do not
	 * reach the title buttons underneath while it is open.
	 */
	public void showSettingsDialog() {
		Dialog settingsDialog = new SettingsDialog(parentScreen, Roll.getSkin());
		
		settingsDialog.setPosition(230, 50); 

		settingsDialog.setModal(true);		// Prevents other actions
		parentScreen.ui.addActor(settingsDialog);		
	}
	/**
	 * Must be called between spriteBatch.begin and end; the region is drawn at its own size from
	 * the bottom-left origin.
	 */
	void drawBackground() {
		// Draw the background image.
		spriteBatch.draw(
				RenderObjects.NEWGAME_BACKGROUND_REGION, 
				0, 
				0);
	}

	@Override
	public void render() {
		// Uses the GL10 fixed-function context, so cam.apply can load the camera matrices straight
		// into it.
		GL10 gl = Gdx.graphics.getGL10();
		
		// Tell the camera to update its matrices.
        parentScreen.cam.update();

        // Apply the camera to the GL context.
        parentScreen.cam.apply(gl);

		// Ensure we are rendering to the entire screen.
        gl.glViewport(0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());

		// Clear the screen with white.
        gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Only the colour buffer is cleared; nothing drawn here needs depth.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Draw the background.
		spriteBatch.setProjectionMatrix(parentScreen.cam.combined);
		spriteBatch.begin();
			drawBackground();
		spriteBatch.end();
		
		// Act and draw the UI -- Always after the processing of the rest of the rendering
		parentScreen.ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        parentScreen.ui.draw();
	}

	/**
	 * Creates the title buttons and labels, positions them and registers their listeners on the
	 * shared stage. Each call builds and adds a fresh set of actors; nothing here removes earlier
	 * ones.
	 */
	public void addActors() {
		
		// -------------------------------------------------------------------------------------------
		// Hall of Heroes button
		ImageButton.ImageButtonStyle styleRanking = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));  
		styleRanking.up = new TextureRegionDrawable(RenderObjects.NEWGAME_HALLOFHEROES_REGION);
		styleRanking.down = new TextureRegionDrawable(RenderObjects.NEWGAME_HALLOFHEROES_DOWN_REGION);
		styleRanking.disabled =  new TextureRegionDrawable(RenderObjects.NEWGAME_HALLOFHEROES_DOWN_REGION);
		styleRanking.checked =  new TextureRegionDrawable(RenderObjects.NEWGAME_HALLOFHEROES_DOWN_REGION);
		btnRankings = new ImageButton(styleRanking);
		
		// -------------------------------------------------------------------------------------------
		// Instruction button		
		ImageButton.ImageButtonStyle styleInstruction = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
		styleInstruction.up = new TextureRegionDrawable(RenderObjects.NEWGAME_HOWTOPLAY_REGION);
		styleInstruction.down = new TextureRegionDrawable(RenderObjects.NEWGAME_HOWTOPLAY_DOWN_REGION);
		styleInstruction.disabled =  new TextureRegionDrawable(RenderObjects.NEWGAME_HOWTOPLAY_DOWN_REGION);
		styleInstruction.checked =  new TextureRegionDrawable(RenderObjects.NEWGAME_HOWTOPLAY_DOWN_REGION);
		btnInstructions = new ImageButton(styleInstruction);

		// -------------------------------------------------------------------------------------------
		// Delve button creation
		ImageButton.ImageButtonStyle styleDelve = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));   
		styleDelve.up = new TextureRegionDrawable(RenderObjects.NEWGAME_BEGIN_DELVE_REGION);
		styleDelve.down = new TextureRegionDrawable(RenderObjects.NEWGAME_BEGIN_DELVE_DOWN_REGION);
		styleDelve.disabled =  new TextureRegionDrawable(RenderObjects.NEWGAME_BEGIN_DELVE_DOWN_REGION);
		styleDelve.checked =  new TextureRegionDrawable(RenderObjects.NEWGAME_BEGIN_DELVE_DOWN_REGION);
		btnDelve = new ImageButton(styleDelve);
				
		// -------------------------------------------------------------------------------------------
		// Options button
		ImageButton.ImageButtonStyle styleOptions = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));   
		styleOptions.up = new TextureRegionDrawable(RenderObjects.NEWGAME_OPTIONS_REGION);
		styleOptions.down = new TextureRegionDrawable(RenderObjects.NEWGAME_OPTIONS_DOWN_REGION);
		styleOptions.disabled =  new TextureRegionDrawable(RenderObjects.NEWGAME_OPTIONS_DOWN_REGION);
		styleOptions.checked =  new TextureRegionDrawable(RenderObjects.NEWGAME_OPTIONS_DOWN_REGION);
		btnOptions = new ImageButton(styleOptions);
		
		// -------------------------------------------------------------------------------------------
		// Credits button
		ImageButton.ImageButtonStyle styleCredits = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));   
		styleCredits.up = new TextureRegionDrawable(RenderObjects.NEWGAME_CREDITS_REGION);
		styleCredits.down = new TextureRegionDrawable(RenderObjects.NEWGAME_CREDITS_DOWN_REGION);
		styleCredits.disabled =  new TextureRegionDrawable(RenderObjects.NEWGAME_CREDITS_DOWN_REGION);
		styleCredits.checked =  new TextureRegionDrawable(RenderObjects.NEWGAME_CREDITS_DOWN_REGION);
		btnCredits = new ImageButton(styleCredits);

		// -------------------------------------------------------------------------------------------
		// Exit button
		ImageButton.ImageButtonStyle styleExit = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));   
		styleExit.up = new TextureRegionDrawable(RenderObjects.NEWGAME_EXIT_REGION);
		styleExit.down = new TextureRegionDrawable(RenderObjects.NEWGAME_EXIT_DOWN_REGION);
		styleExit.disabled =  new TextureRegionDrawable(RenderObjects.NEWGAME_EXIT_DOWN_REGION);
		styleExit.checked =  new TextureRegionDrawable(RenderObjects.NEWGAME_EXIT_DOWN_REGION);
		btnExit = new ImageButton(styleExit);

		// -------------------------------------------------------------------------------------------
		// What's new button
		ImageButton.ImageButtonStyle styleWhatsNew = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));   
		// This button uses one texture for every state, so pressing it gives no visual change.
		styleWhatsNew.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.WHATSNEW));
		styleWhatsNew.down = new TextureRegionDrawable(new TextureRegion(RenderObjects.WHATSNEW));
		styleWhatsNew.disabled =  new TextureRegionDrawable(new TextureRegion(RenderObjects.WHATSNEW));
		styleWhatsNew.checked =  new TextureRegionDrawable(new TextureRegion(RenderObjects.WHATSNEW));
		btnWhatsNew = new ImageButton(styleWhatsNew);
		
		// Add labels
		strSelectedHero = new Label("Hero: " , Roll.getSkin());
		lblMatt = new Label("A Game by Alex Rowan", Roll.getSkin());
		lblMatt.setScale(1.25f);

		// Button positions
		btnDelve.setPosition(16, 60);
		btnDelve.setSize(128, 49);
		btnRankings.setPosition(144, 60);
		btnRankings.setSize(128, 49);
		btnCredits.setPosition(272, 60);
		btnCredits.setSize(128, 49);
		btnOptions.setPosition(400, 60);
		btnOptions.setSize(128, 49);
		btnInstructions.setPosition(528, 60);
		btnInstructions.setSize(128, 49);
		btnExit.setPosition(656, 60);
		btnExit.setSize(128, 49);
		// Near the top-left corner: its top edge is at 366 + 64 = 430, which is 50 units below the
		// 480 top of the layout.
		btnWhatsNew.setPosition((float) 15, 366);
		btnWhatsNew.setSize(64, 64);
		parentScreen.ui.addActor(btnWhatsNew);
		parentScreen.ui.addActor(btnRankings);
		parentScreen.ui.addActor(btnInstructions);		
		parentScreen.ui.addActor(btnOptions);				
		parentScreen.ui.addActor(btnCredits);				
		parentScreen.ui.addActor(btnDelve);
		parentScreen.ui.addActor(btnExit);

		lblMatt.setPosition(300, 200);
		lblMatt.setSize(300, 25);
		parentScreen.ui.addActor(lblMatt);		

		// Anchored at the bottom-left corner of the layout.
		lblGameVersion.setPosition(0, 0);
		lblGameVersion.setSize(100, 20);
		parentScreen.ui.addActor(lblGameVersion);
				
		// -------------------------------------------------------------------------------------------
		// Instructions listeners
		// -------------------------------------------------------------------------------------------
		btnInstructions.addListener( new ActorGestureListener() {
			// Each tap handler first checks isDisabled, then clears checked so the button returns
			// to its up image, since the pressed image is also used for the checked state.
			public void tap(InputEvent event, float x, float y, int count, int button) {
				if (!btnInstructions.isDisabled()) {
					btnInstructions.setChecked(false);
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					InstructionsDialog dlgList = new InstructionsDialog(parentScreen.newGameScreen, "Instructions", Roll.getSkin());
			    				    						
					dlgList.setPosition(70, 430); 
					dlgList.setSize(600, 410);
					parentScreen.ui.addActor(dlgList);
					dlgList.setModal(true);		// Prevents other actions
				}
			}			
		});
		// -------------------------------------------------------------------------------------------
		// What's new listeners
		// -------------------------------------------------------------------------------------------
		btnWhatsNew.addListener( new ActorGestureListener() {
			public void tap(InputEvent event, float x, float y, int count, int button) {
				if (!btnWhatsNew.isDisabled()) {
					btnWhatsNew.setChecked(false);
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				    // Hands an external web address to the platform, which opens it outside the
				    // game.
				    Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.me.Roll");
				}
			}			
		});
		// -------------------------------------------------------------------------------------------
		// Credits listener
		// -------------------------------------------------------------------------------------------
		btnCredits.addListener( new ActorGestureListener() {
			public void tap(InputEvent event, float x, float y, int count, int button) {
				if (!btnCredits.isDisabled()) {
					btnCredits.setChecked(false);
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					// The credits dialog is not made modal, so the title buttons stay tappable
					// behind it.
					Dialog nextLevelDialog = new CreditsDialog(tavern, "Thank you everyone and enjoy the game.", Roll.getSkin());
					
					nextLevelDialog.setPosition(130, 50); 
					parentScreen.ui.addActor(nextLevelDialog);
				}
			}			
		});
		
		// -------------------------------------------------------------------------------------------
		// Options listener
		// -------------------------------------------------------------------------------------------
		btnOptions.addListener( new ActorGestureListener() {
			public void tap(InputEvent event, float x, float y, int count, int button) {
				if (!btnOptions.isDisabled()) {
					btnOptions.setChecked(false);
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
			        showSettingsDialog();					
				}
			}			
		});
		
		// -------------------------------------------------------------------------------------------
		// Delve listener
		// -------------------------------------------------------------------------------------------
		btnDelve.addListener( new ActorGestureListener() {
			public void tap(InputEvent event, float x, float y, int count, int button) {
				if (!btnDelve.isDisabled()) {
					btnDelve.setChecked(false);
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					// Statistics are replaced as soon as Delve is tapped, before any hero is
					// picked, so every run starts counting from a new GameStats.
					Roll.gameStats = new GameStats();
					Dialog heroDialog = new HeroChoiceDialog(NewGameRenderer.this, "Select a Hero", Roll.getSkin());
					heroDialog.setPosition(30, 50); 
					parentScreen.ui.addActor(heroDialog);
				}
			}			
		});
		// -------------------------------------------------------------------------------------------
		// Exit game listener
		// -------------------------------------------------------------------------------------------
		btnExit.addListener( new ActorGestureListener() {
			public void tap(InputEvent event, float x, float y, int count, int button) {
				if (!btnExit.isDisabled()) {
					
					btnExit.setChecked(false);
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					// Only the okay result is overridden here; the anonymous subclass adds nothing
					// for cancel.
					Dialog infoDialog = new OkayCancelDialog("The world needs more heroes. Are you sure you want to leave? ", Roll.getSkin()) {
						protected void resultOkay(Object object) {
							// Game resources are disposed before exit is requested, and
							// Gdx.app.exit only takes effect after the current frame.
							parentScreen.dispose();
							Gdx.app.exit();
						}
					};
					infoDialog.setPosition(100, 100); 
					parentScreen.ui.addActor(infoDialog);		
				}
			}			
		});
		// -------------------------------------------------------------------------------------------
		// Hall of Heroes listener
		// -------------------------------------------------------------------------------------------
		btnRankings.addListener( new ActorGestureListener() {
			public void tap(InputEvent event, float x, float y, int count, int button) {
				if (!btnRankings.isDisabled()) {
					btnRankings.setChecked(false);
	
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
	
					Dialog infoDialog = new HallOfHeroes(parentScreen, "Hall Of Heroes", "Ranks of all Warriors!", Roll.getSkin()) {
						// The result is overridden with an empty body, so whichever button closes
						// the dialog triggers no extra action here.
						protected void result(Object object) {}
					};
					infoDialog.setPosition(100, 80); 
					parentScreen.ui.addActor(infoDialog);		
				}
			}			
		});
	}
	public void dispose() {
		
	}
}
