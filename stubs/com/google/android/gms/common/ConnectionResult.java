// Stand-in for Google Play services' ConnectionResult (not served by Maven Central):
// only the member the app reads. Push is an outside service; see GoogleCloudMessaging.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
