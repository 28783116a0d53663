package de.meldalio.pde.codelibrary.ui.helpers;

import android.content.Context;

import de.meldalio.pde.codelibrary.ui.PDEConstants;

/**
 * Stand-in for the PDE UI library's font shortcuts (outside code, written from its callers).
 */
public final class PDEFontHelpers {

    private static final String BOLD_FONT_NAME = "TeleGroteskFet";

    private PDEFontHelpers() {
    }

    public static PDETypeface getNormal() {
        return PDETypeface.createByName(PDEConstants.sPDEDefaultFontName);
    }

    public static PDETypeface getBold() {
        return PDETypeface.createByName(BOLD_FONT_NAME);
    }

    public static PDETypeface getTeleGroteskNormal(Context context) {
        return getNormal();
    }
}
