/*
 * Immutable holder pairing one voicemail with its pre-rendered bitmaps: the title in two variants,
 * the duration in a regular and a red variant, and a subtitle. Fields are package-visible and
 * final, set once in the constructor; nothing is checked, so null bitmaps pass through.
 */
package de.meldalio.tpd.sbp.appwidget;

import android.graphics.Bitmap;

import de.meldalio.tpd.sbp.model.Voicemail;

/**
 * One widget list row: the voicemail and the text bitmaps rendered for it.
 */
final class WidgetItem {
    final Voicemail voicemail;
    final Bitmap titleBitmapRegular;
    final Bitmap titleBitmapUltra;
    final Bitmap durationBitmapRegular;
    final Bitmap durationBitmapRed;
    final Bitmap subtitleBitmap;

    WidgetItem(Voicemail voicemail, Bitmap titleBitmapRegular, Bitmap titleBitmapUltra,
            Bitmap durationBitmapRegular, Bitmap durationBitmapRed, Bitmap subtitleBitmap) {
        this.voicemail = voicemail;
        this.titleBitmapRegular = titleBitmapRegular;
        this.titleBitmapUltra = titleBitmapUltra;
        this.durationBitmapRegular = durationBitmapRegular;
        this.durationBitmapRed = durationBitmapRed;
        this.subtitleBitmap = subtitleBitmap;
    }
}
