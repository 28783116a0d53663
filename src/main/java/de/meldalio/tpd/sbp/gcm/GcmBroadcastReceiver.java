/*
 * Handles an incoming GCM push. It injects its dependencies, stores the three counts carried in
 * the message extras, and records a sync start time. It then starts SyncVoicemailService under a
 * wake lock with the GcmInitiated sync type. Injection in onReceive has to run before
 * handleIntent, because both injected fields stay null until then.
 */
package de.meldalio.tpd.sbp.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.preference.SyncPreferences;
import de.meldalio.tpd.sbp.sync.SyncType;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Inject;

import timber.log.Timber;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Inject
	PreferenceHelper preferenceHelper;
	@Inject
	GcmNotificationUtils notificationUtils;

	/**
	 * Parses the three counts only when extras exist; a missing or non-numeric value is
	 * logged and no count is stored, but the sync still starts.
	 */
	private void handleIntent(Context context, Intent intent) {
		Timber.i("New GCM push notification received");

		if (intent.getExtras() != null) {
			try {
				int newVoicemails = Integer.parseInt(intent.getStringExtra("voicemails"));
				int newFaxes = Integer.parseInt(intent.getStringExtra("faxes"));
				int emptyCalls = Integer.parseInt(intent.getStringExtra("emptycalls"));

				preferenceHelper.put(SyncPreferences.GCM_VOICEMAIL_COUNT, newVoicemails);
				preferenceHelper.put(SyncPreferences.GCM_FAX_COUNT, newFaxes);
				preferenceHelper.put(SyncPreferences.GCM_ECC_COUNT, emptyCalls);

				Timber.d("New voicemails " + newVoicemails + " faxes: " + newFaxes + " emptyCalls: " + emptyCalls);
			} catch (NumberFormatException e) {
				Timber.w(e, "Push message counts missing or not numeric");
			}
		}

		// markStarted writes the current time only while the stored start equals the reset marker
		// -1, so a second push during a running sync keeps the earlier start time.
		notificationUtils.markStarted();
		Intent syncService = SyncVoicemailService.createIntent(context, SyncType.GcmInitiated);
		// startWakefulService keeps the device awake until the started service releases the wake
		// lock through completeWakefulIntent.
		startWakefulService(context, syncService);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Timber.d("GCM intent received " + intent);
		SbpInjector.from(context).syncComponent().injectGcmBroadcastReceiver(this);
		handleIntent(context, intent);
		// Reports success back to the sender when the broadcast is ordered.
		setResult(Activity.RESULT_OK, null, null);
	}
}
