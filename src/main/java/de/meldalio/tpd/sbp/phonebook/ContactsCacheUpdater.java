/*
 * Keeps ContactsCache in step with the phonebook by re-resolving every sender row returned by
 * VoicemailProvider.DISTINCT_URI whenever device contacts change. startMonitoring registers
 * PhonebookContentObserver on the contacts URI from the main thread. Its onChange calls
 * requestUpdate, which posts queryContacts to the background handler, and queryContacts feeds each
 * sender to cacheContact. The injected fields must be set before requestUpdate runs, because it
 * uses the injected backgroundTasksController rather than the constructor argument.
 */
package de.meldalio.tpd.sbp.phonebook;

import android.app.Application;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import de.meldalio.tpd.sbp.provider.VoicemailProvider;
import de.meldalio.tpd.sbp.util.BackgroundTasksController;
import de.meldalio.tpd.sbp.util.DbUtils;

import timber.log.Timber;

public class ContactsCacheUpdater {


    Application application;
    ContentResolver contentResolver;
    BackgroundTasksController backgroundTasksController;
    ContactsController contactsController;
    ContactsCache contactsCache;

    private final String[] projection = new String[]{
            "sender"
    };

    private PhonebookContentObserver phonebookObserver;


    /**
     * The observer is tied to the constructor argument's handler, so onChange runs on that
     * background thread, not on the main thread.
     */
    ContactsCacheUpdater(BackgroundTasksController backgroundTasksController) {
        this.phonebookObserver = new PhonebookContentObserver(this, backgroundTasksController.getHandler());
    }

    private void refreshFromCursor(Cursor cursor) {
        Timber.d("Updating contacts cache");
        while (cursor.moveToNext()) {
            // Column 0 is the only projected column, "sender", so each row yields one number;
            // empty ones are skipped inside cacheContact.
            String sender = cursor.getString(0);
            contactsCache.cacheContact(sender);
        }
    }

    final void queryContacts() {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(VoicemailProvider.DISTINCT_URI, projection, null, null, null);
            if (cursor != null) {
                refreshFromCursor(cursor);
            }
        } finally {
            // Runs even if the query or cacheContact throws; a null cursor from the resolver is
            // passed here as well.
            DbUtils.closeQuietly(cursor);
        }
    }

    public void requestUpdate() {
        Timber.d("Cache update requested");
        backgroundTasksController.getHandler().post(new Runnable() {
            @Override
            public void run() {
                queryContacts();
            }
        });
    }

    public void registerObserver(boolean notifyForDescendants, ContentObserver observer) {
        contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, notifyForDescendants, observer);
    }

    public void startMonitoring() {
        // Registration and removal are restricted to the main thread; a call from any other thread
        // throws before the resolver is touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Monitoring Phonebook can be requested only on the main thread.");
        }
        Timber.d("Registering phonebook observer");
        // Passing true also reports changes to URIs beneath the contacts URI.
        registerObserver(true, phonebookObserver);
    }

    public void stopMonitoring() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Monitoring Phonebook can be requested only on the main thread.");
        }
        Timber.d("Unregistering phonebook observer");
        contentResolver.unregisterContentObserver(phonebookObserver);
    }

    static final class PhonebookContentObserver extends ContentObserver {

        final ContactsCacheUpdater updater;

        PhonebookContentObserver(ContactsCacheUpdater updater, Handler handler) {
            super(handler);
            this.updater = updater;
        }

        @Override
        public boolean deliverSelfNotifications() {
            return false;
        }

        @Override
        public void onChange(boolean selfChange) {
            Timber.d("Phonebook contact has changed");
            updater.requestUpdate();
        }

    }
}
