/*
 * Caches one Typeface per asset path in a static map and sets it on every given TextView, with
 * bold choosing the second font file; getTypeface is synchronized, so concurrent callers create
 * each Typeface only once.
 */
package de.meldalio.tpd.vvm.commons.pde;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives text views the Tele font, normal or bold, loaded once per font file from the app's assets.
 */
public final class TeleFontUtils {

	private static final String FONT_NORMAL = "fonts/TeleGroteskNor.ttf";
	private static final String FONT_BOLD = "fonts/TeleGroteskFet.ttf";

	private static final Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

	private TeleFontUtils() {
	}

	public static void applyFont(Context context, TextView... views) {
		applyFont(context, false, views);
	}

	public static void applyFont(Context context, boolean bold, TextView... views) {
		Typeface typeface = getTypeface(context, bold ? FONT_BOLD : FONT_NORMAL);
		for (TextView view : views) {
			view.setTypeface(typeface);
		}
	}

	private static synchronized Typeface getTypeface(Context context, String asset) {
		Typeface typeface = typefaces.get(asset);
		if (typeface == null) {
			// Uses the application context's assets, so the cache is not tied to the caller's
			// context.
			typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), asset);
			typefaces.put(asset, typeface);
		}
		return typeface;
	}
}
