/*
 * Preference keys kept in the "default" preference file, each stored under its enum constant name.
 */
package de.meldalio.tpd.sbp.preference;

import de.meldalio.tpd.vvm.commons.preference.PreferenceKey;

public enum DefaultPreference implements PreferenceKey {

	TUTORIAL_SHOWN, KEY_VERSION_CODE,
	DISABLE_SURVEY_UNTIL;

	@Override
	public String getKey() {
		return name();
	}

	@Override
	public String getPreferenceFile() {
		return "default";
	}
}
