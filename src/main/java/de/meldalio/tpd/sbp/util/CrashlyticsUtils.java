/*
 * Offers a static init hook that callers invoke with a context.
 */
package de.meldalio.tpd.sbp.util;

import android.content.Context;

public class CrashlyticsUtils {

    // Does nothing.
    public static void init(Context context) {
    }
}
