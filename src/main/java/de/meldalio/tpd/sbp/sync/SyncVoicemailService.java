/*
 * Android IntentService that turns sync requests into SyncVoicemailController runs on its worker
 * thread. The sync type travels as the intent's data URI holding the enum name. start adds a
 * fromUser extra, which makes handling reset the scheduler's retry count. For each intent,
 * handling checks login, gets a controller from the injected provider and runs startSync
 * synchronously. It then requests a widget update, and completes the wakeful intent in every case.
 */
package de.meldalio.tpd.sbp.sync;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.appwidget.SbpAppWidgetProvider;
import de.meldalio.tpd.sbp.auth.AbstractLoginController;
import de.meldalio.tpd.sbp.gcm.GcmBroadcastReceiver;

import javax.inject.Provider;

import timber.log.Timber;

public class SyncVoicemailService extends IntentService {

    SyncScheduler scheduler;

    AbstractLoginController loginController;

    Provider<SyncVoicemailController> controllerProvider;

    public SyncVoicemailService() {
        super("SyncVmService");
    }

    public static Intent createIntent(Context context, SyncType type) {
        Intent intent = new Intent(context, SyncVoicemailService.class);
        intent.setData(Uri.parse(type.name()));
        return intent;
    }

    /**
     * Without data, the type defaults to Everything. Data that names no SyncType makes valueOf
     * throw IllegalArgumentException, which still passes through the finally in onHandleIntent.
     */
    static SyncType getSyncType(Intent intent) {
        Uri data = intent.getData();
        return data != null ? SyncType.valueOf(data.toString()) : SyncType.Everything;
    }

    /**
     * Static and synchronized on the class, so concurrent callers build and send their intents one
     * at a time. The IntentService then handles the queued intents one after another.
     */
    public static synchronized void start(Context context, SyncType type) {
        Timber.i("!!!STARTING SERVICE!!! - Type: " + type + " from " + context);
        Intent intent = createIntent(context, type);
        intent.putExtra("fromUser", true);
        context.startService(intent);
    }

    private void handleSyncIntent(Intent intent) {

        if (intent.getBooleanExtra("fromUser", false)) {
            // requests started through start() reset the retry counter,
            // requests from alarms and others do not
            scheduler.resetRetryCount();
        }

        Timber.i("!!!!SYNC STARTED!!!!");

        // When the user is logged out, the sync is skipped.
        if (!loginController.isLoggedIn()) {
            Log.d("SyncVmService", "User is not logged in: stopping.");
        } else {
            SyncType syncType = getSyncType(intent);
            //start the sync here
            SyncVoicemailController controller = controllerProvider.get();
            controller.startSync(syncType);

            // update the widgets
            SbpAppWidgetProvider.requestUpdate(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.i("New Service created - Thread id: " + Thread.currentThread().getId());
        // Fields are injected here, before onHandleIntent can run for any intent.
        SbpInjector.from(this).syncComponent().injectSyncVoicemailService(this);
    }

    @Override
    public void onDestroy() {
        Timber.i("Destroying service " + this);
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            handleSyncIntent(intent);
        } finally {
            // Runs even when the sync throws, so every handled intent reaches the receiver's
            // completion call.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
