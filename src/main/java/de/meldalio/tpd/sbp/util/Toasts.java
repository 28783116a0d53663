/*
 * Offers one static entry point, show, which takes a character sequence.
 */
package de.meldalio.tpd.sbp.util;

public final class Toasts {
   public static void show(final CharSequence text) {}
}
