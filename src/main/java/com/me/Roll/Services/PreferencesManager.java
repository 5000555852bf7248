/*
 * Each getter reads one key from the Preferences store named Roll, with a default when the key is
 * missing, and each setter writes the key and flushes at once.
 */
package com.me.Roll.Services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's settings, kept in libGDX Preferences and written at each change.
 */
public class PreferencesManager {

	private static final String PREFS_NAME = "Roll";
	private static final String PREF_HELP_MESSAGES = "helpMessages.enabled";
	private static final String PREF_SOUND_ENABLED = "sound.enabled";
	private static final String PREF_VOLUME = "sound.volume";

	private Preferences getPrefs() {
		// Looked up anew on every call, so Gdx.app must already be set, which means the libGDX
		// application is running.
		return Gdx.app.getPreferences(PREFS_NAME);
	}

	public boolean isHelpMessagesEnabled() {
		// With no stored value, help and sound default to on and the volume to 1f.
		return getPrefs().getBoolean(PREF_HELP_MESSAGES, true);
	}

	public void setHelpMessagesEnabled(boolean enabled) {
		Preferences prefs = getPrefs();
		prefs.putBoolean(PREF_HELP_MESSAGES, enabled);
		prefs.flush();
	}

	public boolean isSoundEnabled() {
		return getPrefs().getBoolean(PREF_SOUND_ENABLED, true);
	}

	public void setSoundEnabled(boolean enabled) {
		Preferences prefs = getPrefs();
		prefs.putBoolean(PREF_SOUND_ENABLED, enabled);
		prefs.flush();
	}

	public float getVolume() {
		return getPrefs().getFloat(PREF_VOLUME, 1f);
	}

	public void setVolume(float volume) {
		Preferences prefs = getPrefs();
		prefs.putFloat(PREF_VOLUME, volume);
		prefs.flush();
	}
}
