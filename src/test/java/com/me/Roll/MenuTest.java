/*
 * Exercises the main menu and its dialogs from a fresh start: escape and back keys, the Hall of
 * Heroes tabs, credits, saved options, the help slides, exit and the link button. Menu buttons are
 * hit at fixed stage points along y 84. Results are read from the flags set by GameTestSupport's
 * host and net proxies, from visible label text, and from the PreferencesManager. The options test
 * forgets the preference cache between two startGame calls, so the second game reads what the
 * first one saved.
 */
package com.me.Roll;

import static com.me.Roll.GameTestSupport.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.me.Roll.Game.MemberEnums.GameState;
import com.me.Roll.Game.RankingScore;
import com.me.Roll.View.CreditsDialog;
import com.me.Roll.View.HallOfHeroes;
import com.me.Roll.View.InstructionsDialog;
import com.me.Roll.View.OkayCancelDialog;
import com.me.Roll.View.SettingsDialog;

import org.junit.Test;

public class MenuTest {

	@Test
	public void escapeAsksThenQuitsFromTheMenu() {
		Roll roll = startGame();
		// The key goes straight to the stage and two frames let the confirmation appear; exit is
		// only requested after its first button is pressed.
		roll.ui.keyDown(Keys.ESCAPE);
		render(roll, 2);
		assertTrue(visibleText(roll).contains(GameStrings.strExitButton_Roll));
		assertFalse(exitRequested);
		press(roll, OkayCancelDialog.class, 0);
		assertTrue(exitRequested);
	}

	@Test
	public void escapeFromTheDungeonReturnsToTheMenu() {
		Roll roll = startGame();
		beginDelve(roll, 0, 0);
		// BACK in the dungeon asks for the same confirmation. Confirming returns to MENU without
		// exiting, and the version text shows the menu is drawn again.
		roll.ui.keyDown(Keys.BACK);
		render(roll, 2);
		press(roll, OkayCancelDialog.class, 0);
		assertEquals(GameState.MENU, Roll.currentGameState);
		assertFalse(exitRequested);
		assertTrue(visibleText(roll).contains(GameStrings.strGameVersion));
	}

	@Test
	public void hallOfHeroesShowsOneDifficultyAtATime() {
		Roll roll = startGame();
		// A hard-difficulty score is added before the hall opens, so it must appear only on the
		// hard tab.
		roll.getRankingoVector2().add(new RankingScore("Hard Hero", Roll.eval_FateIsUnfair, 9, 77, null));
		tap(roll, 208, 84);
		HallOfHeroes hall = last(roll, HallOfHeroes.class);
		String easy = visibleText(roll);
		assertTrue(easy, easy.contains("Champion at dungeon level 5 with a score of 20"));
		assertFalse(easy.contains("Hard Hero"));
		// Button 2 shows the hard list, button 1 a list without that score, and button 3 closes
		// the hall.
		press(roll, HallOfHeroes.class, 2);
		assertTrue(visibleText(roll).contains("Hard Hero at dungeon level 9 with a score of 77"));
		press(roll, HallOfHeroes.class, 1);
		assertFalse(visibleText(roll).contains("Hard Hero"));
		press(roll, HallOfHeroes.class, 3);
		assertFalse(hall.isVisible());
	}

	@Test
	public void creditsShowTheParagraphsAndOkCloses() {
		Roll roll = startGame();
		tap(roll, 336, 84);
		CreditsDialog credits = last(roll, CreditsDialog.class);
		assertTrue(visibleText(roll).contains(GameStrings.strCreditsParagraph1.trim()));
		java.util.List<com.badlogic.gdx.scenes.scene2d.ui.Button> buttons = buttons(credits);
		// The credits close on their last button.
		tap(roll, buttons.get(buttons.size() - 1));
		assertFalse(credits.isVisible());
	}

	@Test
	public void optionsAreSavedAndInForceAfterARestart() {
		forgetPreferences();
		Roll roll = startGame();
		tap(roll, 464, 84);
		SettingsDialog options = last(roll, SettingsDialog.class);
		java.util.List<CheckBox> boxes = visible(roll, CheckBox.class);
		Slider volume = first(roll, Slider.class);
		// A tap at half the slider's width sets the effect volume to 50%.
		tap(roll, volume, volume.getWidth() * 0.5f, volume.getHeight() / 2);
		assertTrue(visibleText(roll), visibleText(roll).contains("Effect Volume: 50%"));
		// Going by the asserts, checkbox 0 turns help messages off and checkbox 1 turns sound off.
		tap(roll, boxes.get(0));
		tap(roll, boxes.get(1));
		assertFalse(roll.getPreferencesManager().isHelpMessagesEnabled());
		assertFalse(roll.getPreferencesManager().isSoundEnabled());
		roll.getRankingoVector2().add(new RankingScore("Cleared Hero", Roll.eval_GoEasyOnMe, 1, 1, null));
		// The options dialog's last button clears the ranking list, including the score just
		// added, leaving zero entries.
		tap(roll, buttons(options).get(buttons(options).size() - 1));
		assertEquals(0, roll.getRankingoVector2().size());

		forgetPreferences();
		// After the cache is dropped, the new game reads back help off and volume 0.5, and the
		// cleared score does not return.
		Roll restarted = startGame();
		assertFalse(restarted.getPreferencesManager().isHelpMessagesEnabled());
		assertEquals(0.5f, restarted.getPreferencesManager().getVolume(), 0.001f);
		for (RankingScore score : restarted.getRankingoVector2())
			assertNotEquals("Cleared Hero", score.toString().substring(0, 12));
		int before = soundsPlayed;
		tap(restarted, 464, 84);
		// With sound off, the menu tap plays nothing.
		assertEquals("effects off: the menu tap is silent", before, soundsPlayed);
		// Sound goes back on before help, so the checkbox tap that follows plays an effect. Help
		// is turned off again before closing, so the dungeon's help label stays hidden.
		tap(restarted, visible(restarted, CheckBox.class).get(1));
		tap(restarted, visible(restarted, CheckBox.class).get(0));
		assertTrue(soundsPlayed > before);
		assertTrue(restarted.getPreferencesManager().isHelpMessagesEnabled());
		tap(restarted, visible(restarted, CheckBox.class).get(0));
		press(restarted, SettingsDialog.class, com.me.Roll.View.RenderObjects.NEXT_LEVEL_OKAY_REGION);
		beginDelve(restarted, 0, 0);
		assertFalse("help messages off hide the dungeon's help line", restarted.dungeon.labelHelpInfomation.isVisible());
	}

	@Test
	public void howToPlayHasSevenTabsOfSlides() {
		Roll roll = startGame();
		tap(roll, 592, 84);
		InstructionsDialog help = last(roll, InstructionsDialog.class);
		java.util.List<com.badlogic.gdx.scenes.scene2d.ui.Button> buttons = buttons(help);
		// Ten visible buttons; from the taps below, 4 switches the tab, 7 goes to the next slide,
		// 8 to the previous slide, and 9 closes.
		assertEquals(10, buttons.size());
		String first = visibleText(roll);
		assertTrue(first, first.contains("1/4"));
		tap(roll, buttons.get(7));
		assertTrue(visibleText(roll).contains("2/4"));
		tap(roll, buttons.get(8));
		assertTrue(visibleText(roll).contains("1/4"));
		tap(roll, buttons.get(4));
		assertNotEquals(first, visibleText(roll));
		tap(roll, buttons.get(9));
		assertFalse(help.isVisible());
	}

	@Test
	public void exitAsksThenEnds() {
		Roll roll = startGame();
		tap(roll, 720, 84);
		assertFalse(exitRequested);
		press(roll, OkayCancelDialog.class, 0);
		assertTrue(exitRequested);
	}

	@Test
	public void whatsNewHandsTheStoreAddressToTheBrowser() {
		Roll roll = startGame();
		tap(roll, 47, 398);
		// The link button's address must reach Net.openURI through the net proxy.
		assertEquals("https://play.google.com/store/apps/details?id=com.me.Roll", openedURI);
	}
}
