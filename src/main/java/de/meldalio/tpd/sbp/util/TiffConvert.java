/*
 * Turns fax TIFF files into per-page JPEG files through native conversion and loads those pages as
 * scaled bitmaps. convertAllPages gets the page count from the native code, writes each page to
 * fax_<id>_<page>.jpg in the private fax_imgs directory, and stores the count in the message's
 * duration column. loadPreviewBitmap takes a one-based page number, decodes the matching file
 * subsampled to the requested size, and then corrects its aspect ratio using two values read from
 * that file's header. The injected application and content resolver must be set before getPagePath
 * or updateDuration run.
 */
package de.meldalio.tpd.sbp.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import de.meldalio.tpd.sbp.provider.MessageHelper;
import de.meldalio.tpd.sbp.tiff.Tiff2JpegNative;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.io.filefilter.WildcardFileFilter;

import timber.log.Timber;

/**
 * Contains helper methods to convert Tiff images to jpeg.
 */
public class TiffConvert {

    /**
     * Set by the members injector after construction; getPagePath and updateDuration read them.
     */
    @Inject Application application;
    @Inject ContentResolver contentResolver;

    TiffConvert() {}

    /**
     * Doubles the factor until the subsampled pixel count fits. Example: 1728x2200 is 3,801,600
     * pixels with a limit of 800,000; dividing by 4 gives 950,400, still too many, and dividing by
     * 16 gives 237,600, so the factor is 4.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int maxPixels) {
        int inSampleSize = 1;

        int pixelCount = options.outHeight * options.outWidth;
        while (pixelCount / (inSampleSize * inSampleSize) > maxPixels) inSampleSize *= 2;

        return inSampleSize;
    }

    /**
     * A negative native result is an error code and becomes an IOException; zero pages is allowed,
     * and then no page file is written.
     */
    private int getNumPages(String filename) throws IOException {
        int ret = Tiff2JpegNative.nativeGetNumPages(filename);
        if (ret >= 0) return ret;
        throw new IOException("getNumPages " + filename + " failed with code " + ret);
    }

    /**
     * The first pass reads only the bounds and the second decodes with the computed factor; the
     * limit is twice the target area, so 400x500 allows 400,000 pixels. The result is null if the
     * file cannot be decoded.
     */
    private static Bitmap decodeFileSampled(String pathName, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        int maxPixels = maxWidth * maxHeight * 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(options, maxPixels);
        return BitmapFactory.decodeFile(pathName, options);
    }

    private static Bitmap applyAspectRatio(String filename, Bitmap bitmap) {
        try {
            Point tiffDimens = readTiffDimensions(filename);

            int width = tiffDimens.x;
            int height = tiffDimens.y;

            // Shrinks one side by the header ratio: values 200x100 on a 1000x1000 bitmap give
            // width 1000*100/200 = 500 and keep height 1000. Equal values, or a failed header
            // read, return the bitmap unchanged.
            if (width != height) {
                int targetWidth = bitmap.getWidth();
                int targetHeight = bitmap.getHeight();
                if (width < height) targetHeight = targetHeight * width / height;
                else if (width > height) targetWidth = targetWidth * height / width;

                Bitmap target =
                        Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
                // createScaledBitmap can return the same bitmap when no scaling is needed, so the
                // source is recycled only when a new one was made.
                if (bitmap != target) bitmap.recycle();
                return target;
            }
        } catch (IOException e) {
            Timber.e(e, "failed loading density " + filename);
            return bitmap;
        }

        return bitmap;
    }

    /**
     * Stores the page count as the duration of the message.
     */
    private void updateDuration(Uri msgUri, int duration) {
        ContentValues values = new ContentValues();
        values.put("duration", duration);
        contentResolver.update(msgUri, values, null, null);
    }

    private void convertPage(String srcPath, int pageNum, String dstPath) throws IOException {
        int ret = Tiff2JpegNative.nativeConvertPage(srcPath, pageNum, dstPath);

        // A negative native return code means the conversion failed.
        if (ret < 0) {
            throw new IOException("convertTiffPage " + srcPath + " " + pageNum + " " + dstPath
                    + " failed with code " + ret);
        }
    }

    /**
     * The trailing underscore keeps the pattern exact: id 4 matches fax_4_0.jpg but not
     * fax_42_0.jpg. File.list returns null if the directory cannot be read.
     */
    public static String[] listFaxImageFiles(Context context, long faxId) {
        File dir = context.getDir("fax_imgs", Context.MODE_PRIVATE);
        return dir.list(new WildcardFileFilter("fax_" + faxId + "_*"));
    }

    /**
     * Reads the first 20 bytes and takes the big-endian 16-bit values at offsets 14–15 and 16–17
     * as width and height, so bytes 0x01 0x2C give 300. A file shorter than 20 bytes raises
     * EOFException.
     */
    private static Point readTiffDimensions(String filename) throws IOException {
        byte[] header = new byte[20];
        DataInputStream is = new DataInputStream(new FileInputStream(filename));
        is.readFully(header);
        is.close();

        int width = ((0xff & header[14]) * 0x100) + (0xff & header[15]);
        int height = ((0xff & header[16]) * 0x100) + (0xff & header[17]);

        return new Point(width, height);
    }

    // Currently does nothing.
    private void notifyConverted(long faxId, Uri msgUri, String path) {
    }

    /**
     * pageNum is one-based here while files are numbered from zero, so page 1 reads
     * fax_<id>_0.jpg; returns null when the file cannot be decoded.
     */
    public Bitmap loadPreviewBitmap(long faxId, int pageNum, int maxWidth, int maxHeight) {
        String filename = getPagePath(faxId, pageNum - 1);
        Uri msgUri = MessageHelper.getMessageUri(faxId);

        notifyConverted(faxId, msgUri, filename);

        Bitmap source = decodeFileSampled(filename, maxWidth, maxHeight);
        if (source == null) return null;

        return applyAspectRatio(filename, source);
    }

    /**
     * Takes a zero-based page index and needs the injected application.
     */
    public String getPagePath(long faxId, int pageNum) {
        File dir = application.getDir("fax_imgs", Context.MODE_PRIVATE);
        return dir.getAbsolutePath() + "/fax_" + faxId + "_" + pageNum + ".jpg";
    }

    /**
     * Pages are converted in order, and the duration is written only after all of them succeed; a
     * failure partway through leaves the earlier page files in place and the duration unchanged.
     */
    public void convertAllPages(long faxId, Uri msgUri, String tiffPath) throws IOException {
        int total = getNumPages(tiffPath);
        for (int i = 0; i < total; i++) {
            String pagePath = getPagePath(faxId, i);
            convertPage(tiffPath, i, pagePath);
        }

        updateDuration(msgUri, total);
    }
}
