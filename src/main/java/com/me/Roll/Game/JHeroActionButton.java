/*
 * Builds a Button whose style is made of texture pictures; the static pictureStyle helper also
 * serves the hero, monster, party and treasure buttons.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The hero's speciality or ultimate button. The down picture is also its disabled look.
 */
public class JHeroActionButton extends Button {

	public JHeroActionButton(Skin skin, Texture up, Texture down, Texture selected) {
		super(pictureStyle(skin.get(ButtonStyle.class), up, down, selected, down));
	}

	/**
	 * A copy of the given button style with the pictures drawn over the whole button. A null
	 * texture leaves that look empty.
	 */
	static ButtonStyle pictureStyle(ButtonStyle base, Texture up, Texture down, Texture selected, Texture disabled) {
		// Copying the base style leaves the skin's shared style untouched, so each button can
		// carry its own pictures.
		ButtonStyle style = new ButtonStyle(base);
		style.up = picture(up);
		style.down = picture(down);
		style.checked = picture(selected);
		style.disabled = picture(disabled);
		return style;
	}

	private static Drawable picture(Texture texture) {
		// Each texture becomes a TextureRegion that spans the whole texture.
		return texture == null ? null : new TextureRegionDrawable(new TextureRegion(texture));
	}
}
