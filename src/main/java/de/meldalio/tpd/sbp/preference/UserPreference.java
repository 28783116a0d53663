/*
 * User setting keys kept in "userPreferences", each stored under its enum constant name.
 */
package de.meldalio.tpd.sbp.preference;

import de.meldalio.tpd.vvm.commons.preference.PreferenceKey;

public enum UserPreference implements PreferenceKey {
	TAGGING_ENABLED;

	@Override
	public String getKey() {
		return name();
	}

	@Override
	public String getPreferenceFile() {
		return "userPreferences";
	}
}
