package de.meldalio.pde.codelibrary.ui.helpers;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for the PDE UI library's view helpers (outside code, written from its callers).
 */
public final class PDEUtils {

    private PDEUtils() {
    }

    public static void setViewBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
