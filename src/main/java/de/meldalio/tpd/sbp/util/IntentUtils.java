/*
 * Tells whether the package manager resolves an intent to an activity among default-category
 * matches; true means at least one handler exists.
 */
package de.meldalio.tpd.sbp.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public class IntentUtils {

    public static boolean canResolveIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        ResolveInfo activity =
                packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = activity != null;

        return isIntentSafe;
    }
}
