/*
 * Checks fax page conversion end to end: tiff builds an attachment in memory, insertFax stores it
 * with a fax row as the provider holds it, and converter sets TiffConvert up by hand.
 * convertAllPages writes one JPEG per page, which listFaxImageFiles lists, and stores the page
 * count in the row's duration column, which duration reads back. The second test feeds bytes that
 * are no TIFF and expects an IOException, no files and a count left at 0.
 */
package de.meldalio.tpd.sbp.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.model.MessageType;
import de.meldalio.tpd.sbp.provider.MessageHelper;
import de.meldalio.tpd.sbp.provider.VoicemailProvider;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A downloaded fax's TIFF pages: JPEG files on disk (native tiff2jpeg), the page count in the row, the preview bitmaps. */
@RunWith(RobolectricTestRunner.class)
public class TiffConvertTest {

    @Test public void twoPageFaxBecomesTwoJpegsItsPageCountAndPreviews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two pages of 120 x 60 pixels at 204 x 98 dpi.
        Uri fax = insertFax(app, tiff(120, 60, 204, 98, 2));
        long id = MessageHelper.getMessageId(fax);
        TiffConvert convert = converter(app);

        convert.convertAllPages(id, fax, VoicemailController.getFilePath(app.getContentResolver(), fax));

        String[] files = TiffConvert.listFaxImageFiles(app, id);
        // Sorting makes the array comparison independent of the listing order.
        Arrays.sort(files);
        assertArrayEquals(new String[] {"fax_" + id + "_0.jpg", "fax_" + id + "_1.jpg"}, files);
        byte[] jpeg = Files.readAllBytes(Paths.get(convert.getPagePath(id, 1)));
        // Byte 1 of a JPEG file is 0xD8, the second byte of its start-of-image marker FF D8; &
        // 0xff turns the signed byte -40 back into 216.
        assertEquals(0xd8, jpeg[1] & 0xff);
        assertEquals(2, duration(app, fax));

        // 120 x 60 pixels at 204 x 98 dpi: the preview keeps the page's shape (width scaled by 98/204).
        for (int page = 1; page <= 2; page++) {
            Bitmap preview = convert.loadPreviewBitmap(id, page, 800, 400);
            // 120 * 98 / 204 = 11760 / 204 = 57 in integer division; 57 x 60 fits within the
            // requested 800 x 400.
            assertEquals(120 * 98 / 204, preview.getWidth());
            assertEquals(60, preview.getHeight());
        }
    }

    @Test public void aFileThatIsNoTiffFailsAndStoresNoPageCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Bytes with no TIFF header.
        Uri fax = insertFax(app, "RIFF, not a fax".getBytes("US-ASCII"));
        long id = MessageHelper.getMessageId(fax);
        try {
            converter(app).convertAllPages(id, fax, VoicemailController.getFilePath(app.getContentResolver(), fax));
            fail();
        } catch (IOException expected) {
            // The message names the step that failed; it is also the assertion message, so a
            // different failure shows its text.
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("getNumPages"));
        }
        // Nothing was stored: the count reads as 0 and no JPEG is left behind.
        assertEquals(0, duration(app, fax));
        assertEquals(0, TiffConvert.listFaxImageFiles(app, id).length);
    }

    /** The converter as the app's graph builds it (application and its content resolver). */
    private static TiffConvert converter(Application app) {
        TiffConvert convert = new TiffConvert();
        convert.application = app;
        convert.contentResolver = app.getContentResolver();
        return convert;
    }

    /** A fax row in the app's provider whose attachment file holds the given bytes, as a sync stores it. */
    public static Uri insertFax(Application app, byte[] attachment) throws IOException {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        // The columns a synced fax row carries here: folder, UID, sender and the FAX type code.
        values.put("folder", "Inbox");
        values.put("uid", 7);
        values.put("sender", "+4930654321");
        values.put("type", MessageType.FAX.getCode());
        Uri uri = resolver.insert(VoicemailProvider.BASE_URI, values);
        // Opening the row's URI for writing gives the attachment file the provider keeps for that
        // row; try-with-resources closes the stream after the bytes are written.
        try (OutputStream out = new FileOutputStream(resolver.openFileDescriptor(uri, "w").getFileDescriptor())) {
            out.write(attachment);
        }
        return uri;
    }

    private static int duration(Application app, Uri uri) {
        // Reads only the duration column of the one row the URI addresses; moveToFirst fails the
        // test if the row is missing.
        try (Cursor c = app.getContentResolver().query(uri, new String[] {"duration"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    /** An uncompressed 8-bit grey TIFF of the given pages (each with a black band) and resolution in dpi. */
    public static byte[] tiff(int width, int height, int xDpi, int yDpi, int pages) {
        // One byte per pixel. An IFD has a 2-byte entry count, 11 entries of 12 bytes and a 4-byte
        // next-IFD offset: 138 bytes. A page is its pixels, its IFD and 16 bytes for two
        // resolution rationals; for 120 x 60 that is 7200 + 138 + 16 = 7354 bytes.
        int pixels = width * height;
        int ifdSize = 2 + 11 * 12 + 4;
        int pageSize = pixels + ifdSize + 16;
        ByteBuffer b = ByteBuffer.allocate(8 + pages * pageSize).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian header: II, the TIFF magic 42 and the offset of the first IFD, which
        // follows the first page's pixels at 8 + pixels (7208 for 120 x 60).
        b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8 + pixels);
        for (int p = 0; p < pages; p++) {
            // Page p starts at 8 + p * pageSize: at 8 and 7362 for two 120 x 60 pages.
            int data = 8 + p * pageSize;
            int ifd = data + pixels;
            int rationals = ifd + ifdSize;
            b.position(data);
            for (int i = 0; i < pixels; i++) {
                // Rows 0 to 9 are black (0), rows 10 to 19 white (255), repeating every 20 rows.
                b.put((byte) ((i / width) % 20 < 10 ? 0 : 255));
            }
            // Eleven entries in ascending tag order, as TIFF requires: width, height, bits per
            // sample, compression 1 (none), photometric 1 (black is zero), strip offset, samples
            // per pixel, rows per strip (the whole page is one strip), strip byte count, then x
            // and y resolution pointing at the rationals.
            b.putShort((short) 11);
            entry(b, 256, 4, width);
            entry(b, 257, 4, height);
            entry(b, 258, 3, 8);
            entry(b, 259, 3, 1);
            entry(b, 262, 3, 1);
            entry(b, 273, 4, data);
            entry(b, 277, 3, 1);
            entry(b, 278, 4, height);
            entry(b, 279, 4, pixels);
            entry(b, 282, 5, rationals);
            entry(b, 283, 5, rationals + 8);
            // Links to the next page's IFD at ifd + pageSize (7208 + 7354 = 14562), or 0 after the
            // last page.
            b.putInt(p + 1 < pages ? ifd + pageSize : 0);
            // The resolutions as rationals xDpi/1 and yDpi/1, at the offsets the last two entries
            // name.
            b.putInt(xDpi).putInt(1).putInt(yDpi).putInt(1);
        }
        return b.array();
    }

    private static void entry(ByteBuffer b, int tag, int type, int value) {
        // Every entry has a count of 1; a type 3 (SHORT) value fills the first two bytes of the
        // 4-byte value field, padded with zero, while LONG (4) values and RATIONAL (5) offsets
        // fill all four.
        b.putShort((short) tag).putShort((short) type).putInt(1);
        if (type == 3) {
            b.putShort((short) value).putShort((short) 0);
        } else {
            b.putInt(value);
        }
    }
}
