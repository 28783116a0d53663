/*
 * Declares native calls, loaded from the tiff and tiff2jpeg libraries, that count TIFF pages and
 * convert one page to JPEG.
 */
package de.meldalio.tpd.sbp.tiff;

public class Tiff2JpegNative {

    static {
        System.loadLibrary("tiff");
        System.loadLibrary("tiff2jpeg");
    }

    public static native int nativeGetNumPages(String tiffFile);

    public static native int nativeConvertPage(String tiffFile, int pageNr, String jpegFile);
}
