package de.meldalio.tpd.sbp.gcm;

import static java.util.concurrent.TimeUnit.MINUTES;

import de.meldalio.tpd.sbp.preference.SyncPreferences;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Inject;

/**
 * Keeps the start time of a push-triggered sync in preferences: -1 means none recorded or reset,
 * -2 means finished, and any other value is a start timestamp in milliseconds.
 */
public class GcmNotificationUtils {

	@Inject
	PreferenceHelper preferenceHelper;

	private final long timeoutMillis;

	GcmNotificationUtils() {
		timeoutMillis = MINUTES.toMillis(10);
	}

	private void saveSyncStart(long timestamp) {
		preferenceHelper.put(SyncPreferences.GCM_SYNCHRONIZATION_START, timestamp);
	}

	private boolean isExpired(long start, long expirationPeriod) {
		return start + expirationPeriod < System.currentTimeMillis();
	}

	private long getSyncStart() {
		return preferenceHelper.get(SyncPreferences.GCM_SYNCHRONIZATION_START, -1L);
	}

	/**
	 * Check if a synchronization state is stored
	 *
	 * @return true unless the synchronization state was reset, false otherwise
	 */
	public boolean isStarted() {
		return getSyncStart() != -1L;
	}

	public void markStarted() {
		// Only the first call records a time; later calls keep it until reset. After markFinished
		// the stored -2 counts as started, so no new time is written.
		if (!isStarted()) {
			saveSyncStart(System.currentTimeMillis());
		}
	}

	public void reset() {
		saveSyncStart(-1L);
	}

	/**
	 * Checks whether the synchronization timeout is exceeded.
	 *
	 * @return true if timeout is exceeded
	 */
	public boolean isStale() {
		long syncStart = getSyncStart();
		// A finished value of -2 plus 600000 is far in the past, so after markFinished isStale
		// returns true.
		return isStarted() && isExpired(syncStart, timeoutMillis);
	}

	public void markFinished() {
		saveSyncStart(-2L);
	}
}
