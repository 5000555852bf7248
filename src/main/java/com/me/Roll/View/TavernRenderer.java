/*
 * Runs the tavern screen between delves. It draws a background image, two grids of treasure
 * buttons (the backpack below and storage above), a block of game statistics, and buttons to delve
 * again or retire. Each treasure button takes its treasure from the tavern's backpack and stored
 * vectors. A tap moves one treasure of that type from one vector to the other, and then
 * updateTreasureButtons rebuilds every button from the vectors, so what the grids show always
 * follows the vectors. addActors puts everything on the parent screen's stage, render draws it
 * each frame, and leaving either fades into the dungeon or returns to the new game menu.
 */
package com.me.Roll.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Game.JTreasureButton;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.Tavern;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Vector;

/**
 * Holds no treasure lists of its own. The tavern owns both vectors, and parentScreen supplies the
 * shared stage, camera, hero and dungeon that every method here works through.
 */
public class TavernRenderer extends Renderer {
	private int height;
	private int width;

	/**
	 * Y of the lower backpack row, which holds slots 6 to 10; the upper row at 95 holds slots 1 to
	 * 5. With 48-pixel buttons the row bottoms are 65 apart, which leaves a 17-pixel gap between
	 * rows.
	 */
	private int TREASURE_ROW_Y_2 = 30;
	private int TREASURE_ROW_Y_1 = 95;

	/**
	 * The stored rows repeat the backpack layout higher up the 800 by 480 stage: slots 1 to 5 at y
	 * 355 and slots 6 to 10 at y 285, 70 apart.
	 */
	private int TREASURE_STORED_ROW_Y_1 = 355;
	private int TREASURE_STORED_ROW_Y_2 = 285;

	ShapeRenderer debugRenderer = new ShapeRenderer();
	private boolean debug = false;

	/**
	 * Supplies the stage ui, the camera, the hero object, the dungeon and the other screens'
	 * renderers that this class hands control to.
	 */
	final Roll parentScreen;
	/**
	 * Owns the backpack and stored treasure vectors that both grids are rebuilt from.
	 */
	Tavern tavern;

	Label lblTreasureBackpack;
	Label lblTreasureStorage;
	Label lblGameStats;

	Label lblDelve;
	Label lblKills;
	Label lblGoblinsKilled;
	Label lblSkeletonsKilled;
	Label lblOozesKilled;
	Label lblDragonsKilled;
	Label lblOgresKilled;
	Label lblSkeletonLordsKilled;

	Label lblObjects;
	Label lblChestsOpened;
	Label lblPotionsConsumed;

	Label lblDungeon;
	Label lblMaxLevel;
	Label lblCompanionsUsed;

	Label lblHero;
	Label lblNumBonuses;
	Label lblPoints;
	Label lblScore;
	Label lblTreasureScore;

	/**
	 * Front buttons of the backpack grid, one per treasure type, in the order
	 * updateTreasureButtons assigns: AMULET, DRAGON_HUNTER, DRAGON_WEAPON, DRAGONSCALE,
	 * HOLY_CHICKEN, HOLY_SYMBOL, RING_INVIS, SHRUNKEN_HEAD, WAND_OOZE_MELTING, TOWNPORTAL. Only
	 * these and the stored front buttons get gesture listeners.
	 */
	JTreasureButton btnTreasure1;
	JTreasureButton btnTreasure2;
	JTreasureButton btnTreasure3;
	JTreasureButton btnTreasure4;
	JTreasureButton btnTreasure5;
	JTreasureButton btnTreasure6;
	JTreasureButton btnTreasure7;
	JTreasureButton btnTreasure8;
	JTreasureButton btnTreasure9;
	JTreasureButton btnTreasure10;

	/**
	 * Second copy of each backpack slot. It is shown only when two or more of that type are
	 * carried, drawn 5 pixels right of and above the front button, and has no listener of its own.
	 */
	JTreasureButton btnTreasure1_2;
	JTreasureButton btnTreasure2_2;
	JTreasureButton btnTreasure3_2;
	JTreasureButton btnTreasure4_2;
	JTreasureButton btnTreasure5_2;
	JTreasureButton btnTreasure6_2;
	JTreasureButton btnTreasure7_2;
	JTreasureButton btnTreasure8_2;
	JTreasureButton btnTreasure9_2;
	JTreasureButton btnTreasure10_2;

	/**
	 * Third copy of each slot, shown for three or more and offset 10 pixels, so each slot shows a
	 * pile of at most three icons that hints at the count.
	 */
	JTreasureButton btnTreasure1_3;
	JTreasureButton btnTreasure2_3;
	JTreasureButton btnTreasure3_3;
	JTreasureButton btnTreasure4_3;
	JTreasureButton btnTreasure5_3;
	JTreasureButton btnTreasure6_3;
	JTreasureButton btnTreasure7_3;
	JTreasureButton btnTreasure8_3;
	JTreasureButton btnTreasure9_3;
	JTreasureButton btnTreasure10_3;

	/**
	 * Front buttons of the storage grid, with the same slot-to-type order as the backpack grid.
	 * Tapping one of these sends a treasure back to the backpack.
	 */
	JTreasureButton btnStoredTreasure1;
	JTreasureButton btnStoredTreasure2;
	JTreasureButton btnStoredTreasure3;
	JTreasureButton btnStoredTreasure4;
	JTreasureButton btnStoredTreasure5;
	JTreasureButton btnStoredTreasure6;
	JTreasureButton btnStoredTreasure7;
	JTreasureButton btnStoredTreasure8;
	JTreasureButton btnStoredTreasure9;
	JTreasureButton btnStoredTreasure10;

	JTreasureButton btnStoredTreasure1_2;
	JTreasureButton btnStoredTreasure2_2;
	JTreasureButton btnStoredTreasure3_2;
	JTreasureButton btnStoredTreasure4_2;
	JTreasureButton btnStoredTreasure5_2;
	JTreasureButton btnStoredTreasure6_2;
	JTreasureButton btnStoredTreasure7_2;
	JTreasureButton btnStoredTreasure8_2;
	JTreasureButton btnStoredTreasure9_2;
	JTreasureButton btnStoredTreasure10_2;

	JTreasureButton btnStoredTreasure1_3;
	JTreasureButton btnStoredTreasure2_3;
	JTreasureButton btnStoredTreasure3_3;
	JTreasureButton btnStoredTreasure4_3;
	JTreasureButton btnStoredTreasure5_3;
	JTreasureButton btnStoredTreasure6_3;
	JTreasureButton btnStoredTreasure7_3;
	JTreasureButton btnStoredTreasure8_3;
	JTreasureButton btnStoredTreasure9_3;
	JTreasureButton btnStoredTreasure10_3;

	/**
	 * Both are built in the constructor and placed by drawTreasures; only btnDelve has its
	 * visibility changed afterwards, by updateDelveButton.
	 */
	Button btnDelve = null;
	Button btnExit = null;

	ScrollPane rankScroller;

	/**
	 * Builds every widget once; nothing is put on the stage here, which is left to addActors. The
	 * game stat label fields stay null until updateGameStats first runs.
	 */
	public TavernRenderer(Tavern tavern, boolean debug, Roll parentScreen) {
		this.parentScreen = parentScreen;
		this.tavern = tavern;
		this.debug = debug;

		// spriteBatch is inherited from Renderer and is used only to draw the background in
		// render.
		spriteBatch = new SpriteBatch();

		// The captions are built once and reused on every addActors call, unlike the stat labels,
		// which updateGameStats replaces each time.
		lblTreasureBackpack = new Label("Treasure you are carrying, that can be lost.", Roll.getSkin());
		lblTreasureBackpack.setColor(Roll.ROLL_TEXT_COLOR);
		lblTreasureStorage = new Label("Treasure you have stored safely. It cannot be lost.", Roll.getSkin());
		lblTreasureStorage.setColor(Roll.ROLL_TEXT_COLOR);

		lblGameStats = new Label("Statistics about the current game.", Roll.getSkin());
		lblGameStats.setColor(Roll.ROLL_TEXT_COLOR);

		// backpack treasures: tapping one moves it to storage
		btnTreasure1 = new JTreasureButton(null, Roll.getSkin());
		// A long press opens the info dialog. A tap calls the single-tap overload, which moves the
		// treasure whatever its checked state, then rebuilds all buttons so the piles match the
		// vectors. Slots 2 to 10 repeat this with only the button reference changed.
		btnTreasure1.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				// Returning true marks the long press as handled, so lifting the finger afterwards
				// is not also reported as a tap that would move the treasure.
				return buttonStoredTreasureLongPressAction(btnTreasure1);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				storeTreasureIfSelected(btnTreasure1);
				// Needed after the move: the button's reference was just cleared and its pile
				// still shows the old count until the rebuild.
				updateTreasureButtons();

			}
		});

		btnTreasure2 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure2.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnTreasure2);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				storeTreasureIfSelected(btnTreasure2);
				updateTreasureButtons();
			}
		});

		btnTreasure3 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure3.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnTreasure3);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				storeTreasureIfSelected(btnTreasure3);
				updateTreasureButtons();
			}
		});

		btnTreasure4 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure4.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnTreasure4);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				storeTreasureIfSelected(btnTreasure4);
				updateTreasureButtons();
			}
		});

		btnTreasure5 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure5.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnTreasure5);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				storeTreasureIfSelected(btnTreasure5);
				updateTreasureButtons();
			}
		});

		btnTreasure6 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure6.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnTreasure6);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				storeTreasureIfSelected(btnTreasure6);
				updateTreasureButtons();
			}
		});

		btnTreasure7 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure7.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnTreasure7);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				storeTreasureIfSelected(btnTreasure7);
				updateTreasureButtons();
			}
		});

		btnTreasure8 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure8.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnTreasure8);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				storeTreasureIfSelected(btnTreasure8);
				updateTreasureButtons();
			}
		});

		btnTreasure9 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure9.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnTreasure9);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				storeTreasureIfSelected(btnTreasure9);
				updateTreasureButtons();
			}
		});

		btnTreasure10 = new JTreasureButton(null, Roll.getSkin());
		btnTreasure10.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnTreasure10);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				storeTreasureIfSelected(btnTreasure10);
				updateTreasureButtons();
			}
		});

		// The stacked copies get no listeners. Where they overlap a front button, touches land on
		// the front button, because drawTreasures adds it to the stage after them.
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

		btnStoredTreasure1 = new JTreasureButton(null, Roll.getSkin());
		// Stored taps go through buttonStoredTreasureTapAction, which moves the treasure only when
		// the button reports checked, unlike the backpack tap.
		btnStoredTreasure1.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnStoredTreasure1);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				buttonStoredTreasureTapAction(btnStoredTreasure1);
			}
		});

		btnStoredTreasure2 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure2.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnStoredTreasure2);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				buttonStoredTreasureTapAction(btnStoredTreasure2);
			}
		});

		btnStoredTreasure3 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure3.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnStoredTreasure3);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				buttonStoredTreasureTapAction(btnStoredTreasure3);
			}
		});

		btnStoredTreasure4 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure4.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnStoredTreasure4);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				buttonStoredTreasureTapAction(btnStoredTreasure4);
			}
		});

		btnStoredTreasure5 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure5.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnStoredTreasure5);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				buttonStoredTreasureTapAction(btnStoredTreasure5);
			}
		});

		btnStoredTreasure6 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure6.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnStoredTreasure6);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				buttonStoredTreasureTapAction(btnStoredTreasure6);
			}
		});

		btnStoredTreasure7 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure7.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnStoredTreasure7);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				buttonStoredTreasureTapAction(btnStoredTreasure7);
			}
		});

		btnStoredTreasure8 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure8.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnStoredTreasure8);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				buttonStoredTreasureTapAction(btnStoredTreasure8);
			}
		});

		btnStoredTreasure9 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure9.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnStoredTreasure9);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				buttonStoredTreasureTapAction(btnStoredTreasure9);
			}
		});

		btnStoredTreasure10 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure10.addListener(new ActorGestureListener() {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				return buttonStoredTreasureLongPressAction(btnStoredTreasure10);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);
				buttonStoredTreasureTapAction(btnStoredTreasure10);
			}
		});

		btnStoredTreasure1_2 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure2_2 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure3_2 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure4_2 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure5_2 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure6_2 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure7_2 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure8_2 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure9_2 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure10_2 = new JTreasureButton(null, Roll.getSkin());

		btnStoredTreasure1_3 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure2_3 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure3_3 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure4_3 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure5_3 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure6_3 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure7_3 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure8_3 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure9_3 = new JTreasureButton(null, Roll.getSkin());
		btnStoredTreasure10_3 = new JTreasureButton(null, Roll.getSkin());

		// The delve and retire buttons reuse the skin's plain button style and swap in tavern
		// images for the up and pressed states.
		ImageButton.ImageButtonStyle styleDelve = new ImageButton.ImageButtonStyle(
				Roll.getSkin().get(Button.ButtonStyle.class));
		styleDelve.up = new TextureRegionDrawable(RenderObjects.TAVERN_DELVE_BUTTON_REGION);
		styleDelve.down = new TextureRegionDrawable(RenderObjects.TAVERN_DELVE_BUTTON_DOWN_REGION);
		btnDelve = new ImageButton(styleDelve);
		// Fires on click. Delving always restarts at dungeon level 1.
		btnDelve.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				goBackToDungeon(1);
			}
		});

		ImageButton.ImageButtonStyle styleRetire = new ImageButton.ImageButtonStyle(
				Roll.getSkin().get(Button.ButtonStyle.class));
		styleRetire.up = new TextureRegionDrawable(RenderObjects.TAVERN_RETIRE_BUTTON_REGION);
		styleRetire.down = new TextureRegionDrawable(RenderObjects.TAVERN_RETIRE_BUTTON_DOWN_REGION);
		btnExit = new ImageButton(styleRetire);
		btnExit.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				// In the REGROUP_PHASE_FORCED_RETIREMENT state the screen switches to the menu at
				// once. In any other state the same switch waits for the player to confirm in a
				// dialog.
				Roll.getSoundService().play(SoundManager.RollSound.CLICK);

				// do things for retirement

				if (Roll.currentGameState == MemberEnums.GameState.REGROUP_PHASE_FORCED_RETIREMENT) {
					// The stage is cleared first so the new game screen's actors replace the
					// tavern's instead of drawing over them.
					parentScreen.ui.clear();
					parentScreen.newGameScreenRenderer.addActors();

					Roll.currentGameState = MemberEnums.GameState.MENU;
				} else {

					// Only the okay result is overridden, so the cancel path does nothing beyond
					// what OkayCancelDialog itself does.
					Dialog infoDialog = new OkayCancelDialog(
							"The world needs more heroes. Are you sure you want to retire? ", Roll.getSkin()) {
						@Override
						protected void resultOkay(Object object) {
							parentScreen.ui.clear();
							parentScreen.newGameScreenRenderer.addActors();

							Roll.currentGameState = MemberEnums.GameState.MENU;
						}
					};

					// Placed at a fixed spot in stage space and added over the tavern actors.
					infoDialog.setPosition(100, 100);
					parentScreen.ui.addActor(infoDialog);
				}
			}
		});
	}

	/**
	 * The stage keeps a fixed 800 by 480 virtual size whatever the window size, and every
	 * hard-coded position in this class assumes that space.
	 */
	public void setSize(int w, int h) {
		parentScreen.ui.setViewport(800, 480, false);
	}

	/**
	 * Shows the treasure's text in a TreasureInfoDialog; the front buttons of both grids share
	 * this method. Any dialog result unchecks the button, so a checked state from the press does
	 * not carry over into a later storage tap, where it would allow a move.
	 */
	private boolean buttonStoredTreasureLongPressAction(JTreasureButton btn) {

		Treasure t = btn.getTreasureElement();
		Dialog treasureDialog = new TreasureInfoDialog(t.toString(), t, Roll.getSkin()) {
			@Override
			protected void result(Object object) {
				btn.setChecked(false);
			}
		};

		// Same spot as the level-up dialog.
		treasureDialog.setPosition(230, 50);
		parentScreen.ui.addActor(treasureDialog);

		return true;
	}

	/**
	 * Handles a tap on the stored grid. It tries the move, then always clears the checked flag and
	 * rebuilds, so even a tap that moved nothing resets the button.
	 */
	private void buttonStoredTreasureTapAction(JTreasureButton btn) {
		storeTreasureInBackpack(btn);
		btn.setChecked(false);
		updateTreasureButtons();
	}

	/**
	 * Moves one treasure from storage to the backpack, but only when btn is non-null and checked
	 * and holds a treasure. The backpack gets a freshly generated treasure of the same type rather
	 * than the stored object, and removeElement drops the first element equal to the old one.
	 * Example: storage holds two AMULETs and the backpack none; afterwards each holds one, and the
	 * next rebuild shows one amulet icon in each grid.
	 */
	private void storeTreasureInBackpack(JTreasureButton btn) {
		if (btn != null && btn.isChecked()) {

			Treasure oldT = btn.getTreasureElement();
			if (oldT != null) {
				Treasure newTreasure = Treasure.generateSpecificTreasure(oldT.getTreasureType());

				tavern.getStoredTreasureVector().removeElement(oldT);
				// Clearing the reference stops the button pointing at an object that has left
				// storage until the rebuild assigns a new one.
				btn.setTreasureElement(null);
				tavern.getBackPackTreasureVector().addElement(newTreasure);
			}
		}
	}

	/**
	 * Entry point for backpack taps. It passes singleTap as true, so the checked test is skipped
	 * and any tap on a front button holding a treasure moves it.
	 */
	private void storeTreasureIfSelected(JTreasureButton btn) {
		storeTreasureIfSelected(btn, true);
	}

	/**
	 * Mirror of storeTreasureInBackpack in the other direction, from backpack to storage. With
	 * singleTap false the move needs the button to be checked; with true, the checked state does
	 * not matter.
	 */
	private void storeTreasureIfSelected(JTreasureButton btn, boolean singleTap) {
		if (btn != null && (btn.isChecked() || singleTap)) {

			Treasure oldT = btn.getTreasureElement();
			if (oldT != null) {
				// Only the type carries over to storage, because the new treasure is generated
				// from the old one's type alone.
				Treasure newTreasure = Treasure.generateSpecificTreasure(oldT.getTreasureType());

				tavern.getBackPackTreasureVector().removeElement(oldT);
				btn.setTreasureElement(null);
				tavern.getStoredTreasureVector().addElement(newTreasure);
			}
		}
	}

	/**
	 * Fades the whole stage out over 0.25 seconds, then runs a one-shot action that resets and
	 * builds the dungeon, swaps the actors and fades back in. The action returns true, so the
	 * sequence completes and the setup runs once.
	 */
	private void goBackToDungeon(final int newLevel) {
		parentScreen.ui.addAction(Actions.sequence(Actions.fadeOut(0.25f), new Action() {
			@Override
			public boolean act(float delta) {
				// The dungeon is reset before initDungeonScreen so the new delve starts from fresh
				// hero info and delve value at newLevel. The backpack vector, not storage, goes
				// into the dungeon with the hero.
				parentScreen.dungeon.resetHeroInfo();
				parentScreen.dungeon.initDelveValue();
				parentScreen.dungeon.setDungeonLevel(newLevel);

				parentScreen.dungeon.initDungeonScreen(parentScreen.getHeroObject(),
						tavern.getBackPackTreasureVector());

				// Only the actors go: this action runs on the stage root, whose actions must stay
				// for the fade-in added at the end. The root keeps the faded-out alpha until then.
				parentScreen.ui.getRoot().clearChildren();
				// Added after the clear so no tavern widgets stay behind the dungeon screen.
				parentScreen.dungeonRenderer.addActors();

				// select mercenary party
				parentScreen.dungeon.doMercenaryPartySelection();

				parentScreen.dungeon.showInfoDialog();

				// Only on the second of the three delves does the dungeon also get giveChicken,
				// after party selection and the info dialog.
				if (Roll.whichDelve == 2) {
					parentScreen.dungeon.giveChicken();
				}

				// Fades from the faded-out alpha back to full over 0.25 seconds, so the whole
				// switch takes about half a second.
				parentScreen.ui.addAction(Actions.fadeIn(0.25f));
				return true;
			}
		}));
	}

	/**
	 * Rebuilds the stat labels from current values, then lays them out in two columns and adds
	 * them to the stage. Each call makes new Label objects, so it belongs after a stage clear, as
	 * in addActors. Headings sit 5 pixels left of their entries, at x 20 against 25 and x 200
	 * against 205.
	 */
	public void drawGameStats() {

		updateGameStats();

		// Left column, top to bottom: the delve number at y 400, the kills heading, then six
		// monster counts stepping down 25 pixels each to the ogres at y 225.
		lblDelve.setPosition(20, 400);
		lblDelve.setSize(200, 25);

		lblKills.setPosition(20, 375);
		lblKills.setSize(200, 25);

		lblGoblinsKilled.setPosition(25, 350);
		lblGoblinsKilled.setSize(200, 25);

		lblSkeletonsKilled.setPosition(25, 325);
		lblSkeletonsKilled.setSize(200, 25);

		lblOozesKilled.setPosition(25, 300);
		lblOozesKilled.setSize(200, 25);

		lblDragonsKilled.setPosition(25, 275);
		lblDragonsKilled.setSize(200, 25);

		lblSkeletonLordsKilled.setPosition(25, 250);
		lblSkeletonLordsKilled.setSize(200, 25);

		lblOgresKilled.setPosition(25, 225);
		lblOgresKilled.setSize(200, 25);

		parentScreen.ui.addActor(lblDelve);
		parentScreen.ui.addActor(lblKills);
		parentScreen.ui.addActor(lblGoblinsKilled);
		parentScreen.ui.addActor(lblSkeletonsKilled);
		parentScreen.ui.addActor(lblOozesKilled);
		parentScreen.ui.addActor(lblDragonsKilled);
		parentScreen.ui.addActor(lblSkeletonLordsKilled);
		parentScreen.ui.addActor(lblOgresKilled);

		// Right column item counts, headed at y 375, level with the kills heading.
		lblObjects.setPosition(200, 375);
		lblObjects.setSize(200, 25);

		lblChestsOpened.setPosition(205, 350);
		lblChestsOpened.setSize(200, 25);

		lblPotionsConsumed.setPosition(205, 325);
		lblPotionsConsumed.setSize(200, 25);

		parentScreen.ui.addActor(lblObjects);
		parentScreen.ui.addActor(lblChestsOpened);
		parentScreen.ui.addActor(lblPotionsConsumed);

		// The dungeon block goes back to the left column below the kills, from y 195 to 145.
		lblDungeon.setPosition(20, 195);
		lblDungeon.setSize(200, 25);

		lblMaxLevel.setPosition(25, 170);
		lblMaxLevel.setSize(200, 25);

		lblCompanionsUsed.setPosition(25, 145);
		lblCompanionsUsed.setSize(200, 25);

		parentScreen.ui.addActor(lblDungeon);
		parentScreen.ui.addActor(lblMaxLevel);
		parentScreen.ui.addActor(lblCompanionsUsed);

		// The hero block starts at y 245 in the right column; score and treasure score follow at
		// 175 and 150, 20 and 25 pixels below the points line.
		lblHero.setPosition(200, 245);
		lblHero.setSize(200, 25);

		lblNumBonuses.setPosition(205, 220);
		lblNumBonuses.setSize(200, 25);

		lblPoints.setPosition(205, 195);
		lblPoints.setSize(200, 25);

		parentScreen.ui.addActor(lblHero);
		parentScreen.ui.addActor(lblNumBonuses);
		parentScreen.ui.addActor(lblPoints);

		lblScore.setPosition(205, 175);
		lblScore.setSize(200, 25);

		parentScreen.ui.addActor(lblScore);

		lblTreasureScore.setPosition(205, 150);
		lblTreasureScore.setSize(200, 25);

		parentScreen.ui.addActor(lblTreasureScore);
	}

	/**
	 * Replaces the backpack with the given treasures and refreshes both grids. A null argument
	 * leaves the backpack as it is but still rebuilds the buttons, and an empty vector empties the
	 * backpack. Storage is not touched here.
	 */
	public void updateTreasures(Vector<Treasure> newTreasures) {
		if (newTreasures != null) {
			// remove all
			tavern.clearBackPackTreasure();

			// Each treasure goes in through addBackPackTreasure; the passed vector itself is not
			// kept.
			for (Treasure treasure : newTreasures) {
				tavern.addBackPackTreasure(treasure);
			}
		}

		updateTreasureButtons();
	}

	/**
	 * Creates a fresh set of stat labels from the hero, the tavern and Roll.gameStats, replacing
	 * the previous objects. Labels already on the stage keep their old text, which is why
	 * drawGameStats adds the new ones. Both the hero score and the experience lines read getXP.
	 */
	public void updateGameStats() {
		// These label fields are null until the first call, so drawGameStats runs this before
		// setting any position.
		lblScore = new Label("Hero Score:" + parentScreen.getHeroObject().getXP(), Roll.getSkin());
		lblScore.setColor(Color.BLACK);

		lblTreasureScore = new Label("Treasure Score:" + tavern.calcTreasureScore(), Roll.getSkin());
		lblTreasureScore.setColor(Color.BLACK);

		// Reads as, for example, "Delve 2 of 3" on the second delve.
		lblDelve = new Label("Delve " + Roll.whichDelve + " of 3", Roll.getSkin());
		lblDelve.setColor(Color.BLACK);

		lblKills = new Label("Number of Kills.", Roll.getSkin());
		lblKills.setColor(Color.BLACK);

		lblGoblinsKilled = new Label("Goblins:    " + Roll.gameStats.getGoblinsKilled(), Roll.getSkin());
		lblGoblinsKilled.setColor(Color.BLACK);

		lblSkeletonsKilled = new Label("Skeletons:    " + Roll.gameStats.getSkeletonsKilled(), Roll.getSkin());
		lblSkeletonsKilled.setColor(Color.BLACK);

		lblOozesKilled = new Label("Oozes:    " + Roll.gameStats.getOozesKilled(), Roll.getSkin());
		lblOozesKilled.setColor(Color.BLACK);

		lblDragonsKilled = new Label("Dragons:    " + Roll.gameStats.getDragonsKilled(), Roll.getSkin());
		lblDragonsKilled.setColor(Color.BLACK);

		lblOgresKilled = new Label("Ogres:    " + Roll.gameStats.getOgresKilled(), Roll.getSkin());
		lblOgresKilled.setColor(Color.BLACK);

		lblSkeletonLordsKilled = new Label("Skeleton Lords:    " + Roll.gameStats.getSkeletonLordKilled(),
				Roll.getSkin());
		lblSkeletonLordsKilled.setColor(Color.BLACK);

		lblObjects = new Label("Number of Items.", Roll.getSkin());
		lblObjects.setColor(Color.BLACK);

		lblChestsOpened = new Label("Chests Opened:    " + Roll.gameStats.getChestsOpened(), Roll.getSkin());
		lblChestsOpened.setColor(Color.BLACK);

		lblPotionsConsumed = new Label("Potions Consumed:    " + Roll.gameStats.getPotionsConsumed(), Roll.getSkin());
		lblPotionsConsumed.setColor(Color.BLACK);

		lblDungeon = new Label("Dungeon Info.", Roll.getSkin());
		lblDungeon.setColor(Color.BLACK);

		lblMaxLevel = new Label("Dungeon Depth:    " + Roll.gameStats.getMaxLevel(), Roll.getSkin());
		lblMaxLevel.setColor(Color.BLACK);

		lblCompanionsUsed = new Label("Companions Used:    " + Roll.gameStats.getCompanionsUsed(), Roll.getSkin());
		lblCompanionsUsed.setColor(Color.BLACK);

		lblHero = new Label("Hero Info.", Roll.getSkin());
		lblHero.setColor(Color.BLACK);

		// Shows experience against the level-up threshold Hero.XP_LIMIT_FOR_LEVEL_UP.
		lblPoints = new Label("Experience: " + parentScreen.getHeroObject().getXP() + "/" + Hero.XP_LIMIT_FOR_LEVEL_UP,
				Roll.getSkin());
		lblPoints.setColor(Color.BLACK);

		lblNumBonuses = new Label("Bonus Points:    " + Roll.gameStats.getGameBonusApplied(), Roll.getSkin());
		lblNumBonuses.setColor(Color.BLACK);
	}

	
	/**
	 * Opens the level-up dialog over the current actors, at the same spot as the treasure info
	 * dialogs; the dialog is given this renderer.
	 */
	public void showLevelUpDialog() {
		
		Dialog nextLevelDialog = new LevelUpInfomationDialog(this, Roll.getSkin());
		
		nextLevelDialog.setPosition(230, 50);
		parentScreen.ui.addActor(nextLevelDialog);		
	}
	
	/**
	 * Baseline for each rebuild: the button is hidden and unchecked, so only setupTreasureButton's
	 * counts decide what shows afterwards.
	 */
	private void setDefaultTreasureState(JTreasureButton btn, boolean bEnable) {

		btn.setVisible(false);
		btn.setChecked(false);
	}

	/**
	 * Rebuilds both grids from the tavern's vectors. First all 60 buttons are reset, then each of
	 * the ten types is counted in storage and in the backpack. The reset must come first because
	 * setupTreasureButton only shows stacked copies and never hides them when a count drops.
	 */
	private void updateTreasureButtons() {

		setDefaultTreasureState(btnTreasure1, true);
		setDefaultTreasureState(btnTreasure2, true);
		setDefaultTreasureState(btnTreasure3, true);
		setDefaultTreasureState(btnTreasure4, true);
		setDefaultTreasureState(btnTreasure5, true);
		setDefaultTreasureState(btnTreasure6, true);
		setDefaultTreasureState(btnTreasure7, true);
		setDefaultTreasureState(btnTreasure8, true);
		setDefaultTreasureState(btnTreasure9, true);
		setDefaultTreasureState(btnTreasure10, true);

		setDefaultTreasureState(btnTreasure1_2, false);
		setDefaultTreasureState(btnTreasure2_2, false);
		setDefaultTreasureState(btnTreasure3_2, false);
		setDefaultTreasureState(btnTreasure4_2, false);
		setDefaultTreasureState(btnTreasure5_2, false);
		setDefaultTreasureState(btnTreasure6_2, false);
		setDefaultTreasureState(btnTreasure7_2, false);
		setDefaultTreasureState(btnTreasure8_2, false);
		setDefaultTreasureState(btnTreasure9_2, false);
		setDefaultTreasureState(btnTreasure10_2, false);

		setDefaultTreasureState(btnTreasure1_3, false);
		setDefaultTreasureState(btnTreasure2_3, false);
		setDefaultTreasureState(btnTreasure3_3, false);
		setDefaultTreasureState(btnTreasure4_3, false);
		setDefaultTreasureState(btnTreasure5_3, false);
		setDefaultTreasureState(btnTreasure6_3, false);
		setDefaultTreasureState(btnTreasure7_3, false);
		setDefaultTreasureState(btnTreasure8_3, false);
		setDefaultTreasureState(btnTreasure9_3, false);
		setDefaultTreasureState(btnTreasure10_3, false);

		setDefaultTreasureState(btnStoredTreasure1, true);
		setDefaultTreasureState(btnStoredTreasure2, true);
		setDefaultTreasureState(btnStoredTreasure3, true);
		setDefaultTreasureState(btnStoredTreasure4, true);
		setDefaultTreasureState(btnStoredTreasure5, true);
		setDefaultTreasureState(btnStoredTreasure6, true);
		setDefaultTreasureState(btnStoredTreasure7, true);
		setDefaultTreasureState(btnStoredTreasure8, true);
		setDefaultTreasureState(btnStoredTreasure9, true);
		setDefaultTreasureState(btnStoredTreasure10, true);

		setDefaultTreasureState(btnStoredTreasure1_2, false);
		setDefaultTreasureState(btnStoredTreasure2_2, false);
		setDefaultTreasureState(btnStoredTreasure3_2, false);
		setDefaultTreasureState(btnStoredTreasure4_2, false);
		setDefaultTreasureState(btnStoredTreasure5_2, false);
		setDefaultTreasureState(btnStoredTreasure6_2, false);
		setDefaultTreasureState(btnStoredTreasure7_2, false);
		setDefaultTreasureState(btnStoredTreasure8_2, false);
		setDefaultTreasureState(btnStoredTreasure9_2, false);
		setDefaultTreasureState(btnStoredTreasure10_2, false);

		setDefaultTreasureState(btnStoredTreasure1_3, false);
		setDefaultTreasureState(btnStoredTreasure2_3, false);
		setDefaultTreasureState(btnStoredTreasure3_3, false);
		setDefaultTreasureState(btnStoredTreasure4_3, false);
		setDefaultTreasureState(btnStoredTreasure5_3, false);
		setDefaultTreasureState(btnStoredTreasure6_3, false);
		setDefaultTreasureState(btnStoredTreasure7_3, false);
		setDefaultTreasureState(btnStoredTreasure8_3, false);
		setDefaultTreasureState(btnStoredTreasure9_3, false);
		setDefaultTreasureState(btnStoredTreasure10_3, false);

		// store vector
		setupTreasureButton(tavern.getStoredTreasureVector(), Treasure.TreasureType.AMULET, btnStoredTreasure1, btnStoredTreasure1_2,
				btnStoredTreasure1_3);
		setupTreasureButton(tavern.getStoredTreasureVector(), Treasure.TreasureType.DRAGON_HUNTER, btnStoredTreasure2, btnStoredTreasure2_2,
				btnStoredTreasure2_3);
		setupTreasureButton(tavern.getStoredTreasureVector(), Treasure.TreasureType.DRAGON_WEAPON, btnStoredTreasure3, btnStoredTreasure3_2,
				btnStoredTreasure3_3);
		setupTreasureButton(tavern.getStoredTreasureVector(), Treasure.TreasureType.DRAGONSCALE, btnStoredTreasure4, btnStoredTreasure4_2,
				btnStoredTreasure4_3);
		setupTreasureButton(tavern.getStoredTreasureVector(), Treasure.TreasureType.HOLY_CHICKEN, btnStoredTreasure5, btnStoredTreasure5_2,
				btnStoredTreasure5_3);
		setupTreasureButton(tavern.getStoredTreasureVector(), Treasure.TreasureType.HOLY_SYMBOL, btnStoredTreasure6, btnStoredTreasure6_2,
				btnStoredTreasure6_3);
		setupTreasureButton(tavern.getStoredTreasureVector(), Treasure.TreasureType.RING_INVIS, btnStoredTreasure7, btnStoredTreasure7_2,
				btnStoredTreasure7_3);
		setupTreasureButton(tavern.getStoredTreasureVector(), Treasure.TreasureType.SHRUNKEN_HEAD, btnStoredTreasure8, btnStoredTreasure8_2,
				btnStoredTreasure8_3);
		setupTreasureButton(tavern.getStoredTreasureVector(), Treasure.TreasureType.WAND_OOZE_MELTING, btnStoredTreasure9, btnStoredTreasure9_2,
				btnStoredTreasure9_3);
		setupTreasureButton(tavern.getStoredTreasureVector(), Treasure.TreasureType.TOWNPORTAL, btnStoredTreasure10, btnStoredTreasure10_2,
				btnStoredTreasure10_3);

		// backpack vector
		setupTreasureButton(tavern.getBackPackTreasureVector(), Treasure.TreasureType.AMULET, btnTreasure1, btnTreasure1_2,
				btnTreasure1_3);
		setupTreasureButton(tavern.getBackPackTreasureVector(), Treasure.TreasureType.DRAGON_HUNTER, btnTreasure2, btnTreasure2_2,
				btnTreasure2_3);
		setupTreasureButton(tavern.getBackPackTreasureVector(), Treasure.TreasureType.DRAGON_WEAPON, btnTreasure3, btnTreasure3_2,
				btnTreasure3_3);
		setupTreasureButton(tavern.getBackPackTreasureVector(), Treasure.TreasureType.DRAGONSCALE, btnTreasure4, btnTreasure4_2,
				btnTreasure4_3);
		setupTreasureButton(tavern.getBackPackTreasureVector(), Treasure.TreasureType.HOLY_CHICKEN, btnTreasure5, btnTreasure5_2,
				btnTreasure5_3);
		setupTreasureButton(tavern.getBackPackTreasureVector(), Treasure.TreasureType.HOLY_SYMBOL, btnTreasure6, btnTreasure6_2,
				btnTreasure6_3);
		setupTreasureButton(tavern.getBackPackTreasureVector(), Treasure.TreasureType.RING_INVIS, btnTreasure7, btnTreasure7_2,
				btnTreasure7_3);
		setupTreasureButton(tavern.getBackPackTreasureVector(), Treasure.TreasureType.SHRUNKEN_HEAD, btnTreasure8, btnTreasure8_2,
				btnTreasure8_3);
		setupTreasureButton(tavern.getBackPackTreasureVector(), Treasure.TreasureType.WAND_OOZE_MELTING, btnTreasure9, btnTreasure9_2,
				btnTreasure9_3);
		setupTreasureButton(tavern.getBackPackTreasureVector(), Treasure.TreasureType.TOWNPORTAL, btnTreasure10, btnTreasure10_2,
				btnTreasure10_3);
	}

	/**
	 * Shows one to three buttons for a type, according to how many of it the vector holds, all
	 * pointing at the same treasure t. Counts above three still show three. Example: with a count
	 * of 2 the first branch is skipped, btn2 and then btn are set, and btn3 stays hidden from the
	 * reset. With a count of 0, btn's reference is cleared and it is hidden.
	 */
	private void setupTreasureButton(Vector<Treasure> vector, Treasure.TreasureType tType, JTreasureButton btn,
			JTreasureButton btn2, JTreasureButton btn3) {
		int count = parentScreen.dungeon.vHelper.countTreasureType(vector, tType);
		Treasure t = Treasure.getTreasureForType(vector, tType);

		if (count > 2) {
			btn3.setTreasureElement(t);
			btn3.setVisible(true);
		}
		if (count > 1) {
			btn2.setTreasureElement(t);
			btn2.setVisible(true);
		}

		if (count >= 1) {
			btn.setTreasureElement(t);
			btn.setVisible(true);
		}

		// Only the front button is cleared here; the copies were already hidden by the reset in
		// updateTreasureButtons.
		if (count == 0) {
			btn.setTreasureElement(null);
			btn.setVisible(false);
		}
	}

	/**
	 * Hides the delve button once the tavern reports delving is finished, which leaves retire as
	 * the only exit button shown.
	 */
	public void updateDelveButton() {
		if (!tavern.areWeFinishedDelving()) {
			btnDelve.setVisible(true);
		} else {
			btnDelve.setVisible(false);
		}
	}

	/**
	 * Places every treasure button and both action buttons at fixed stage coordinates and adds
	 * them to the stage. Third copies go in first, then second copies, then front buttons, because
	 * later actors draw over earlier ones; each pile therefore shows the front icon on top, with
	 * copies peeking out 5 and 10 pixels up and right. Example: backpack slot 1 sits at (415, 95),
	 * with its copies at (420, 100) and (425, 105).
	 */
	void drawTreasures() {
		// floor3
		setTreasureSizePosActor(btnTreasure1_3, 425, TREASURE_ROW_Y_1 + 10);
		setTreasureSizePosActor(btnTreasure2_3, 485, TREASURE_ROW_Y_1 + 10);
		setTreasureSizePosActor(btnTreasure3_3, 545, TREASURE_ROW_Y_1 + 10);
		setTreasureSizePosActor(btnTreasure4_3, 605, TREASURE_ROW_Y_1 + 10);
		setTreasureSizePosActor(btnTreasure5_3, 665, TREASURE_ROW_Y_1 + 10);
		setTreasureSizePosActor(btnTreasure6_3, 425, TREASURE_ROW_Y_2 + 10);
		setTreasureSizePosActor(btnTreasure7_3, 485, TREASURE_ROW_Y_2 + 10);
		setTreasureSizePosActor(btnTreasure8_3, 545, TREASURE_ROW_Y_2 + 10);
		setTreasureSizePosActor(btnTreasure9_3, 605, TREASURE_ROW_Y_2 + 10);
		setTreasureSizePosActor(btnTreasure10_3, 665, TREASURE_ROW_Y_2 + 10);
		// floor2

		setTreasureSizePosActor(btnTreasure1_2, 420, TREASURE_ROW_Y_1 + 5);
		setTreasureSizePosActor(btnTreasure2_2, 480, TREASURE_ROW_Y_1 + 5);
		setTreasureSizePosActor(btnTreasure3_2, 540, TREASURE_ROW_Y_1 + 5);
		setTreasureSizePosActor(btnTreasure4_2, 600, TREASURE_ROW_Y_1 + 5);
		setTreasureSizePosActor(btnTreasure5_2, 660, TREASURE_ROW_Y_1 + 5);
		setTreasureSizePosActor(btnTreasure6_2, 420, TREASURE_ROW_Y_2 + 5);
		setTreasureSizePosActor(btnTreasure7_2, 480, TREASURE_ROW_Y_2 + 5);
		setTreasureSizePosActor(btnTreasure8_2, 540, TREASURE_ROW_Y_2 + 5);
		setTreasureSizePosActor(btnTreasure9_2, 600, TREASURE_ROW_Y_2 + 5);
		setTreasureSizePosActor(btnTreasure10_2, 660, TREASURE_ROW_Y_2 + 5);
		// floor1
		setTreasureSizePosActor(btnTreasure1, 415, TREASURE_ROW_Y_1);
		setTreasureSizePosActor(btnTreasure2, 475, TREASURE_ROW_Y_1);
		setTreasureSizePosActor(btnTreasure3, 535, TREASURE_ROW_Y_1);
		setTreasureSizePosActor(btnTreasure4, 595, TREASURE_ROW_Y_1);
		setTreasureSizePosActor(btnTreasure5, 655, TREASURE_ROW_Y_1);
		// Slots 6 to 10 repeat the x positions on the lower row. Buttons are 60 pixels apart,
		// leaving 12 pixels between 48-pixel buttons.
		setTreasureSizePosActor(btnTreasure6, 415, TREASURE_ROW_Y_2);
		setTreasureSizePosActor(btnTreasure7, 475, TREASURE_ROW_Y_2);
		setTreasureSizePosActor(btnTreasure8, 535, TREASURE_ROW_Y_2);
		setTreasureSizePosActor(btnTreasure9, 595, TREASURE_ROW_Y_2);
		setTreasureSizePosActor(btnTreasure10, 655, TREASURE_ROW_Y_2);

		// The action buttons sit along the bottom left, retire at x 20 and delve at x 200, both 50
		// pixels high.
		btnDelve.setPosition(200, 20);
		btnDelve.setSize(106, 50);
		parentScreen.ui.addActor(btnDelve);

		btnExit.setPosition(20, 20);
		btnExit.setSize(79, 50);
		parentScreen.ui.addActor(btnExit);

		// stored treasures

		// floor3
		setTreasureSizePosActor(btnStoredTreasure1_3, 425, TREASURE_STORED_ROW_Y_1 + 10);
		// The stored grid uses the same x layout and stacking order as the backpack grid, only on
		// the higher rows.
		setTreasureSizePosActor(btnStoredTreasure2_3, 485, TREASURE_STORED_ROW_Y_1 + 10);
		setTreasureSizePosActor(btnStoredTreasure3_3, 545, TREASURE_STORED_ROW_Y_1 + 10);
		setTreasureSizePosActor(btnStoredTreasure4_3, 605, TREASURE_STORED_ROW_Y_1 + 10);
		setTreasureSizePosActor(btnStoredTreasure5_3, 665, TREASURE_STORED_ROW_Y_1 + 10);
		setTreasureSizePosActor(btnStoredTreasure6_3, 425, TREASURE_STORED_ROW_Y_2 + 10);
		setTreasureSizePosActor(btnStoredTreasure7_3, 485, TREASURE_STORED_ROW_Y_2 + 10);
		setTreasureSizePosActor(btnStoredTreasure8_3, 545, TREASURE_STORED_ROW_Y_2 + 10);
		setTreasureSizePosActor(btnStoredTreasure9_3, 605, TREASURE_STORED_ROW_Y_2 + 10);
		setTreasureSizePosActor(btnStoredTreasure10_3, 665, TREASURE_STORED_ROW_Y_2 + 10);
		// floor2

		setTreasureSizePosActor(btnStoredTreasure1_2, 420, TREASURE_STORED_ROW_Y_1 + 5);
		setTreasureSizePosActor(btnStoredTreasure2_2, 480, TREASURE_STORED_ROW_Y_1 + 5);
		setTreasureSizePosActor(btnStoredTreasure3_2, 540, TREASURE_STORED_ROW_Y_1 + 5);
		setTreasureSizePosActor(btnStoredTreasure4_2, 600, TREASURE_STORED_ROW_Y_1 + 5);
		setTreasureSizePosActor(btnStoredTreasure5_2, 660, TREASURE_STORED_ROW_Y_1 + 5);
		setTreasureSizePosActor(btnStoredTreasure6_2, 420, TREASURE_STORED_ROW_Y_2 + 5);
		setTreasureSizePosActor(btnStoredTreasure7_2, 480, TREASURE_STORED_ROW_Y_2 + 5);
		setTreasureSizePosActor(btnStoredTreasure8_2, 540, TREASURE_STORED_ROW_Y_2 + 5);
		setTreasureSizePosActor(btnStoredTreasure9_2, 600, TREASURE_STORED_ROW_Y_2 + 5);
		setTreasureSizePosActor(btnStoredTreasure10_2, 660, TREASURE_STORED_ROW_Y_2 + 5);
		// floor1
		setTreasureSizePosActor(btnStoredTreasure1, 415, TREASURE_STORED_ROW_Y_1);
		setTreasureSizePosActor(btnStoredTreasure2, 475, TREASURE_STORED_ROW_Y_1);
		setTreasureSizePosActor(btnStoredTreasure3, 535, TREASURE_STORED_ROW_Y_1);
		setTreasureSizePosActor(btnStoredTreasure4, 595, TREASURE_STORED_ROW_Y_1);
		setTreasureSizePosActor(btnStoredTreasure5, 655, TREASURE_STORED_ROW_Y_1);
		setTreasureSizePosActor(btnStoredTreasure6, 415, TREASURE_STORED_ROW_Y_2);
		setTreasureSizePosActor(btnStoredTreasure7, 475, TREASURE_STORED_ROW_Y_2);
		setTreasureSizePosActor(btnStoredTreasure8, 535, TREASURE_STORED_ROW_Y_2);
		setTreasureSizePosActor(btnStoredTreasure9, 595, TREASURE_STORED_ROW_Y_2);
		setTreasureSizePosActor(btnStoredTreasure10, 655, TREASURE_STORED_ROW_Y_2);

		// Each caption sits above its grid: the backpack caption at y 165 clears the upper
		// backpack row, which tops out at 143, and the storage caption at 440 clears the stored
		// piles, which top out at 413.
		lblTreasureBackpack.setPosition(415, 165);
		lblTreasureBackpack.setSize(200, 25);
		parentScreen.ui.addActor(lblTreasureBackpack);

		lblTreasureStorage.setPosition(415, 440);
		lblTreasureStorage.setSize(200, 25);
		parentScreen.ui.addActor(lblTreasureStorage);

		lblGameStats.setPosition(25, 440);
		lblGameStats.setSize(200, 25);
		parentScreen.ui.addActor(lblGameStats);
	}

	/**
	 * Every treasure button is 48 by 48. Each call adds the button to the stage again, so it
	 * belongs after a stage clear, as in addActors.
	 */
	private void setTreasureSizePosActor(JTreasureButton btn, int posX, int posY) {
		btn.setPosition(posX, posY);
		btn.setSize(48, 48);
		parentScreen.ui.addActor(btn);
	}

	/**
	 * Draws the tavern image at the origin. It must be called between spriteBatch.begin and end,
	 * as render does.
	 */
	void drawBackground() {
		spriteBatch.draw(RenderObjects.TAVERN_BACKGROUND_REGION, 0, 0);
	}

	@Override
	public void render() {
		// Clears to white, draws the background through the camera, then lets the stage update and
		// draw the widgets on top.
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		spriteBatch.setProjectionMatrix(parentScreen.cam.combined);
		spriteBatch.begin();

		drawBackground();

		spriteBatch.end();

		// The delta is capped at 1/30 second, so after a long frame the actions advance at most
		// that much. The 0.25-second fades therefore take at least 8 frames, since 0.25 divided by
		// 1/30 is 7.5, rounded up.
		parentScreen.ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		parentScreen.ui.draw();
	}

	/**
	 * Rebuilds the whole tavern stage: everything is removed first, then the treasures, buttons
	 * and labels are added and the stats are read fresh. The treasure buttons keep whatever
	 * visibility the last updateTreasureButtons gave them.
	 */
	public void addActors() {
		parentScreen.ui.clear();
		drawTreasures();
		drawGameStats();
	}

	public void dispose() {
	}
}
