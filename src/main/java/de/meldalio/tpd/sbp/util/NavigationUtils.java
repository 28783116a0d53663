package de.meldalio.tpd.sbp.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class NavigationUtils {

    /**
     * Opens this app's store page: the store app first, the web page when no store app exists.
     */
    public static void openAppStore(Activity activity) {
        // The package name is the id the store pages are keyed by.
        String appId = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
        }
    }
}
