/*
 * Runs the game's Roll class in-process for JUnit by filling the static Gdx fields with reflection
 * proxies plus real LWJGL file and preferences objects. It also offers helpers that tap, drag,
 * long-press and read actors on roll.ui in stage coordinates. A test calls startGame, or dungeon,
 * which goes on through beginDelve; it then calls board to force a known dice layout. Every input
 * helper ends with a few render frames, so posted runnables and stage updates settle before the
 * assertions. The host Application proxy, its preference cache and the runnable queue are static
 * and shared by every test in the JVM. startGame resets exitRequested, openedURI and the queue,
 * while soundsPlayed only ever grows.
 */
package com.me.Roll;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the real game in-process: libGDX's files and image decoding are real, the GL, window,
 * input, audio, browser and application host are plain stand-ins (see README). Touches go through
 * the stage as a player's do.
 */
public class GameTestSupport {

	/**
	 * Set when the host proxy's exit is called; tests read it after confirming an exit.
	 */
	public static boolean exitRequested;
	/**
	 * The last argument handed to Net.openURI.
	 */
	public static String openedURI;
	/**
	 * Counts Sound.play calls for the whole run; tests compare it before and after a tap rather
	 * than resetting it.
	 */
	public static int soundsPlayed;
	/**
	 * One Preferences object per name, kept until forgetPreferences. Values written by one game
	 * are therefore seen by the next game started in the same run.
	 */
	private static final Map<String, Preferences> preferences = new HashMap<String, Preferences>();
	private static Application host;
	/**
	 * Synchronized because libGDX timer tasks post from the timer thread while render drains the
	 * list on the test thread.
	 */
	private static final List<Runnable> runnables = java.util.Collections.synchronizedList(new ArrayList<Runnable>());

	/** A plain stand-in: named answers, a callback for every call, then a zero of the return type. */
	@SuppressWarnings("unchecked")
	private static <T> T standIn(Class<T> type, final Map<String, Object> answers, final InvocationHandler also) {
		// Calls are answered in a fixed order. hashCode, equals and toString go by identity so the
		// proxy can sit in maps. Next comes the extra handler, whose non-null result wins, then
		// the named answer, and last a zero or null for the return type. For example, an Input
		// query such as getX returns 0 and isKeyPressed returns false.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			String name = method.getName();
			if (name.equals("hashCode")) return System.identityHashCode(proxy);
			if (name.equals("equals")) return proxy == args[0];
			if (name.equals("toString")) return type.getSimpleName() + " stand-in";
			// A handler that returns null, like the sound and net ones, only records the call and
			// lets the lookup continue.
			Object answer = also == null ? null : also.invoke(proxy, method, args);
			if (answer != null) return answer;
			if (answers.containsKey(name)) return answers.get(name);
			Class<?> r = method.getReturnType();
			if (r == boolean.class) return false;
			if (r == int.class) return 0;
			if (r == long.class) return 0L;
			if (r == float.class) return 0f;
			if (r == double.class) return 0d;
			return null;
		});
	}

	static {
		// Each run starts with no saved profile and no saved options (user.home is under target/).
		Gdx.files = new LwjglFiles();
		// Runs once per JVM, before the first use of this class by any test class.
		Gdx.files.external(".Roll").deleteDirectory();
		Gdx.files.external(".prefs").deleteDirectory();
	}

	public static void installGdx() {
		// The real file and image code needs the native libraries.
		GdxNativesLoader.load();
		Gdx.files = new LwjglFiles();
		// One GL10 proxy serves as gl, gl10 and both graphics GL getters, while gl11 and gl20 are
		// left null so only the GL10 interface is offered.
		GL10 gl = standIn(GL10.class, new HashMap<String, Object>(), null);
		Gdx.gl = gl;
		Gdx.gl10 = gl;
		Gdx.gl11 = null;
		Gdx.gl20 = null;
		Map<String, Object> graphics = new HashMap<String, Object>();
		graphics.put("getGL10", gl);
		graphics.put("getGLCommon", gl);
		// This 800x480 size must agree with resize in startGame and with the 480 used to flip y in
		// the touch helpers.
		graphics.put("getWidth", 800);
		graphics.put("getHeight", 480);
		// If the game reads getDeltaTime, each frame advances 0.02 s, so the 30 frames in
		// beginDelve make 0.6 s.
		graphics.put("getDeltaTime", 0.02f);
		Gdx.graphics = standIn(Graphics.class, graphics, null);
		Gdx.input = standIn(Input.class, new HashMap<String, Object>(), null);
		// newSound always returns this one proxy, so every play of any effect bumps the same
		// counter.
		final Sound sound = standIn(Sound.class, new HashMap<String, Object>(), (proxy, method, args) -> {
			if (method.getName().equals("play")) soundsPlayed++;
			return null;
		});
		Map<String, Object> audio = new HashMap<String, Object>();
		audio.put("newSound", sound);
		Gdx.audio = standIn(Audio.class, audio, null);
		Gdx.net = standIn(Net.class, new HashMap<String, Object>(), (proxy, method, args) -> {
			if (method.getName().equals("openURI")) openedURI = (String) args[0];
			return null;
		});
		// One host for the whole run: libGDX's timer thread stops when Gdx.app changes.
		if (host == null) host = standIn(Application.class, new HashMap<String, Object>(), (proxy, method, args) -> {
					String name = method.getName();
					// Preferences are built lazily per key and cached, so every getPreferences
					// call for a key returns the same object until forgetPreferences clears the
					// map.
					if (name.equals("getPreferences")) {
						String key = (String) args[0];
						if (!preferences.containsKey(key)) preferences.put(key, new LwjglPreferences(key));
						return preferences.get(key);
					}
					if (name.equals("getType")) return Application.ApplicationType.Desktop;
					if (name.equals("exit")) exitRequested = true;
					// postRunnable only queues; nothing runs until the next render call drains the
					// queue.
					if (name.equals("postRunnable")) runnables.add((Runnable) args[0]);
					// Both log and error print their first two arguments as tag and message; any
					// further argument is not printed.
					if (name.equals("log") || name.equals("error")) System.out.println(args[0] + ": " + args[1]);
					return null;
				});
		Gdx.app = host;
	}

	/** Starts the game as the launcher does: create, then the first resize. */
	public static Roll startGame() {
		installGdx();
		// installGdx runs on every start so each game gets fresh proxies. Clearing the flags and
		// the queue keeps one test's leftovers out of the next.
		exitRequested = false;
		openedURI = null;
		runnables.clear();
		Roll roll = new Roll();
		roll.create();
		roll.resize(800, 480);
		// One frame after create and resize, so the menu has been laid out and drawn before the
		// first tap.
		roll.render();
		return roll;
	}

	/** Forgets the loaded preferences, as a new run of the program does. */
	public static void forgetPreferences() {
		// The next getPreferences then builds a new LwjglPreferences, which reads the values saved
		// to disk by the earlier game.
		preferences.clear();
	}

	/** Frames as the host runs them: first the runnables posted to it (timers), then render. */
	public static void render(Roll roll, int frames) {
		for (int i = 0; i < frames; i++) {
			// The emptiness check runs again after each runnable, so runnables posted while the
			// queue drains also run before this frame renders.
			while (!runnables.isEmpty())
				runnables.remove(0).run();
			roll.render();
		}
	}

	/** A tap at a stage point (stage y grows upward; the screen's grows downward). */
	public static void tap(Roll roll, float x, float y) {
		// Screen y is 480 minus stage y, so a stage point at y 84 becomes screen y 396. Down and
		// up go to the same pointer 0 and button 0, which the stage treats as a click.
		roll.ui.touchDown((int) x, 480 - (int) y, 0, 0);
		roll.ui.touchUp((int) x, 480 - (int) y, 0, 0);
		// Two frames let any posted runnables and follow-up stage work run before the caller
		// asserts.
		render(roll, 2);
	}

	/** Taps the middle of an actor on the stage. */
	public static void tap(Roll roll, Actor actor) {
		// The centre is converted through every parent into stage space, so buttons nested inside
		// dialogs are hit correctly.
		com.badlogic.gdx.math.Vector2 p = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(roll, p.x, p.y);
	}

	/** Taps a point given in an actor's own coordinates. */
	public static void tap(Roll roll, Actor actor, float x, float y) {
		com.badlogic.gdx.math.Vector2 p = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(x, y));
		tap(roll, p.x, p.y);
	}

	/** The visible buttons placed directly on a dialog, in the order it added them. */
	public static List<com.badlogic.gdx.scenes.scene2d.ui.Button> buttons(Group dialog) {
		List<com.badlogic.gdx.scenes.scene2d.ui.Button> found = new ArrayList<com.badlogic.gdx.scenes.scene2d.ui.Button>();
		// Only direct children are scanned and hidden buttons are skipped, so hiding a button
		// shifts the indexes that tests pass to press.
		for (Actor actor : dialog.getChildren())
			if (actor.isVisible() && actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Button)
				found.add((com.badlogic.gdx.scenes.scene2d.ui.Button) actor);
		return found;
	}

	/** Taps the index-th button of the topmost visible dialog of a type. */
	public static void press(Roll roll, Class<? extends Group> dialogType, int index) {
		// If no dialog of the type is visible, last returns null and buttons fails with a
		// NullPointerException.
		tap(roll, buttons(last(roll, dialogType)).get(index));
	}

	/** The last (topmost) visible actor of a type, or null. */
	public static <T extends Actor> T last(Roll roll, Class<T> type) {
		List<T> found = visible(roll, type);
		// The walk is depth-first in child order, so the last match is the one drawn on top.
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	/** The first visible actor of a type, or null. */
	public static <T extends Actor> T first(Roll roll, Class<T> type) {
		List<T> found = visible(roll, type);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Menu, Begin Delve, the hero after the first `next` taps, a difficulty (0 easy, 1 medium, 2 hard), and the fade. */
	public static void beginDelve(Roll roll, int nextTaps, int difficulty) {
		tap(roll, 80, 84);
		Actor dialog = first(roll, com.me.Roll.View.HeroChoiceDialog.class);
		for (int i = 0; i < nextTaps; i++)
			tap(roll, dialog, 304, 212);
		// Difficulty buttons are 110 apart, so difficulty 0, 1 and 2 tap dialog x 390, 500 and 610
		// at y 57.
		tap(roll, dialog, 390 + 110 * difficulty, 57);
		// Thirty frames let the transition into the dungeon finish before the caller goes on.
		render(roll, 30);
	}

	/** A game in delve 1, level 1, with the hero after `nextTaps` and the difficulty; the opening dialogs put aside. */
	public static Roll dungeon(int nextTaps, int difficulty) {
		Roll roll = startGame();
		beginDelve(roll, nextTaps, difficulty);
		// The opening dialogs are hidden rather than removed, so the visible-only lookups skip
		// them while they stay on the stage.
		for (com.badlogic.gdx.scenes.scene2d.ui.Dialog dialog : visible(roll, com.badlogic.gdx.scenes.scene2d.ui.Dialog.class))
			dialog.setVisible(false);
		return roll;
	}

	/** Lays the dice on the table in a phase and shows them, as a fresh roll would. */
	public static void board(Roll roll, com.me.Roll.Game.MemberEnums.GameState state, com.me.Roll.Game.MemberEnums.PartyMember[] party,
			com.me.Roll.Game.MemberEnums.MonsterMember... monsters) {
		// The lists are cleared and refilled in argument order, so vParty.get(i) and
		// vMonsters.get(i) match the i-th entry and, after setup, the i-th party or monster
		// button.
		com.me.Roll.Game.Dungeon.vParty.clear();
		for (com.me.Roll.Game.MemberEnums.PartyMember role : party)
			com.me.Roll.Game.Dungeon.vParty.add(new com.me.Roll.Game.PartyDice(com.me.Roll.Game.Treasure.Treasure.getNextId(), role));
		com.me.Roll.Game.Dungeon.vMonsters.clear();
		for (com.me.Roll.Game.MemberEnums.MonsterMember role : monsters)
			com.me.Roll.Game.Dungeon.vMonsters.add(new com.me.Roll.Game.MonsterDice(com.me.Roll.Game.Treasure.Treasure.getNextId(), 1, role));
		// Dragons, spare companions and the selection are cleared so nothing from the real level
		// roll or an earlier board call leaks in; vTreasure is deliberately left as it is.
		com.me.Roll.Game.Dungeon.vDragons.clear();
		com.me.Roll.Game.Dungeon.vPartySpareGuys.clear();
		com.me.Roll.Game.Dungeon.selectedCompanion = null;
		Roll.currentGameState = state;
		// Buttons are rebound to the new dice first, then the views refresh for the current level
		// and two frames draw them.
		roll.dungeon.setupPartyButtonElements();
		roll.dungeon.updateModelsAndViews(Roll.currentLevel, false);
		render(roll, 2);
	}

	/** Taps the button of the topmost visible dialog of a type whose picture is the given region. */
	public static void press(Roll roll, Class<? extends Group> dialogType, com.badlogic.gdx.graphics.g2d.TextureRegion picture) {
		// Buttons are matched by identity of their up image's region. If no button matches, the
		// test fails with an AssertionError.
		for (com.badlogic.gdx.scenes.scene2d.ui.Button button : buttons(last(roll, dialogType))) {
			com.badlogic.gdx.scenes.scene2d.utils.Drawable up = button.getStyle().up;
			if (up instanceof com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
					&& ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) up).getRegion() == picture) {
				tap(roll, button);
				return;
			}
		}
		throw new AssertionError("no such button on " + dialogType.getSimpleName());
	}

	/** Drags one actor onto another with the pointer held down. */
	public static void drag(Roll roll, Actor from, Actor to) throws InterruptedException {
		com.badlogic.gdx.math.Vector2 a = from.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(from.getWidth() / 2, from.getHeight() / 2));
		com.badlogic.gdx.math.Vector2 b = to.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(to.getWidth() / 2, to.getHeight() / 2));
		roll.ui.touchDown((int) a.x, 480 - (int) a.y, 0, 0);
		// Ten even steps from centre to centre; for example, step 5 of a drag from x 100 to x 300
		// lands at x 200.
		for (int i = 1; i <= 10; i++)
			roll.ui.touchDragged((int) (a.x + (b.x - a.x) * i / 10), 480 - (int) (a.y + (b.y - a.y) * i / 10), 0);
		// Real time passes between the last move and the release, as it would when a player holds
		// a drag.
		Thread.sleep(300);
		roll.ui.touchUp((int) b.x, 480 - (int) b.y, 0, 0);
		render(roll, 2);
	}

	/** Holds a touch on an actor long enough for a long press. */
	public static void longPress(Roll roll, Actor actor) throws InterruptedException {
		com.badlogic.gdx.math.Vector2 p = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		roll.ui.touchDown((int) p.x, 480 - (int) p.y, 0, 0);
		// The touch is held for 1.2 s of wall-clock time. One frame runs while it is still down,
		// so a long-press check made during rendering, or posted by a timer, can fire before the
		// release.
		Thread.sleep(1200);
		render(roll, 1);
		roll.ui.touchUp((int) p.x, 480 - (int) p.y, 0, 0);
		render(roll, 2);
	}

	/** Every visible label text on the stage, joined, for asserting what the player reads. */
	public static String visibleText(Roll roll) {
		StringBuilder sb = new StringBuilder();
		collect(roll.ui.getRoot(), sb);
		return sb.toString();
	}

	private static void collect(Group group, StringBuilder sb) {
		for (Actor actor : group.getChildren()) {
			// A hidden actor hides its children as well, so the walk does not descend into it.
			if (!actor.isVisible()) continue;
			// Each label text and each list item is followed by a newline.
			if (actor instanceof Label) sb.append(((Label) actor).getText()).append('\n');
			if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.List)
				for (String item : ((com.badlogic.gdx.scenes.scene2d.ui.List) actor).getItems()) sb.append(item).append('\n');
			if (actor instanceof Group) collect((Group) actor, sb);
		}
	}

	/** The visible actors of a type, in stage order. */
	public static <T extends Actor> List<T> visible(Roll roll, Class<T> type) {
		List<T> found = new ArrayList<T>();
		find(roll.ui.getRoot(), type, found);
		return found;
	}

	private static <T extends Actor> void find(Group group, Class<T> type, List<T> found) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible()) continue;
			// An actor that matches and is also a group is both collected and searched, so nested
			// matches come after their parent in the list.
			if (type.isInstance(actor)) found.add(type.cast(actor));
			if (actor instanceof Group) find((Group) actor, type, found);
		}
	}
}
