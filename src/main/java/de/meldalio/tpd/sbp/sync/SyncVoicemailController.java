/*
 * Runs one voicemail synchronization pass over IMAP and then decides what follows. startSync opens
 * a store with the current access token and finds the special folders. It pushes pending commands
 * first, then syncs the Inbox, the Greetings folder or both, depending on the SyncType, and
 * releases the store and the IMAP controller in every case. The outcome is collected in a fresh
 * SynchronizationState, which onSyncEnd reads to report success or failure, settle
 * push-notification bookkeeping and have the scheduler cancel, retry or rerun. The persisted
 * TOKEN_REFRESHED flag links consecutive runs, so IMAP authentication failures cause at most one
 * immediate rerun before logout.
 */
package de.meldalio.tpd.sbp.sync;

import com.android.email.mail.AuthenticationFailedException;
import com.android.email.mail.Folder;
import com.android.email.mail.MessagingException;
import com.android.email.mail.store.ImapStore;

import de.meldalio.tpd.sbp.auth.OAuthException;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.gcm.GcmNotificationUtils;
import de.meldalio.tpd.sbp.phonebook.ContactsCacheUpdater;
import de.meldalio.tpd.sbp.preference.GcmPreference;
import de.meldalio.tpd.sbp.preference.SyncPreferences;
import de.meldalio.tpd.sbp.store.PendingCommandStore;
import de.meldalio.tpd.sbp.sync.imap.ImapController;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import java.io.IOException;
import java.util.Map;

import timber.log.Timber;

public class SyncVoicemailController {

    /**
     * Besides the registration id, this holds the persisted TOKEN_REFRESHED flag. startSync clears
     * it after a completed sync, and handleAuthFailure sets it after the first authentication
     * failure.
     */
    PreferenceHelper preferences;

    SyncAuthAdapter authAdapter;

    SyncLoginAdapter loginAdapter;

    ImapController imapController;

    VoicemailController voicemailController;

    SyncEventHandler eventHandler;

    SyncScheduler scheduler;

    GcmNotificationUtils gcmNotificationUtils;

    ImapStoreProvider imapStoreProvider;

    PendingCommandStore pendingCommandStore;

    ContactsCacheUpdater contactsCacheUpdater;

    SyncLogger logger;

    /**
     * Package-private and empty, so every field stays null until a members injector fills it.
     * Controllers obtained from SyncVoicemailController_Factory arrive already injected.
     */
    SyncVoicemailController() {
    }

    /**
     * Stores the Inbox result in state so that onSyncEnd can check hasFailed and hasDownloaded. A
     * contacts cache update is requested only when something was downloaded, and the returned
     * number is that same download count.
     */
    private int syncInbox(Map<String, Folder> folders, SynchronizationState state) throws MessagingException {

        Timber.d("Syncing Inbox ... ");

        Folder inbox = folders.get("Inbox");
        state.inboxResult = imapController.syncFolder(inbox);

        int downloaded = state.inboxResult.getDownloaded();
        if (state.inboxResult.hasDownloaded()) {
            contactsCacheUpdater.requestUpdate();
        }

        return downloaded;
    }

    /**
     * The token is cleared in both branches. On the first failure since the last completed sync,
     * the flag is set and state.refreshed makes onSyncEnd rerun immediately with a new token. A
     * second failure before any success logs the user out instead. Example: failure, rerun,
     * failure again gives exactly one rerun and then a logout.
     */
    private void handleAuthFailure(SynchronizationState state, AuthenticationFailedException e) {
        Timber.v(e, "IMAP authentication failed. Invalidating current access token.");
        authAdapter.clearToken();
        if (!preferences.getBoolean(SyncPreferences.TOKEN_REFRESHED)) {
            Timber.i("Will retry sync once with new token immediately!");
            preferences.putBoolean(SyncPreferences.TOKEN_REFRESHED, true);
            state.refreshed = true;
        } else {
            Timber.i("Already refreshed before (probably did not help). New login required!");
            handleLoginRequired();
        }
    }

    private void syncGreetings(Map<String, Folder> folders) throws MessagingException {
        Folder greetings = folders.get("Greetings");
        imapController.syncFolder(greetings);
    }

    /**
     * Returns true only when a non-null store had its connections closed.
     */
    private static boolean releaseStore(ImapStore store) {
        Timber.i("release store " + store);
        boolean terminated = false;
        if (store != null) {
            Timber.d("Closing all idle IMAP connections.");
            store.closeConnections();
            terminated = true;
        }
        return terminated;
    }

    /**
     * The command store is closed in finally, so it is released even when getAllCommands throws.
     */
    private boolean hasNoPendingCommands() {
        try {
            return pendingCommandStore.getAllCommands().isEmpty();
        } finally {
            pendingCommandStore.close();
        }
    }


    private void beginSync() {
        eventHandler.notifyStarted();
        logger.log("started");
    }

    private void handleLoginRequired() {
        loginAdapter.logout();
    }

    /**
     * The registration id falls back to null when none is stored. OAuth and IO errors from getting
     * the token propagate to the handlers in startSync.
     */
    ImapStore openStore() throws MessagingException, OAuthException, IOException {
        Timber.d("initializing the store.");
        return imapStoreProvider.getStore(authAdapter.getAccessToken(), preferences.getString(GcmPreference.REGISTRATION_ID, null));
    }

    void startSync(SyncType type) {

        // Declared outside the try so the finally block can release a store that was opened before
        // a later step threw.
        ImapStore store = null;

        Timber.d("Starting resync, type: " + type);
        // Listeners hear "started" even when the early exit below follows.
        beginSync();

        // a sync for pending commands only can stop early when nothing is waiting to be sent
        if (type == SyncType.InboxPending && hasNoPendingCommands()) {
            Timber.d("No pending commands, so do nothing");
            eventHandler.notifyFinished();
        } else {
            imapController.initEmail();
            // Created fresh for each run, so refreshed or completed flags never carry over from an
            // earlier sync.
            SynchronizationState state = new SynchronizationState();
            try {
                store = openStore();
                Timber.d("SyncVmService: " + this + " store: " + store);
                Map<String, Folder> folders = imapController.findSpecialFolders(store);
                // Every sync type that gets this far pushes pending commands before any folder
                // sync.
                imapController.syncPendingCommands(folders);

                switch (type) {
                    case Inbox:
                    case InboxPending:
                        syncInbox(folders, state);
                        break;
                    case Greetings:
                        syncGreetings(folders);
                        break;
                    case GcmInitiated:
                    case Everything:
                    case ConfigurationChanged:
                        syncInbox(folders, state);
                        syncGreetings(folders);
                        break;
                    // An unhandled type still reaches the success marking below, so it counts as a
                    // completed sync.
                    default:
                        Timber.w("Unhandled synchronization type: " + type);
                }

                // this request worked, so a token refresh is allowed again next time
                preferences.putBoolean(SyncPreferences.TOKEN_REFRESHED, false);
                state.syncCompleted = true;

            } catch (AuthenticationFailedException e) {
                logger.log("AuthenticationFailedException: " + e.getMessage());
                handleAuthFailure(state, e);
            } catch (MessagingException e) {
                logger.log("MessagingException: " + e.getMessage());
                Timber.v(e, "Caught resync exception (" + e.getExceptionType() + "). Will retry");
            } catch (IOException e) {
                logger.log("IOException: " + e.getMessage());
                Timber.v(e, "Caught resync IO exception. Will retry");
            } catch (OAuthException e) {
                logger.log("OAuthException: " + e.getMessage());
                Timber.v(e, "OAuthException. New login required!");
                handleLoginRequired();
            } finally {
                if (store != null) {
                    releaseStore(store);
                }
                imapController.release();
            }
            // Runs after the finally block, so the store is already released when follow-up
            // scheduling happens, including an immediate rerun.
            onSyncEnd(state, type);
        }
    }

    /**
     * Success requires both a completed run and an Inbox result that did not fail. For
     * Greetings-only syncs, that result is the default object created with the state.
     */
    void onSyncEnd(SynchronizationState state, SyncType type) {
        Timber.d("onSyncEnd " + state + " " + type);
        if (state.syncCompleted && !state.inboxResult.hasFailed()) {
            logger.log("successful");
            eventHandler.notifyFinished();
            scheduler.cancelScheduled(type);
            boolean gcmPending = gcmNotificationUtils.isStarted();
            boolean areDownloaded = state.inboxResult.hasDownloaded();

            Timber.d("gcm pending: " + gcmPending + " areDownloaded: " + areDownloaded);

            // When a push notification is pending and messages were downloaded, the notification
            // is dismissed and the tracker is reset. With no messages yet, the tracker is reset if
            // it is stale; otherwise a retry of the same type is scheduled.
            if (gcmPending) {
                if (areDownloaded) { // gcm is pending and messages were downloaded
                    eventHandler.dismissNotification();
                    gcmNotificationUtils.reset();
                } else if (gcmNotificationUtils.isStale()) {
                    gcmNotificationUtils.reset(); // waited too long without new messages
                    Timber.d("gcm timed out, no messages, but no errors. Retries stopped");
                } else {
                    scheduler.scheduleRetry(type);
                    Timber.d("gcm pending and still no messages. Will retry");
                }

            }
        } else {
            // Only handleAuthFailure sets this. In that case the same type reruns at once and
            // notifyFailed is skipped.
            if (state.refreshed) {
                scheduler.runImmediately(type);
            } else {
                // When logged out, a pending push is marked finished and no retry is scheduled.
                // Otherwise the failure report is followed by a scheduled retry of the same type.
                boolean loginRequired = loginAdapter.isLoggedOut();
                Timber.d("loginRequired: " + loginRequired);
                if (loginRequired && gcmNotificationUtils.isStarted()) {
                    gcmNotificationUtils.markFinished();
                }

                logger.log("failure loginRequired: " + loginRequired);
                eventHandler.notifyFailed();
                if (!loginRequired) {
                    scheduler.scheduleRetry(type);
                }
            }
        }
    }

    /**
     * Outcome of one run, passed from startSync to onSyncEnd. inboxResult starts as an empty
     * result and is replaced only when the Inbox is synced.
     */
    static class SynchronizationState {
        boolean syncCompleted = false;
        boolean refreshed = false;
        ImapController.MessagesDownloadResult inboxResult = new ImapController.MessagesDownloadResult();

        @Override
        public String toString() {
            return "SynchronizationState{" +
                    "syncCompleted=" + syncCompleted +
                    ", refreshed=" + refreshed +
                    ", inboxResult=" + inboxResult +
                    '}';
        }
    }
}
