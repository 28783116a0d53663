package de.meldalio.tpd.sbp.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

import com.android.email.mail.Folder;
import com.android.email.mail.store.ImapStore;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.auth.sam3.LoginController;
import de.meldalio.tpd.sbp.preference.SyncPreferences;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;
import de.meldalio.tpd.sbp.store.PendingCommand;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.testing.Mailbox;
import de.meldalio.tpd.sbp.util.TiffConvert;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sync service against GreenMail (seeded by Mailbox), logged in through the app's own login
 * controller against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncVoicemailServiceTest {

    private static Host host;

    /** Before the application is created: its environment reads the host's addresses once. */
    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    @Before public void seed() throws Exception {
        host.imap.purgeEmailFromAllMailboxes();
        Mailbox.seed(host);
    }

    /** A service created as Android does it, with the user logged in through the app's login. */
    private SyncVoicemailService loggedInService() {
        SyncVoicemailService service = Robolectric.buildService(SyncVoicemailService.class).create().get();
        ((LoginController) service.loginController)
                .loginObservable(host.settings.user, host.settings.password, true).toBlocking().single();
        return service;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Cursor rows() {
        return app().getContentResolver().query(VoicemailProvider.BASE_URI,
                new String[] {"_id", "type", "duration", "_data", "sync_state"}, null, null, "type, duration");
    }

    private int serverInboxCount() throws Exception {
        return host.imap.getManagers().getImapHostManager().getInbox(host.mailbox).getMessageCount();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private static Notification shownNotification() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    @Test public void syncBringsVoicemailsAndFaxIntoTheProvider() throws Exception {
        SyncVoicemailService service = loggedInService();
        service.onHandleIntent(SyncVoicemailService.createIntent(service, SyncType.Everything));

        try (Cursor cursor = rows()) {
            assertEquals(3, cursor.getCount());
            int[][] expected = {{1, 3}, {1, 5}, {4, 2}};   // type VOICEMAIL / FAX, seconds / pages
            for (int[] row : expected) {
                cursor.moveToNext();
                assertEquals(row[0], cursor.getInt(1));
                assertEquals(row[1], cursor.getInt(2));
                assertEquals(0, cursor.getInt(4));
                byte[] stored = Files.readAllBytes(new File(cursor.getString(3)).toPath());
                if (row[0] == 1) {
                    assertArrayEquals(Mailbox.wav(row[1], false), stored);
                } else {
                    assertArrayEquals(Mailbox.tiff(2), stored);
                    assertEquals(2, TiffConvert.listFaxImageFiles(app(), cursor.getLong(0)).length);
                }
            }
        }
    }

    @Test public void localDeleteAndHeardReachTheServerOnTheNextSync() throws Exception {
        SyncVoicemailService service = loggedInService();
        service.onHandleIntent(SyncVoicemailService.createIntent(service, SyncType.Everything));
        ContentResolver resolver = app().getContentResolver();
        long first;
        try (Cursor cursor = rows()) {
            cursor.moveToFirst();
            first = cursor.getLong(0);
            cursor.moveToNext();
            ContentValues heard = new ContentValues();
            heard.put("is_read", 1);
            resolver.update(Uri.withAppendedPath(VoicemailProvider.BASE_URI, cursor.getString(0)), heard, null, null);
        }
        resolver.delete(Uri.withAppendedPath(VoicemailProvider.BASE_URI, String.valueOf(first)), null, null);

        service.onHandleIntent(SyncVoicemailService.createIntent(service, SyncType.Inbox));

        assertEquals(2, serverInboxCount());
        assertEquals(1, countSeen());
        try (Cursor cursor = rows()) {
            assertEquals(2, cursor.getCount());
        }
        assertEquals(Collections.emptyList(), service.controllerProvider.get().pendingCommandStore.getAllCommands());
    }

    private int countSeen() throws Exception {
        int seen = 0;
        for (com.icegreen.greenmail.store.StoredMessage message
                : host.imap.getManagers().getImapHostManager().getInbox(host.mailbox).getMessages()) {
            if (message.getFlags().contains(jakarta.mail.Flags.Flag.SEEN)) {
                seen++;
            }
        }
        return seen;
    }

    /** A push as GCM delivers it: an ordered broadcast to the manifest's receiver. */
    private static void push(String voicemails, String faxes) {
        shadowOf(app()).clearStartedServices();
        app().sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(app().getPackageName()).setPackage(app().getPackageName())
                .putExtra("voicemails", voicemails).putExtra("faxes", faxes).putExtra("emptycalls", "0"), null);
        ShadowLooper.idleMainLooper();
    }

    @Test public void aPushStartsASyncWhoseNewVoicemailShowsTheNotification() throws Exception {
        SyncVoicemailService service = loggedInService();
        host.imap.purgeEmailFromAllMailboxes();
        Mailbox.voicemail(host, "+4989111222", 4);

        push("1", "0");
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(SyncType.GcmInitiated, SyncVoicemailService.getSyncType(started));
        assertNull(shownNotification());

        service.onHandleIntent(started);

        Notification notification = shownNotification();
        assertEquals(app().getResources().getQuantityString(R.plurals.notification_new_voicemails, 1, 1),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(2, notification.actions.length);
        assertEquals(app().getString(R.string.notification_action_call), notification.actions[0].title.toString());

        // A push whose counts are no numbers still starts the sync.
        push("many", null);
        assertEquals(SyncType.GcmInitiated, SyncVoicemailService.getSyncType(shadowOf(app()).getNextStartedService()));
    }

    @Test public void aDurationThatIsNoNumberAndAFaxPartTypedWithoutParametersStillSync() throws Exception {
        host.imap.purgeEmailFromAllMailboxes();
        MimeMessage voicemail = Mailbox.message(host, "+4989111222", "voice-message", "Voicemail");
        voicemail.setHeader("Content-Duration", "3.5");
        voicemail.setContent(Mailbox.multipart(Mailbox.wav(3, false), "audio/wav", "voicemail.wav"));
        voicemail.saveChanges();
        host.mailbox.deliver(voicemail);
        MimeMessage fax = Mailbox.message(host, "+4969555666", "fax-message", "Fax");
        MimeMultipart parts = Mailbox.multipart(Mailbox.tiff(2), "image/tiff", "fax.tiff");
        parts.getBodyPart(1).setHeader("Content-Type", "image/tiff");
        fax.setContent(parts);
        fax.saveChanges();
        host.mailbox.deliver(fax);

        SyncVoicemailService service = loggedInService();
        service.onHandleIntent(SyncVoicemailService.createIntent(service, SyncType.Everything));

        try (Cursor cursor = rows()) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertArrayEquals(Mailbox.wav(3, false), Files.readAllBytes(new File(cursor.getString(3)).toPath()));
            cursor.moveToNext();
            assertEquals(4, cursor.getInt(1));
            assertEquals(0, cursor.getInt(4));
            assertArrayEquals(Mailbox.tiff(2), Files.readAllBytes(new File(cursor.getString(3)).toPath()));
        }
    }

    @Test public void aFailedSyncRetriesWithBackOffShowsTheCountOfAStalePushAndASuccessCancels() throws Exception {
        SyncVoicemailService service = loggedInService();
        host.imap.getManagers().getImapHostManager().deleteMailbox(host.mailbox, Mailbox.GREETINGS);
        push("2", "1");
        // the push came eleven minutes ago: its wait for messages is stale
        new PreferenceHelper(app()).putLong(SyncPreferences.GCM_SYNCHRONIZATION_START, System.currentTimeMillis() - 660_000);

        service.onHandleIntent(SyncVoicemailService.createIntent(service, SyncType.Everything));

        assertEquals(SystemClock.elapsedRealtime() + 60_000, alarms().getNextScheduledAlarm().triggerAtTime);
        assertEquals(app().getString(R.string.notification_title_new_immessages),
                shownNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Mailbox.greetingsFolder(host);
        service.onHandleIntent(SyncVoicemailService.createIntent(service, SyncType.Everything));
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test public void anAuthFailureRetriesOnceWithANewTokenThenLogsOut() {
        java.util.function.BiConsumer<String, String> issued = host.settings.tokenListener;
        host.settings.tokenListener = null;   // tokens the IMAP server does not know
        try {
            SyncVoicemailService service = loggedInService();
            shadowOf(app()).clearStartedServices();
            service.onHandleIntent(SyncVoicemailService.createIntent(service, SyncType.Everything));
            Intent rerun = shadowOf(app()).getNextStartedService();
            assertEquals(SyncType.Everything, SyncVoicemailService.getSyncType(rerun));
            SyncLoginAdapter syncLogin = service.controllerProvider.get().loginAdapter;
            assertTrue(syncLogin.isLoggedIn());

            service.onHandleIntent(rerun);
            assertTrue(syncLogin.isLoggedOut());
            assertNull(shadowOf(app()).getNextStartedService());
            assertNull(alarms().peekNextScheduledAlarm());
        } finally {
            host.settings.tokenListener = issued;
        }
    }

    @Test public void backOffDoublesFromOneMinuteUpTo256() {
        SyncScheduler scheduler = loggedInService().scheduler;
        long[] minutes = {1, 1, 2, 4, 8, 16, 32, 64, 128, 256, 256};
        for (long step : minutes) {
            scheduler.scheduleRetry(SyncType.Everything);
            assertEquals(SystemClock.elapsedRealtime() + step * 60_000, alarms().getNextScheduledAlarm().triggerAtTime);
        }
        scheduler.resetRetryCount();
        scheduler.scheduleRetry(SyncType.Everything);
        assertEquals(SystemClock.elapsedRealtime() + 60_000, alarms().getNextScheduledAlarm().triggerAtTime);
    }

    @Test public void aPendingCommandIsKeptOnAConnectionErrorAndDroppedWhenItsFolderIsGone() throws Exception {
        SyncVoicemailController controller = loggedInService().controllerProvider.get();
        controller.pendingCommandStore.insertCommand(
                new PendingCommand(PendingCommand.Action.ADD_FLAGS, "Inbox", new int[] {1}, "SEEN"));
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ImapStore unreachable = ImapStore.newInstance("imap://token:NO_DEVICE@127.0.0.1:" + closedPort, app(), null);

        try {
            controller.imapController.syncPendingCommands(Collections.singletonMap("Inbox", unreachable.getFolder("Inbox")));
            fail();
        } catch (com.android.email.mail.MessagingException e) {
            assertEquals(1, e.getExceptionType());
        }
        List<?> kept = controller.pendingCommandStore.getAllCommands();
        assertEquals(1, kept.size());

        controller.imapController.syncPendingCommands(Collections.<String, Folder>emptyMap());
        assertEquals(0, controller.pendingCommandStore.getAllCommands().size());
    }
}
