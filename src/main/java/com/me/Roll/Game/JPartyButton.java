/*
 * Keeps the current PartyDice and rebuilds the style from its pictures on each set, using the down
 * picture for the disabled look as well.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * A button showing a party die; its pictures follow the die each time it is set.
 */
public class JPartyButton extends Button {

	private final Skin skin;
	private PartyDice partyElement;

	public JPartyButton(PartyDice partyElement, Skin skin) {
		super(skin);
		// Stored before setPartyElement, which reads it; a null die gets the skin's default
		// ButtonStyle.
		this.skin = skin;
		setPartyElement(partyElement);
	}

	public PartyDice getPartyElement() {
		return partyElement;
	}

	public void setPartyElement(PartyDice partyElement) {
		this.partyElement = partyElement;
		setStyle(partyElement == null ? skin.get(ButtonStyle.class) : JHeroActionButton.pictureStyle(skin.get(ButtonStyle.class),
				partyElement.getIconForCurrentRole(), partyElement.getIconForCurrentRoleDown(),
				partyElement.getIconForCurrentRoleSelected(), partyElement.getIconForCurrentRoleDown()));
	}
}
