package com.me.Roll.View;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base class for the renderers of the View.
 */
public abstract class Renderer {
	
	/** Sprite batch used by the renderer and its sub-classes */
	protected SpriteBatch spriteBatch;
		
	/**
	 * Nothing here creates spriteBatch, so a subclass must assign it before drawing with it.
	 */
	public abstract void render();
	
}
