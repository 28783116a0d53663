/*
 * Registers the device with Google Cloud Messaging when Play Services are usable and no
 * registration id is stored yet, then saves the returned id in preferences. checkAndRegister is
 * the entry point: it checks Play Services and posts the blocking register call to the background
 * handler only when the stored id is null or empty. A successful registration also starts a
 * voicemail sync of type ConfigurationChanged. clearRegistration removes the id so the next
 * checkAndRegister registers again.
 */
package de.meldalio.tpd.sbp.gcm;

import android.app.Application;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import de.meldalio.tpd.sbp.Environment;
import de.meldalio.tpd.sbp.preference.GcmPreference;
import de.meldalio.tpd.sbp.sync.SyncType;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;
import de.meldalio.tpd.sbp.util.BackgroundTasksController;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Registers the device for GCM and stores the registration id
 */
public final class GcmRegistrationController {

	@Inject
	Application application;
	@Inject
	PreferenceHelper preferenceHelper;
	@Inject
	BackgroundTasksController backgroundTasksController;
	/**
	 * Sender id passed to gcmClient.register, taken from the environment's client id at
	 * construction.
	 */
	private final String senderId;
	private GoogleCloudMessaging gcmClient;

	public GcmRegistrationController(Application application, Environment environment) {
		senderId = environment.getClientId();
		gcmClient = GoogleCloudMessaging.getInstance(application);
	}

	private void saveRegistrationId(String regId) {
		preferenceHelper.put(GcmPreference.REGISTRATION_ID, regId);
	}

	private void registerInBackground() {
		backgroundTasksController.getHandler().post(new Runnable() {
			@Override
			public void run() {
				register();
			}
		});
	}

	@WorkerThread
	final void register() {
		try {
			// Blocking network call, hence the worker thread; on IOException nothing is saved, so
			// a later checkAndRegister tries again.
			String registrationId = gcmClient.register(senderId);
			SyncVoicemailService.start(application, SyncType.ConfigurationChanged);
			saveRegistrationId(registrationId);
		} catch (IOException e) {
			Timber.w("Error :" + e.getMessage());
		}
	}

	private String getRegistrationId() {
		return preferenceHelper.get(GcmPreference.REGISTRATION_ID, null);
	}

	/**
	 * Checks whether Google Play Services are available on the device.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(application);
		// Both failure branches only log the Play Services result code and report false.
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				Timber.i("Play services not initialized properly for GCM error code: " + resultCode);
			} else {
				Timber.i("This device is not supported for GCM: " + resultCode);
			}
			return false;
		}
		return true;
	}

	public void checkAndRegister() {
		if (checkPlayServices()) {
			// Fetches the client again after the Play Services check, replacing the one created in
			// the constructor.
			gcmClient = GoogleCloudMessaging.getInstance(application);
			if (TextUtils.isEmpty(getRegistrationId())) {
				registerInBackground();
			}
		} else {
			Timber.i("No valid Google Play Services APK found.");
		}
	}

	public void clearRegistration() {
		preferenceHelper.remove(GcmPreference.REGISTRATION_ID);
	}
}
