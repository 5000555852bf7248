/*
 * Loads each sound from its file the first time it is played, keeps it in the cache for later
 * calls, and disposes a sound when the cache drops it or when dispose is called.
 */
package com.me.Roll.Services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.me.Roll.Services.LRUCache.CacheEntryRemovedListener;

/**
 * Plays the game's sound effects at the set volume, keeping the loaded sounds in an LRUCache.
 */
public class SoundManager implements CacheEntryRemovedListener<SoundManager.RollSound, Sound> {

	public static enum RollSound {
		CLICK("data/click.wav");

		private final String fileName;

		private RollSound(String fileName) {
			this.fileName = fileName;
		}

		public String getFileName() {
			return fileName;
		}
	}

	private float volume = 1f;
	private boolean enabled = true;
	private final LRUCache<RollSound, Sound> soundCache;

	public SoundManager() {
		soundCache = new LRUCache<RollSound, Sound>(10);
		// Registering itself means every entry the cache removes reaches notifyEntryRemoved and
		// gets disposed.
		soundCache.setEntryRemovedListener(this);
	}

	public void play(RollSound sound) {
		// While disabled, nothing is loaded or played.
		if (!enabled)
			return;
		Sound soundToPlay = soundCache.get(sound);
		if (soundToPlay == null) {
			soundToPlay = Gdx.audio.newSound(Gdx.files.internal(sound.getFileName()));
			soundCache.add(sound, soundToPlay);
		}
		// Sound.play takes a volume from 0 to 1.
		soundToPlay.play(volume);
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void notifyEntryRemoved(RollSound key, Sound value) {
		value.dispose();
	}

	public void dispose() {
		for (Sound sound : soundCache.retrieveAll()) {
			sound.dispose();
		}
	}
}
