package de.meldalio.tpd.vvm.commons.preference;

/**
 * A preference key given by name, stored in the "default" preference file.
 */
public class DefaultPreferencesKey implements PreferenceKey {

	private final String key;

	public DefaultPreferencesKey(String key) {
		this.key = key;
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public String getPreferenceFile() {
		// A file literally named "default", not the app's default preference file.
		return "default";
	}
}
