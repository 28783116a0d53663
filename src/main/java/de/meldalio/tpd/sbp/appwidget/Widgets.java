package de.meldalio.tpd.sbp.appwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Renders text into bitmaps, so custom asset fonts can be shown in a RemoteViews widget, which
 * cannot set a typeface itself.
 */
final class Widgets {

    /**
     * Create a bitmap (with an alpha channel) filled with the given text. The appearance of the text
     * can be customized using the font, size and color arguments. The size denotes a dimension
     * resource id and not a resolved value and can be retrieved from a {@link Context} and its
     * {@link Resources} using {@link Resources#getDimensionPixelSize(int)}.
     *
     * @param text  StringRes ID for the text to try to render into the bitmap
     * @param font  {@link Widgets.Font} definition of font to load and apply
     * @param color  ColorRes ID defining appearance of text in bitmap
     * @param textSize  DimenRes ID defining appearance of text in bitmap
     */
    public static Bitmap createBitmapFromResource(Context context,
                                                  int text,
                                                  Widgets.Font font,
                                                  int color,
                                                  int textSize) {
        final String message = context.getString(text);
        return createBitmapFromText(context, message, font, color, textSize);
    }

    /**
     * Create a bitmap (with an alpha channel) filled with the given text. The appearance of the text
     * can be customized using the font, size and color arguments. The size denotes a dimension
     * resource id and not a resolved value and can be retrieved from a {@link Context} and its
     * {@link Resources} using {@link Resources#getDimensionPixelSize(int)}.
     *
     * @param text  StringRes ID for the text to try to render into the bitmap
     * @param font  {@link Widgets.Font} definition of font to load and apply
     * @param color  ColorRes ID defining appearance of text in bitmap
     * @param textSize  DimenRes ID defining appearance of text in bitmap
     * @param textCentered whether to center the text in the bitmap
     */
    public static Bitmap createBitmapFromResourceWithGravity(Context context,
                                                  int text,
                                                  Widgets.Font font,
                                                  int color,
                                                  int textSize,
                                                  boolean textCentered) {
        final String message = context.getString(text);
        return renderTextToBitmap(context, message, font, color, textSize, textCentered);
    }

    /**
     * Create a bitmap (with an alpha channel) filled with the given text. The appearance of the text
     * can be customized using the font, size and color arguments. The size denotes a dimension
     * resource id and not a resolved value and can be retrieved from a {@link Context} and its
     * {@link Resources} using {@link Resources#getDimensionPixelSize(int)}.
     *
     * @param text String to try to render into the bitmap
     * @param font  {@link Widgets.Font} definition of font to load and apply
     * @param color  ColorRes ID defining appearance of text in bitmap
     * @param textSize  DimenRes ID defining appearance of text in bitmap
     */
    public static Bitmap createBitmapFromText(Context context,
                                              String text,
                                              Widgets.Font font,
                                              int color,
                                              int textSize) {
        return renderTextToBitmap(context, text, font, color, textSize, false);
    }

    /**
     * Helper to loads fonts from assets and cache instances in memory.
     */
    public enum Font {

        /** Normal styled font. */
        NORMAL("fonts/Widget-TeleGroteskNor.ttf"),

        /** Regular styled headline font. */
        HEADLINE_REGULAR("fonts/Widget-TeleGroteskHeadline-Regular.ttf"),

        /** Ultra styled headline font. */
        HEADLINE_ULTRA("fonts/Widget-TeleGroteskHeadline-Ultra.ttf"),

        /** Thin styled font. */
        THIN("fonts/Widget-TeleGroteskThin.ttf");

        private final String assetPath;

        /**
         * Cached per enum constant for the whole process; the first context passed in decides
         * where the assets come from.
         */
        private Typeface typeface;

        Font(String assetPath) {
            this.assetPath = assetPath;
        }

        /**
         * Not synchronized, so two threads may each create a Typeface; the last write wins, and
         * either result is the same font.
         */
        Typeface loadTypeface(Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            }
            return typeface;
        }
    };

    /**
     * Text size and color are resource ids, resolved here. With an empty text the measured size
     * can be zero, and Bitmap.createBitmap throws for a zero width or height.
     */
    public static Bitmap renderTextToBitmap(Context context, String text, Widgets.Font font,
            int color, int textSize, boolean shouldCenterText) {

        final TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTypeface(font.loadTypeface(context));
        if(shouldCenterText) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        textView.setTextColor(context.getResources().getColor(color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(textSize));
        // UNSPECIFIED lets the view take its natural size, so the bitmap fits the text exactly
        // with no wrapping.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // layout is needed so that getWidth and getHeight return the measured size instead of
        // zero.
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        final Bitmap result = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(),
                Bitmap.Config.ARGB_8888);
        textView.draw(new Canvas(result));
        return result;
    }
}
