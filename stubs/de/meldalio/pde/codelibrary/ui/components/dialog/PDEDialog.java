package de.meldalio.pde.codelibrary.ui.components.dialog;

import android.graphics.Color;

/**
 * Stand-in for the PDE UI library's dialog defaults (outside code, written from its callers): text
 * sizes in sp and text colours.
 */
public final class PDEDialog {

    public static final float FONTSIZE_LARGE = 20.0f;
    public static final float FONTSIZE_DEFAULT = 16.0f;
    public static final int PDE_DIALOG_TITLE_TEXT_DEFAULT_COLOR = Color.rgb(0x26, 0x26, 0x26);
    public static final int PDE_DIALOG_MESSAGE_TEXT_DEFAULT_COLOR = Color.rgb(0x4B, 0x4B, 0x4B);

    private PDEDialog() {
    }
}
