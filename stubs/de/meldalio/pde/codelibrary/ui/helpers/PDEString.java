package de.meldalio.pde.codelibrary.ui.helpers;

/**
 * Stand-in for the PDE UI library's string helpers (outside code, written from its callers).
 */
public final class PDEString {

    private PDEString() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
