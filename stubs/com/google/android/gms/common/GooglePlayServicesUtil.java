// Stand-in for Google Play services' availability check (not served by Maven Central):
// there are no Play services to probe here, so the stand-in always reports them available.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * The stand-in never reports an error, so no error code is one the user could resolve.
     */
    public static boolean isUserRecoverableError(int errorCode) {
        return false;
    }
}
