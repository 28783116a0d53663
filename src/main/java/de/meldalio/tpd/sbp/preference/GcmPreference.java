/*
 * Single preference key kept in "systemPreferences", stored under its enum constant name.
 */
package de.meldalio.tpd.sbp.preference;

import de.meldalio.tpd.vvm.commons.preference.PreferenceKey;

public enum GcmPreference implements PreferenceKey{

	REGISTRATION_ID;

	@Override
	public String getKey() {
		return name();
	}

	@Override
	public String getPreferenceFile() {
		return "systemPreferences";
	}
}
