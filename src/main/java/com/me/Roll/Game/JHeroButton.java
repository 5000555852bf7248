/*
 * Portrait button: the named skin style is copied and given the hero's icon, down and selected
 * pictures, with the down picture reused for the disabled look.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.me.Roll.Game.Hero.Hero;

/**
 * A button showing the hero's portrait.
 */
public class JHeroButton extends Button {

	public JHeroButton(Hero hero, Skin skin, String styleName) {
		super(JHeroActionButton.pictureStyle(skin.get(styleName, ButtonStyle.class), hero.getIcon(), hero.getIconDown(),
				hero.getIconSel(), hero.getIconDown()));
	}
}
