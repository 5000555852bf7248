/*
 * Starts a game and checks that it opens on the main menu, showing the version string and exactly
 * seven visible image buttons.
 */
package com.me.Roll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.me.Roll.Game.MemberEnums.GameState;

import org.junit.Test;

public class StartTest {

	@Test
	public void startOpensTheMainMenuWithVersionAndSevenButtons() {
		Roll roll = GameTestSupport.startGame();
		assertEquals(GameState.MENU, Roll.currentGameState);
		assertTrue(GameTestSupport.visibleText(roll).contains(GameStrings.strGameVersion));
		assertEquals(7, GameTestSupport.visible(roll, ImageButton.class).size());
	}
}
