/*
 * Adds no state or behavior of its own; the pictures and the null handling all come from
 * JMonsterButton.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * A monster die button of a selection dialog: each click toggles it.
 */
public class JMonsterButtonToggle extends JMonsterButton {

	public JMonsterButtonToggle(MonsterDice monsterElement, Skin skin) {
		super(monsterElement, skin);
	}
}
