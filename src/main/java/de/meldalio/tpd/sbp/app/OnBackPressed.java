package de.meldalio.tpd.sbp.app;

/**
 * Implemented by screens that handle the Back key themselves.
 */
public interface OnBackPressed {

    /**
     * @return true when the press was handled
     */
    boolean handleBackPress();
}
