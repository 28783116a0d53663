/*
 * Front for posting and clearing the app's notification. It takes finished notifications from
 * NotificationFactory and posts each one under id 0 through NotificationHelper. As a result a new
 * notification replaces the one shown, and cancelNotification removes whichever is current. It
 * also tracks at most one registered InboxFragment, which callers can query through
 * isInboxUnregistered.
 */
package de.meldalio.tpd.sbp.notification;

import android.app.Application;
import android.app.Notification;

import de.meldalio.tpd.sbp.ui.inbox.InboxFragment;

public class NotificationController {

    /**
     * Compared by reference; null means no inbox is registered.
     */
    private InboxFragment inboxFragment;

    Application application;
    NotificationFactory notificationFactory;

    NotificationController() {
    }

    public void showVoicemailNotification() {
        Notification notification = notificationFactory.createVoicemailNotification();
        showNotification(notification);
    }

    public void showNotification(Notification notification) {
        // Every notification uses the fixed id 0, so the voicemail and count notifications
        // overwrite each other instead of stacking.
        NotificationHelper.notify(application, 0, notification);
    }

    public void registerInbox(InboxFragment inboxFragment) {
        // Replaces any earlier registration without a check.
        this.inboxFragment = inboxFragment;
    }

    public void showCountNotification() {
        Notification countNotification = notificationFactory.createCountNotification();
        showNotification(countNotification);
    }

    public void unregisterInbox(InboxFragment inboxFragment) {
        // Reference comparison: passing any fragment other than the current one throws, including
        // when nothing is registered (null vs. the argument).
        if (this.inboxFragment != inboxFragment) {
            throw new IllegalStateException("This inbox is not registered! " + this.inboxFragment + " " + inboxFragment);
        }
        this.inboxFragment = null;
    }

    /**
     * Collapses the status bar (if there is one).
     */
    public void collapseStatusBar() {
        NotificationHelper.setStatusBarExpanded(application, false);
    }

    /**
     * Cancels the notification shown under id 0.
     */
    public void cancelNotification() {
        NotificationHelper.cancel(application, 0);
    }

    public boolean isInboxUnregistered() {
        return inboxFragment == null;
    }
}
