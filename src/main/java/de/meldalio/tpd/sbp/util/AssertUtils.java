/*
 * Rejects any null among the given arguments with an IllegalArgumentException.
 */
package de.meldalio.tpd.sbp.util;

public class AssertUtils {

    public static void assertNoneNull(Object... params) {
        for (Object param : params) if (param == null) throw new IllegalArgumentException("Value should not be null");
    }
}
