package de.meldalio.pde.codelibrary.ui;

/**
 * Stand-in for the PDE UI library's constants (outside code, written from its callers).
 */
public final class PDEConstants {

    /** Name of the library's default font (asset fonts/TeleGroteskNor.ttf). */
    public static final String sPDEDefaultFontName = "TeleGroteskNor";

    private PDEConstants() {
    }

    /** Look of a component: flat, or raised ("haptic"). */
    public enum PDEContentStyle {
        PDEContentStyleFlat,
        PDEContentStyleHaptic
    }
}
