/*
 * Stand-in for the app's native "tiff2jpeg" library (its source is not part of the project),
 * written for de.meldalio.tpd.sbp.tiff.Tiff2JpegNative over Debian's libtiff and libjpeg:
 *   nativeGetNumPages(tiff)              -> number of pages (directories), < 0 on error
 *   nativeConvertPage(tiff, page0, jpeg) -> 0 after writing page page0 (0-based) as JPEG, < 0 on error
 * The JPEG carries the page's resolution as its JFIF density: TiffConvert.applyAspectRatio reads it
 * back (bytes 14-17) to show fax pages of unequal x/y resolution (e.g. 204 x 98 dpi) undistorted.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <tiffio.h>
#include <jpeglib.h>

#define ERR_OPEN_TIFF   -1
#define ERR_NO_PAGE     -2
#define ERR_READ_PAGE   -3
#define ERR_OPEN_JPEG   -4
#define ERR_NO_MEMORY   -5
#define JPEG_QUALITY    85

static int count_pages(const char *path)
{
    TIFF *tif = TIFFOpen(path, "r");
    int pages = 0;
    if (tif == NULL) {
        return ERR_OPEN_TIFF;
    }
    do {
        pages++;
    } while (TIFFReadDirectory(tif));
    TIFFClose(tif);
    return pages;
}

static int write_jpeg(const char *path, const uint32_t *raster, uint32_t width, uint32_t height,
                      int unit, float xres, float yres)
{
    struct jpeg_compress_struct cinfo;
    struct jpeg_error_mgr jerr;
    JSAMPROW row_pointer[1];
    unsigned char *row;
    FILE *out = fopen(path, "wb");
    uint32_t x;

    if (out == NULL) {
        return ERR_OPEN_JPEG;
    }
    row = malloc((size_t) width * 3);
    if (row == NULL) {
        fclose(out);
        return ERR_NO_MEMORY;
    }
    cinfo.err = jpeg_std_error(&jerr);
    jpeg_create_compress(&cinfo);
    jpeg_stdio_dest(&cinfo, out);
    cinfo.image_width = width;
    cinfo.image_height = height;
    cinfo.input_components = 3;
    cinfo.in_color_space = JCS_RGB;
    jpeg_set_defaults(&cinfo);
    jpeg_set_quality(&cinfo, JPEG_QUALITY, TRUE);
    if (xres >= 1 && yres >= 1 && xres < 65536 && yres < 65536) {
        cinfo.density_unit = (UINT8) unit;
        cinfo.X_density = (UINT16) (xres + 0.5f);
        cinfo.Y_density = (UINT16) (yres + 0.5f);
    }
    jpeg_start_compress(&cinfo, TRUE);
    while (cinfo.next_scanline < cinfo.image_height) {
        const uint32_t *src = raster + (size_t) cinfo.next_scanline * width;
        for (x = 0; x < width; x++) {
            row[x * 3] = (unsigned char) TIFFGetR(src[x]);
            row[x * 3 + 1] = (unsigned char) TIFFGetG(src[x]);
            row[x * 3 + 2] = (unsigned char) TIFFGetB(src[x]);
        }
        row_pointer[0] = row;
        jpeg_write_scanlines(&cinfo, row_pointer, 1);
    }
    jpeg_finish_compress(&cinfo);
    jpeg_destroy_compress(&cinfo);
    free(row);
    fclose(out);
    return 0;
}

static int convert_page(const char *tiff_path, int page, const char *jpeg_path)
{
    TIFF *tif = TIFFOpen(tiff_path, "r");
    uint32_t width = 0, height = 0;
    uint32_t *raster;
    float xres = 0, yres = 0;
    uint16_t res_unit = RESUNIT_INCH;
    int ret;

    if (tif == NULL) {
        return ERR_OPEN_TIFF;
    }
    if (page < 0 || !TIFFSetDirectory(tif, (tdir_t) page)) {
        TIFFClose(tif);
        return ERR_NO_PAGE;
    }
    TIFFGetField(tif, TIFFTAG_IMAGEWIDTH, &width);
    TIFFGetField(tif, TIFFTAG_IMAGELENGTH, &height);
    TIFFGetField(tif, TIFFTAG_XRESOLUTION, &xres);
    TIFFGetField(tif, TIFFTAG_YRESOLUTION, &yres);
    TIFFGetFieldDefaulted(tif, TIFFTAG_RESOLUTIONUNIT, &res_unit);
    if (width == 0 || height == 0) {
        TIFFClose(tif);
        return ERR_READ_PAGE;
    }
    raster = (uint32_t *) _TIFFmalloc((tmsize_t) width * height * sizeof(uint32_t));
    if (raster == NULL) {
        TIFFClose(tif);
        return ERR_NO_MEMORY;
    }
    if (!TIFFReadRGBAImageOriented(tif, width, height, raster, ORIENTATION_TOPLEFT, 0)) {
        _TIFFfree(raster);
        TIFFClose(tif);
        return ERR_READ_PAGE;
    }
    TIFFClose(tif);
    /* JFIF density units: 0 aspect ratio only, 1 dots per inch, 2 dots per cm */
    ret = write_jpeg(jpeg_path, raster, width, height,
                     res_unit == RESUNIT_INCH ? 1 : res_unit == RESUNIT_CENTIMETER ? 2 : 0, xres, yres);
    _TIFFfree(raster);
    return ret;
}

JNIEXPORT jint JNICALL
Java_de_meldalio_tpd_sbp_tiff_Tiff2JpegNative_nativeGetNumPages(JNIEnv *env, jclass cls, jstring tiffFile)
{
    const char *path;
    int ret;
    (void) cls;
    if (tiffFile == NULL) {
        return ERR_OPEN_TIFF;
    }
    path = (*env)->GetStringUTFChars(env, tiffFile, NULL);
    ret = count_pages(path);
    (*env)->ReleaseStringUTFChars(env, tiffFile, path);
    return ret;
}

JNIEXPORT jint JNICALL
Java_de_meldalio_tpd_sbp_tiff_Tiff2JpegNative_nativeConvertPage(JNIEnv *env, jclass cls, jstring tiffFile,
                                                               jint pageNr, jstring jpegFile)
{
    const char *tiff_path;
    const char *jpeg_path;
    int ret;
    (void) cls;
    if (tiffFile == NULL || jpegFile == NULL) {
        return ERR_OPEN_TIFF;
    }
    tiff_path = (*env)->GetStringUTFChars(env, tiffFile, NULL);
    jpeg_path = (*env)->GetStringUTFChars(env, jpegFile, NULL);
    ret = convert_page(tiff_path, pageNr, jpeg_path);
    (*env)->ReleaseStringUTFChars(env, jpegFile, jpeg_path);
    (*env)->ReleaseStringUTFChars(env, tiffFile, tiff_path);
    return ret;
}
