package de.meldalio.tpd.sbp.greeting;

import static org.junit.Assert.assertArrayEquals;

import android.content.ContentResolver;
import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's greeting provider serves the recorded greeting file, read-only. */
@RunWith(RobolectricTestRunner.class)
public class GreetingRecordsProviderTest {

    @Test public void theProviderServesTheRecordedGreetingFile() throws Exception {
        byte[] greeting = {'R', 'I', 'F', 'F', 1, 2, 3};
        try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("recorded_greeting.wav", Context.MODE_PRIVATE)) {
            out.write(greeting);
        }
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (InputStream in = resolver.openInputStream(GreetingRecordsProvider.contentUri)) {
            assertArrayEquals(greeting, IOUtils.toByteArray(in));
        }
    }
}
