package de.meldalio.tpd.vvm.commons.preference;

/**
 * A stored preference: its key and the name of the preference file that holds it.
 */
public interface PreferenceKey {

	String getKey();

	/**
	 * Name passed to getSharedPreferences; equal keys in different files do not clash.
	 */
	String getPreferenceFile();
}
