/*
 * Loads the hall-of-heroes profile once and caches it, storing it as Base64-encoded JSON in an
 * external file. A missing or unreadable file is replaced by a fresh profile, which is written out
 * at once.
 */
package com.me.Roll;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.me.Roll.Game.HallOfHeroes;

public class ProfileService {
	
		private static final String PROFILE_DATA_FILE = ".Roll/profile-v1.json";
		
		private HallOfHeroes profile;
		
		/**
		 * Returns the cached object on later calls, so the file is read at most once per instance.
		 */
		public HallOfHeroes retrieveProfile(){
			if (this.profile != null) {
				return this.profile;
			}
			final FileHandle profileDataFile = Gdx.files.external(PROFILE_DATA_FILE);
			final Json serDe = new Json();
			if (profileDataFile.exists()) {
				try {
					this.profile = serDe.fromJson(HallOfHeroes.class, Base64Coder.decodeString(profileDataFile.readString()));
				} catch (Exception exception) {
					this.profile = new HallOfHeroes();
					this.persist(this.profile);
				}
			} else {
				this.profile = new HallOfHeroes();
				this.persist(this.profile);
			}
			return this.profile;
		}
		
		protected void persist(HallOfHeroes profile) {
			final Json serDe = new Json();
			final FileHandle profileDataFile = Gdx.files.external(PROFILE_DATA_FILE);
			profileDataFile.writeString(Base64Coder.encodeString(serDe.toJson(profile)), false);
		}
		
		/**
		 * Does nothing until retrieveProfile has loaded a profile.
		 */
		public void persist() {
			if (profile != null) {
				persist(profile);
			}
		}
}
