/*
 * Static helpers around the platform notification APIs. createBuilder gives the common base that
 * every notification starts from, notify and cancel post and remove by id, and
 * setStatusBarExpanded opens or closes the notification shade. On Android 8 and later, notify
 * registers the channel and rebuilds the notification onto it before posting. Shade control goes
 * through reflection on StatusBarManager, choosing the method name by API level.
 */
package de.meldalio.tpd.sbp.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import de.meldalio.tpd.sbp.R;

import java.lang.reflect.Method;

final class NotificationHelper {

    private static final String CHANNEL_ID = "voicemail";

    /**
     * Factory method to create a pre configured notification builder.
     */
    public static NotificationCompat.Builder createBuilder(Context ctx) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
        // Tapping the notification removes it.
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_notification);

        // 3 when the ringer is in normal mode, 2 otherwise
        boolean isRingerNormal = ((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        builder.setDefaults(isRingerNormal ? 3 : 2);
        // Green light, 500 ms on and 2000 ms off.
        builder.setLights(Color.GREEN, 500, 2000);

        return builder;
    }

    public static void cancel(Context ctx, int id) {
        getNotificationManager(ctx).cancel(id);
    }

    public static void notify(Context ctx, int id, Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // from Android 8 on a notification needs a channel, which the support library builder cannot set
            NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            // Runs on every post; re-creating a channel that already exists with the same id does
            // not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, ctx.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            // recoverBuilder rebuilds a platform builder from the finished notification, so the
            // channel id can be added. The rebuilt notification replaces the argument for the post
            // below.
            notification = Notification.Builder.recoverBuilder(ctx, notification).setChannelId(CHANNEL_ID).build();
        }
        getNotificationManager(ctx).notify(id, notification);
    }

    private static NotificationManagerCompat getNotificationManager(Context ctx) {
        return NotificationManagerCompat.from(ctx);
    }

    /**
     * @return <i>true</i> if the expansion was successful. This does not mean that it really worked, just that
     * no exception was thrown. <br>
     * And this is only possible because this method uses reflection...
     */
    public static boolean setStatusBarExpanded(Context ctx, boolean expand) {
        // Stays true unless something in the reflective chain throws.
        boolean success = true;

        try {
            // The service is looked up by its plain name. If it comes back null, invoking the
            // instance method on it throws, which lands in the catch and returns false.
            Object statusBarService = ctx.getSystemService("statusbar");
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method statusBarMethod;
            if (expand) {
                // Up to JELLY_BEAN the methods are named expand and collapse; later levels use
                // expandNotificationsPanel and collapsePanels.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    statusBarMethod = statusbarManager.getMethod("expand");
                } else {
                    statusBarMethod = statusbarManager.getMethod("expandNotificationsPanel");
                }
            } else {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    statusBarMethod = statusbarManager.getMethod("collapse");
                } else {
                    statusBarMethod = statusbarManager.getMethod("collapsePanels");
                }
            }
            statusBarMethod.setAccessible(true);
            statusBarMethod.invoke(statusBarService);
        } catch (Exception x) {
            success = false;
        }
        return success;
    }
}
