/*
 * Keeps the current MonsterDice and rebuilds the button style from its pictures whenever a die is
 * set, falling back to the skin's default style for null.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * A button showing a monster die; its pictures follow the die each time it is set.
 */
public class JMonsterButton extends Button {

	private final Skin skin;
	private MonsterDice monsterElement;

	public JMonsterButton(MonsterDice monsterElement, Skin skin) {
		super(skin);
		// The skin must be stored before setMonsterElement runs, because that method reads it.
		this.skin = skin;
		setMonsterElement(monsterElement);
	}

	public MonsterDice getMonsterElement() {
		return monsterElement;
	}

	public void setMonsterElement(MonsterDice monsterElement) {
		this.monsterElement = monsterElement;
		setStyle(monsterElement == null ? skin.get(ButtonStyle.class) : JHeroActionButton.pictureStyle(skin.get(ButtonStyle.class),
				monsterElement.getIconForCurrentRole(), monsterElement.getIconForCurrentRoleDown(),
				monsterElement.getIconForCurrentRoleSelected(), disabledPicture(monsterElement)));
	}

	/**
	 * Package-private hook for the disabled picture; the default is the down picture, and
	 * JDragonButton overrides it.
	 */
	Texture disabledPicture(MonsterDice monsterElement) {
		return monsterElement.getIconForCurrentRoleDown();
	}
}
