/*
 * Posts SyncEvent values to an Otto bus when a sync starts, fails or finishes. On failure it first
 * checks whether the GCM notification state is stale. If it is, it shows the count notification
 * and resets that state, then posts FAILED. dismissNotification shows the voicemail notification
 * only when the inbox is reported unregistered. Members injection sets all four collaborator
 * fields.
 */
package de.meldalio.tpd.sbp.sync;

import android.app.Application;

import com.squareup.otto.Bus;

import de.meldalio.tpd.sbp.gcm.GcmNotificationUtils;
import de.meldalio.tpd.sbp.notification.NotificationController;

import timber.log.Timber;

/**
 * Sends proper sync events on the event-bus.
 * In case of failures, it sends the corresponding event and it also updates stale notifications.
 */
public class SyncEventHandler
{
    Application application;
    Bus bus;
    GcmNotificationUtils gcmNotificationUtils;
    NotificationController notificationController;

    SyncEventHandler()
    {
    }

    private void postSyncEvent(SyncEvent event)
    {
        Timber.d("postSyncEvent: " + event);
        bus.post(event);
    }

    private void clearNotifications()
    {
        // When the state is not stale, nothing is shown or reset.
        if (gcmNotificationUtils.isStale())
        {
            notificationController.showCountNotification();
            gcmNotificationUtils.reset();
        }
    }

    public void notifyStarted()
    {
        postSyncEvent(SyncEvent.STARTED);
    }

    public void notifyFailed()
    {
        // Runs before the post, so notification state is already refreshed when FAILED goes out.
        clearNotifications();
        postSyncEvent(SyncEvent.FAILED);
    }

    public void notifyFinished()
    {
        postSyncEvent(SyncEvent.FINISHED);
    }

    public void dismissNotification()
    {
        if (notificationController.isInboxUnregistered())
        {
            notificationController.showVoicemailNotification();
        }
    }
}
