/*
 * Opens, on each call, the SharedPreferences file that a PreferenceKey names, in MODE_PRIVATE on
 * the Application, and reads or writes that key's entry there. The typed getters and putters do
 * the work; the get and put overloads forward to them by parameter type. getStringPreference hands
 * out a StringPreference bound to the same file and key.
 */
package de.meldalio.tpd.vvm.commons.preference;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in the private preference file each key names.
 */
public class PreferenceHelper {

	private final Application application;

	public PreferenceHelper(Application application) {
		this.application = application;
	}

	private SharedPreferences preferences(PreferenceKey key) {
		// The file is looked up on every call, so keys that name different files can share one
		// helper.
		return application.getSharedPreferences(key.getPreferenceFile(), Context.MODE_PRIVATE);
	}

	public boolean getBoolean(PreferenceKey key) {
		// There is no default parameter, so a missing entry reads as false.
		return preferences(key).getBoolean(key.getKey(), false);
	}

	public int getInt(PreferenceKey key, int defaultValue) {
		return preferences(key).getInt(key.getKey(), defaultValue);
	}

	public long getLong(PreferenceKey key, long defaultValue) {
		return preferences(key).getLong(key.getKey(), defaultValue);
	}

	public String getString(PreferenceKey key, String defaultValue) {
		return preferences(key).getString(key.getKey(), defaultValue);
	}

	public void putBoolean(PreferenceKey key, boolean value) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// read right afterwards sees the new value, but the write cannot report a failure.
		preferences(key).edit().putBoolean(key.getKey(), value).apply();
	}

	public void putInt(PreferenceKey key, int value) {
		preferences(key).edit().putInt(key.getKey(), value).apply();
	}

	public void putLong(PreferenceKey key, long value) {
		preferences(key).edit().putLong(key.getKey(), value).apply();
	}

	public void putString(PreferenceKey key, String value) {
		preferences(key).edit().putString(key.getKey(), value).apply();
	}

	public long get(PreferenceKey key, long defaultValue) {
		return getLong(key, defaultValue);
	}

	public String get(PreferenceKey key, String defaultValue) {
		return getString(key, defaultValue);
	}

	public void put(PreferenceKey key, boolean value) {
		putBoolean(key, value);
	}

	public void put(PreferenceKey key, int value) {
		putInt(key, value);
	}

	public void put(PreferenceKey key, long value) {
		putLong(key, value);
	}

	public void put(PreferenceKey key, String value) {
		putString(key, value);
	}

	public void remove(PreferenceKey key) {
		// Removing a key that is not stored changes nothing.
		preferences(key).edit().remove(key.getKey()).apply();
	}

	public StringPreference getStringPreference(PreferenceKey key) {
		return new StringPreference(preferences(key), key.getKey());
	}
}
