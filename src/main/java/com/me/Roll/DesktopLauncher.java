/*
 * Desktop entry point: fills an LWJGL configuration with the app name and an 800 by 480 window,
 * then starts a new Roll in it.
 */
package com.me.Roll;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = Roll.getAppName();
		config.width = 800;
		config.height = 480;
		config.useGL20 = false;
		new LwjglApplication(new Roll(), config);
	}
}
