/*
 * Robolectric tests of recording a personal greeting with the microphone simulated through
 * ShadowAudioRecord: a generated tone is handed out buffer by buffer, and the device clock
 * advances with each read. Each test feeds the microphone first, then openPersonalRecorder
 * navigates to the recorder and waits until it is ready, and holdToRecord presses and releases the
 * record button. The main test submits the recording, checks its row in the voicemail provider and
 * runs the sync service directly. It then decodes the A-law WAV uploaded to the Greetings mail
 * folder and compares it with the fed samples. The other tests cover a recording file that cannot
 * be written and a recording rejected as too short.
 */
package de.meldalio.tpd.sbp.ui.greeting.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.icegreen.greenmail.store.StoredMessage;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.auth.sam3.LoginController;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.testing.Mailbox;
import de.meldalio.tpd.vvm.audio.engine.AudioPlayerService;

import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeMessage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Recording a greeting from the microphone (Robolectric's AudioRecord, fed with a tone that takes
 * its time on the device clock), submitting it, and the upload by the next Greetings sync.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordGreetingFragmentTest {

    private static Host host;
    private MainActivity activity;
    /**
     * The samples the microphone delivers in the current test; they set the expected file length
     * and are compared with the decoded upload.
     */
    private short[] fed;

    /** Before the app is created: the app reads the host's addresses when it starts. */
    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    @Before public void setUp() throws Exception {
        // Mailbox.greetingsFolder is called with the host before the activity is built; the same
        // call later returns that folder so its stored messages can be checked.
        Mailbox.greetingsFolder(host);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After public void tearDown() {
        // The audio source is static shadow state, so it is cleared after each test to keep one
        // test's tone out of the next.
        ShadowAudioRecord.clearSource();
    }

    /** The microphone hears a tone of the given length, delivered buffer by buffer in device time. */
    private void feedMicrophone(int millis) {
        // Eight samples per millisecond gives 8000 Hz, so 4000 ms is 32000 samples. Each sample is
        // a 440 Hz sine with amplitude 9000, well inside the signed 16-bit range.
        fed = new short[millis * 8];
        for (int i = 0; i < fed.length; i++) {
            fed[i] = (short) (9000 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
        }
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The read position into fed is kept across calls, so successive reads continue the
            // tone, and once it is used up each read returns 0 bytes.
            int position;

            @Override public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // Each sample takes two bytes, so a buffer of size bytes holds size/2 samples; the
                // samples still left cap the last read.
                int samples = Math.min(size / 2, fed.length - position);
                for (int i = 0; i < samples; i++, position++) {
                    // Writes little-endian 16-bit PCM: the low byte first, then the high byte
                    // taken by an arithmetic shift.
                    buffer[offset + 2 * i] = (byte) fed[position];
                    buffer[offset + 2 * i + 1] = (byte) (fed[position] >> 8);
                }
                // 125000 ns is one sample at 8000 Hz, so a read of 1600 samples advances device
                // time by 200 ms and the tone takes its real length on the device clock.
                ShadowSystemClock.advanceBy(Duration.ofNanos(samples * 125_000L));
                return samples * 2;
            }
        });
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls the condition for up to 10 s of wall-clock time, running the main looper and
        // sleeping 10 ms between tries, and fails with "timed out" once the time is up. The looper
        // is idled once more after success, so work posted by the last step runs before the caller
        // asserts.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    private RecordGreetingFragment openPersonalRecorder() throws Exception {
        // The device's media player reads the recording it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try (AudioInputStream wav = AudioSystem.getAudioInputStream(
                    ((RecordGreetingFragment) activity.getCurrentFragment()).recorderController.getRecordingFile())) {
                return new ShadowMediaPlayer.MediaInfo((int) (wav.getFrameLength() / 8), 0);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        });
        // Opens Greetings from the side menu and then the personal greeting recorder, idling the
        // looper after each click so each fragment transaction runs.
        activity.findViewById(R.id.side_menu_greetings).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.greeting_personal_advert_button).performClick();
        ShadowLooper.idleMainLooper();
        final RecordGreetingFragment fragment = (RecordGreetingFragment) activity.getCurrentFragment();
        // The fragment is read only after the transaction has run, and recording starts only once
        // its controller reports READY_TO_RECORD.
        waitFor(() -> fragment.recorderController.getState() == AudioPlayerService.State.READY_TO_RECORD);
        return fragment;
    }

    /** Holds the record button while the microphone delivers its samples, then lets go. */
    private void holdToRecord(final RecordGreetingFragment fragment) throws Exception {
        final File recording = fragment.recorderController.getRecordingFile();
        View button = fragment.getView().findViewById(R.id.record_recorder_button);
        assertTrue(button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // The file must reach 58 bytes beyond two bytes per fed sample before the button is
        // released: 58 + 64000 = 64058 bytes for the 4000 ms tone.
        waitFor(() -> fragment.recorderController.isRecording() && recording.length() >= 58 + 2 * fed.length);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> !fragment.recorderController.isRecording());
    }

    /** Runs a sync intent as Android would run the service, with the user logged in through the app's login. */
    public static void runSync(Host host, Intent intent) throws Exception {
        // The service is built and created through Robolectric rather than started. Its private
        // loginController is read by reflection and logs in synchronously with the host's
        // credentials.
        SyncVoicemailService service = Robolectric.buildService(SyncVoicemailService.class).create().get();
        Field login = SyncVoicemailService.class.getDeclaredField("loginController");
        login.setAccessible(true);
        ((LoginController) login.get(service)).loginObservable(host.settings.user, host.settings.password, true)
                .toBlocking().single();
        // onHandleIntent is called by reflection on that same logged-in service, so the sync runs
        // on the test thread before runSync returns; failures inside arrive wrapped in
        // InvocationTargetException.
        Method handle = SyncVoicemailService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);
    }

    private static Cursor greetingRows() {
        // Returns type, is_active_greeting, sync_state and uid for the rows in folder Greetings;
        // each caller closes the cursor it gets.
        return RuntimeEnvironment.getApplication().getContentResolver().query(VoicemailProvider.BASE_URI,
                new String[] {"type", "is_active_greeting", "sync_state", "uid"}, "folder = ?", new String[] {"Greetings"}, null);
    }

    @Test public void aRecordedGreetingIsSubmittedAndUploadedToTheGreetingsFolder() throws Exception {
        feedMicrophone(4000);
        RecordGreetingFragment fragment = openPersonalRecorder();
        holdToRecord(fragment);
        waitFor(() -> fragment.recorderController.isRecordingCompleted());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.record_new_button).getVisibility());

        // Forgets the services started so far, so the next started service is the one the submit
        // triggers.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        ViewGroup toolbar = fragment.toolbar;
        // Clicks every ImageButton in the fragment's toolbar to submit the recording.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        try (Cursor rows = greetingRows()) {
            // Before the sync, exactly one Greetings row must exist, with type 5,
            // is_active_greeting 1 and sync_state 2.
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(5, rows.getInt(0));
            assertEquals(1, rows.getInt(1));
            assertEquals(2, rows.getInt(2));
        }

        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The started intent carries the folder name as its data and is passed to runSync
        // unchanged.
        assertEquals("Greetings", sync.getDataString());
        runSync(host, sync);

        List<StoredMessage> uploaded = Mailbox.greetingsFolder(host).getMessages();
        assertEquals(1, uploaded.size());
        // The one uploaded message must carry the greeting-on flag and the normal-greeting type
        // header. Its first body part must be WAV with codec g711a, with spaces removed from the
        // content type before the comparison.
        assertTrue(uploaded.get(0).getFlags().contains(Mailbox.GREETING_ON));
        MimeMessage message = uploaded.get(0).getMimeMessage();
        assertEquals("normal-greeting", message.getHeader("X-CNS-Greeting-Type", null));
        Part wav = ((Multipart) message.getContent()).getBodyPart(0);
        assertTrue(wav.getContentType(), wav.getContentType().replace(" ", "").startsWith("audio/wav;codec=\"g711a\""));

        // The upload is 8-bit A-law of the recorded samples: decoded, it gives them back within A-law's steps.
        AudioInputStream alaw = AudioSystem.getAudioInputStream(new ByteArrayInputStream(IOUtils.toByteArray(wav.getInputStream())));
        assertEquals(AudioFormat.Encoding.ALAW, alaw.getFormat().getEncoding());
        assertEquals(8, alaw.getFormat().getSampleSizeInBits());
        assertEquals(8000f, alaw.getFormat().getSampleRate(), 0f);
        byte[] pcm = IOUtils.toByteArray(AudioSystem.getAudioInputStream(
                new AudioFormat(8000f, 16, 1, true, false), alaw));
        // Decoding to 16-bit little-endian mono PCM at 8000 Hz must give two bytes per fed sample,
        // so the upload holds exactly the recorded length.
        assertEquals(2 * fed.length, pcm.length);
        for (int i = 0; i < fed.length; i++) {
            // Rebuilds each little-endian sample; the low byte is masked so it stays unsigned,
            // while the high byte keeps the sign.
            short sample = (short) ((pcm[2 * i] & 0xff) | pcm[2 * i + 1] << 8);
            // The tolerance grows with the sample's size because A-law steps widen for louder
            // values: a sample of 9000 may be off by 16 + 562 = 578.
            assertEquals("sample " + i, fed[i], sample, 16 + Math.abs(fed[i]) / 16);
        }
        try (Cursor rows = greetingRows()) {
            rows.moveToFirst();
            // After the upload, sync_state becomes 0 and the row's uid equals the uid of the
            // stored message.
            assertEquals(0, rows.getInt(2));
            assertEquals(uploaded.get(0).getUid(), rows.getLong(3));
        }
    }

    @Test public void aRecordingThatCannotBeWrittenShowsTheRecorderError() throws Exception {
        feedMicrophone(4000);
        RecordGreetingFragment fragment = openPersonalRecorder();
        // A folder stands where the recording is to be written.
        File recording = fragment.recorderController.getRecordingFile();
        assertTrue(recording.delete() && recording.mkdir());
        View button = fragment.getView().findViewById(R.id.record_recorder_button);
        assertTrue(button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("EXCEPTION_DIALOG_INIT_RECORD_TARGET_FAILED") != null);
    }

    @Test public void aRecordingShorterThanTheMinimumIsDiscarded() throws Exception {
        // A 2000 ms tone is fed here, which the recorder is expected to reject as too short.
        feedMicrophone(2000);
        RecordGreetingFragment fragment = openPersonalRecorder();
        holdToRecord(fragment);

        // The rejection shows the too-short toast and returns the controller to record mode and
        // READY_TO_RECORD, with no completed recording.
        assertEquals(activity.getString(R.string.recording_aborted_to_short), ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.recorderController.isRecordingCompleted());
        assertTrue(fragment.recorderController.isRecordMode());
        assertEquals(AudioPlayerService.State.READY_TO_RECORD, fragment.recorderController.getState());
        // The recording file, read through its file URI, must be empty.
        assertArrayEquals(new byte[0], IOUtils.toByteArray(fragment.recorderController.getRecordingFile().toURI()));
    }
}
