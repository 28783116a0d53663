/*
 * Sync-related preference keys kept in "systemPreferences" under their constant names. Renaming a
 * constant changes its stored key, so values saved under the old name would no longer be read.
 */
package de.meldalio.tpd.sbp.preference;

import de.meldalio.tpd.vvm.commons.preference.PreferenceKey;

public enum SyncPreferences implements PreferenceKey {

	GCM_SYNCHRONIZATION_START,

	@Deprecated
	LOGIN_REQUIRED,

	@Deprecated
	SYNC_STARTED,

	TOKEN_REFRESHED,

	GCM_VOICEMAIL_COUNT,

	GCM_FAX_COUNT,

	GCM_ECC_COUNT,

	SYNC_RETRIES_COUNT;

	@Override
	public String getKey() {
		return name();
	}

	@Override
	public String getPreferenceFile() {
		return "systemPreferences";
	}
}
