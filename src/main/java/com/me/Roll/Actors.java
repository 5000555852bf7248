/*
 * Shows short messages as fading, non-movable windows stacked down from the top of the screen. Two
 * static counters record how many toasts of each height are on the stage, and every new toast is
 * placed below the total height they add up to. Each method bumps its counter before positioning,
 * so the new window's own height is included. The final action in each fade sequence removes the
 * window and lowers the same counter, so a toast counts only while it is on the stage.
 */
package com.me.Roll;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.me.Roll.Game.Treasure.Treasure;

public class Actors {
	
	/**
	 * Incremented by topToast and decremented by that toast's last action, after its window is
	 * removed.
	 */
	public static int numToastsVisible = 0; // this applies to the top toasts only
	/**
	 * Counts the 75-pixel windows, both from bossToast and from treasureToast, which share this
	 * counter.
	 */
	public static int numBossToastsVisible = 0;
	
	
	public static Actor topToast(final Stage stage, String message, float duration, Skin skin) {
		final Window window = new Window("", skin);
				
		// Done before positioning so that getHeightOfVisibleToasts includes this toast's own 45
		// pixels.
		numToastsVisible++;
		
		window.setMovable(false);
		window.defaults().spaceBottom(5f);
		
		Label roll_Label = new Label(message, skin);
		
		roll_Label.setColor(Roll.ROLL_TEXT_COLOR);
		roll_Label.setAlignment(Align.left);
		roll_Label.setWrap(true);	
		
		window.row().fillX().expandX();

		window.add(roll_Label).fillX().padLeft(10);
	
		window.setSize(700,45);	
		
		// Stage y is the bottom edge, so subtracting the stacked height puts this toast just under
		// those already shown: the first toast goes at screen height minus 45, touching the top,
		// and a second shown while it is visible goes at height minus 90.
		window.setPosition(window.getX(), Gdx.graphics.getHeight() - getHeightOfVisibleToasts());

		// Visible for 0.75 + 1.25 + 0.75 = 2.75 seconds; the custom action returns true, so it
		// runs once and ends the sequence.
		window.addAction(sequence(fadeIn(.75f), delay(1.25f), fadeOut(.75f), new Action(){
			@Override public boolean act (float delta) { 
				window.remove(); 
				numToastsVisible--;
				return true;
			} 
		}));
		
		stage.addActor(window);
		
		return window;
		
	}

	/**
	 * Example: one boss toast and two top toasts give 1*75 + 2*45 = 165 pixels.
	 */
	private static int getHeightOfVisibleToasts() {
		
		int normalToastHeight = 45, bossToastHeight = 75;
		
		return (numBossToastsVisible * bossToastHeight) + (numToastsVisible * normalToastHeight);

	}

	/**
	 * Works like topToast but uses a 75-pixel window that stays for 0.75 + 5.5 + 0.75 = 7 seconds.
	 */
	public static Actor bossToast(final Stage stage, String message, float duration, Skin skin) {
		
		final Window window = new Window("", skin);
	    	
		numBossToastsVisible++;
		
		window.setMovable(false);
		window.defaults().spaceBottom(5f);
	
		Label roll_Label = new Label(message, skin);
		
		roll_Label.setColor(Roll.ROLL_TEXT_COLOR);
		roll_Label.setAlignment(Align.left);
		roll_Label.setWrap(true);	
		
		window.row().fillX().expandX();

		window.add(roll_Label).fillX().padLeft(10);
		
	
		window.setSize(700,75);
		
		window.setPosition(window.getX(), Gdx.graphics.getHeight() - getHeightOfVisibleToasts());

		window.addAction(sequence(fadeIn(.75f), delay(5.5f), fadeOut(.75f), new Action(){
			@Override public boolean act (float delta) { 
				window.remove(); 
				numBossToastsVisible--;
				return true;
			} 
		}));		
		
		stage.addActor(window);
		
		return window;
		
	}

	
	/**
	 * Builds the same 75-pixel, 7-second window as bossToast and counts it in the boss counter.
	 */
	public static Actor treasureToast(final Stage stage, String message, Treasure treaseToAdd, Skin skin) {
		
		final Window window = new Window("", skin);
	    	
		numBossToastsVisible++;
		
		window.setMovable(false);
		window.defaults().spaceBottom(5f);
	
		Label Roll_Label = new Label(message, skin);
		
		Roll_Label.setColor(Roll.ROLL_TEXT_COLOR);
		Roll_Label.setAlignment(Align.left);
		Roll_Label.setWrap(true);	
		
		window.row().fillX().expandX();

		window.add(Roll_Label).fillX().padLeft(10);
		
	
		window.setSize(700,75);
		
		window.setPosition(window.getX(), Gdx.graphics.getHeight() - getHeightOfVisibleToasts());

		window.addAction(sequence(fadeIn(.75f), delay(5.5f), fadeOut(.75f), new Action(){
			@Override public boolean act (float delta) { 
				window.remove(); 
				numBossToastsVisible--;
				return true;
			} 
		}));		
		
		stage.addActor(window);
		
		return window;
		
	}
	
}
