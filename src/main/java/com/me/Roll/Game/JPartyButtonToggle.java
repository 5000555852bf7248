/*
 * Adds nothing to JPartyButton; the pictures and the null case come from its setter.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * A party die button of a selection dialog: each click toggles it.
 */
public class JPartyButtonToggle extends JPartyButton {

	public JPartyButtonToggle(PartyDice partyElement, Skin skin) {
		super(partyElement, skin);
	}
}
