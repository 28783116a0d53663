// Stand-in for Google Cloud Messaging (not served by Maven Central): push is an outside service,
// so register hands out a registration id made on the device instead of one from the GCM servers.
// No push message ever arrives through it; GcmBroadcastReceiver can be driven by a broadcast.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        // This gives a new object on each call, unlike the library's single shared instance.
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    /**
     * Returns a new registration id for the app and the given sender ids.
     */
    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException("No senderIds");
        }
        return context.getPackageName() + ":" + UUID.randomUUID();
    }
}
