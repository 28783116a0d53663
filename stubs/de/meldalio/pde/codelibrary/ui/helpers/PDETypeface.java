package de.meldalio.pde.codelibrary.ui.helpers;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import de.meldalio.pde.codelibrary.ui.PDECodeLibrary;
import de.meldalio.pde.codelibrary.ui.PDEConstants;

/**
 * Stand-in for the PDE UI library's font handle (outside code, written from its callers). A name is
 * a font file in the app's assets under fonts/ ("Roboto-Thin.ttf", or "TeleGroteskNor" for
 * fonts/TeleGroteskNor.ttf). The font is loaded on first use, through the context given to
 * PDECodeLibrary.libraryInit, and then kept.
 */
public class PDETypeface {

    private static final Map<String, PDETypeface> fonts = new HashMap<String, PDETypeface>();

    public static final PDETypeface sDefaultFont = createByName(PDEConstants.sPDEDefaultFontName);

    private final String name;
    private Typeface typeface;

    private PDETypeface(String name) {
        this.name = name;
    }

    public static synchronized PDETypeface createByName(String name) {
        PDETypeface font = fonts.get(name);
        if (font == null) {
            font = new PDETypeface(name);
            fonts.put(name, font);
        }
        return font;
    }

    public synchronized Typeface getTypeface() {
        if (typeface == null) {
            String file = name.indexOf('.') >= 0 ? name : name + ".ttf";
            typeface = Typeface.createFromAsset(
                    PDECodeLibrary.getInstance().getApplicationContext().getAssets(), "fonts/" + file);
        }
        return typeface;
    }
}
