/*
 * Reuses JMonsterButton and changes only which texture stands for the disabled state.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * A boss token in the dungeon. It is display only and always disabled, so its disabled look is the
 * plain boss picture.
 */
public class JDragonButton extends JMonsterButton {

	public JDragonButton(MonsterDice monsterElement, Skin skin) {
		super(monsterElement, skin);
	}

	/**
	 * Called from the superclass constructor through setMonsterElement, so it must not depend on
	 * fields of this class.
	 */
	@Override
	Texture disabledPicture(MonsterDice monsterElement) {
		return monsterElement.getIconForCurrentRole();
	}
}
