/*
 * Keeps the current Treasure and rebuilds the style from its icon, down and selected pictures on
 * every set; the down picture also serves as the disabled look.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.me.Roll.Game.Treasure.Treasure;

/**
 * A button showing a treasure; its pictures follow the treasure each time it is set, and a null
 * treasure clears it.
 */
public class JTreasureButton extends Button {

	private final Skin skin;
	private Treasure treasureElement;

	public JTreasureButton(Treasure treasureElement, Skin skin) {
		super(skin);
		// Must be assigned before setTreasureElement, which reads the skin to build the style,
		// including the default style used for null.
		this.skin = skin;
		setTreasureElement(treasureElement);
	}

	public Treasure getTreasureElement() {
		return treasureElement;
	}

	public void setTreasureElement(Treasure treasureElement) {
		this.treasureElement = treasureElement;
		setStyle(treasureElement == null ? skin.get(ButtonStyle.class) : JHeroActionButton.pictureStyle(skin.get(ButtonStyle.class),
				treasureElement.getIconForCurrentRole(), treasureElement.getIconForCurrentRoleDown(),
				treasureElement.getIconForCurrentRoleSelected(), treasureElement.getIconForCurrentRoleDown()));
	}
}
