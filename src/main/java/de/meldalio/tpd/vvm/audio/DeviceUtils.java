/*
 * Reports whether an activity is being torn down only to be recreated for a configuration change.
 */
package de.meldalio.tpd.vvm.audio;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

public final class DeviceUtils {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static boolean isChangingConfigurations(FragmentActivity activity) {
        // The platform call needs API level 11, so older devices always report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return false;
        }
        return activity.isChangingConfigurations();
    }

}
