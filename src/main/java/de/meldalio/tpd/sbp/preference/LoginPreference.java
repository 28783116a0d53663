/*
 * Login preference keys kept in "systemPreferences"; each key string is the enum constant's name.
 */
package de.meldalio.tpd.sbp.preference;

import de.meldalio.tpd.vvm.commons.preference.PreferenceKey;

public enum LoginPreference implements PreferenceKey {

	USERNAME, LOGGED_IN;

	@Override
	public String getKey() {
		return name();
	}

	@Override
	public String getPreferenceFile() {
		return "systemPreferences";
	}
}
