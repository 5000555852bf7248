/*
 * Adds no fields or methods; the pictures and the clearing on null all come from JTreasureButton.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.me.Roll.Game.Treasure.Treasure;

/**
 * A treasure button of a selection dialog: each click toggles it.
 */
public class JTreasureButtonToggle extends JTreasureButton {

	public JTreasureButtonToggle(Treasure treasureElement, Skin skin) {
		super(treasureElement, skin);
	}
}
