package de.meldalio.tpd.vvm.commons.preference;

import android.content.SharedPreferences;

/**
 * One string value in a preference file. A null value removes the entry.
 */
public class StringPreference {

	private final SharedPreferences preferences;
	private final String key;

	public StringPreference(SharedPreferences preferences, String key) {
		this.preferences = preferences;
		this.key = key;
	}

	public String get() {
		// Null when unset.
		return preferences.getString(key, null);
	}

	public boolean isSet() {
		// True for a stored value of any type, not only a string.
		return preferences.contains(key);
	}

	public void set(String value) {
		if (value == null) {
			// After set(null), isSet is false.
			preferences.edit().remove(key).apply();
		} else {
			preferences.edit().putString(key, value).apply();
		}
	}
}
