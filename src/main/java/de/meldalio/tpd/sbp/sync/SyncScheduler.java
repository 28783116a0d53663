package de.meldalio.tpd.sbp.sync;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import de.meldalio.tpd.sbp.preference.SyncPreferences;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

/**
 * Responsible for scheduling next sync operations taking into account the previous failed ones.
 * As such, the sync run can run immediately or be delayed.
 * Scheduling uses elapsed realtime, so it is not affected by system time changes.
 */
public class SyncScheduler
{
    Application application;
    PreferenceHelper preferenceHelper;

    SyncScheduler()
    {
    }

    /**
     * Determines the back-off multiplier for next retry.
     * It doubles with each retry until a maximum, after which it stays the same; the retry number starts from 0.
     *  Retry  -time in minutes
     *    0 - 1
     *    1 - 1
     *    2 - 2
     *    3 - 4
     *    4 - 8
     *    5 - 16
     *    6 - 32
     *    7 - 64
     *    8 - 128
     *   and any other bigger value, will be 256
     */
    private long getBackoffMultiplier(int attempt)
    {
        // Index is the number of prior retries; negative values fall to the default of 256.
        long backoffMultiplier;
        switch (attempt)
        {
            case 0:
            case 1:
                backoffMultiplier = 1L;
                break;
            case 2:
                backoffMultiplier = 2L;
                break;
            case 3:
                backoffMultiplier = 4L;
                break;
            case 4:
                backoffMultiplier = 8L;
                break;
            case 5:
                backoffMultiplier = 16L;
                break;
            case 6:
                backoffMultiplier = 32L;
                break;
            case 7:
                backoffMultiplier = 64L;
                break;
            case 8:
                backoffMultiplier = 128L;
                break;
            default:
                backoffMultiplier = 256L;
                break;
        }
        return backoffMultiplier;
    }

    /**
     * Schedules the alarm for most basic types of syncing.
     *
     * @param backoff After the elapsed time, the sync will start
     * @return Whether the alarm was successfully scheduled
     */
    private boolean scheduleAlarm(long backoff, SyncType type)
    {
        Log.d("SyncScheduler", "Rescheduling sync service execution in " + backoff / 1000 + " seconds.");

        // start when backoff has elapsed from now
        long startTime = SystemClock.elapsedRealtime() + backoff;

        Intent serviceIntent = SyncVoicemailService.createIntent(application, type);
        // Request code 0 and the same flags make the PendingIntent match for equal intents, so a new
        // schedule replaces the prior one for the same type and cancel can find it.
        PendingIntent pendingIntent = PendingIntent.getService(application, 0, serviceIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmService = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device; the alarm fires when it next wakes.
        alarmService.set(AlarmManager.ELAPSED_REALTIME, startTime, pendingIntent);

        // Always true; the retry counter is therefore always incremented.
        return true;
    }

    void resetRetryCount()
    {
        preferenceHelper.putInt(SyncPreferences.SYNC_RETRIES_COUNT, 0);
    }

    /**
     * Schedules a new sync in case of failure. First retry is after one minute.
     */
    public void scheduleRetry(SyncType type)
    {
        int retries = preferenceHelper.getInt(SyncPreferences.SYNC_RETRIES_COUNT, 0);
        // Minutes to milliseconds, e.g. retry 3 gives 4 * 60 * 1000 = 240000 ms; the cap is 256
        // minutes.
        long backoff = getBackoffMultiplier(retries) * 60L * 1000L;

        // try to reschedule executing the service
        if (scheduleAlarm(backoff, type))
        {
            // The counter grows without bound; the multiplier stays at 256 beyond 8 retries.
            retries++;
            preferenceHelper.putInt(SyncPreferences.SYNC_RETRIES_COUNT, retries);
        }
    }

    /**
     * Reschedules the sync to immediately run.
     */
    public void runImmediately(SyncType type)
    {
        Intent serviceIntent = SyncVoicemailService.createIntent(application, type);
        Log.i("SyncScheduler", "rescheduleImmediately " + type);
        // Starts the service directly and does not touch the retry count or pending alarms.
        application.startService(serviceIntent);
    }

    /**
     * Cancels any scheduled alarms.
     *
     * @return always true
     */
    public boolean cancelScheduled(SyncType type)
    {
        Log.d("SyncScheduler", "Cancelling sync service execution for " + type);

        Intent serviceIntent = SyncVoicemailService.createIntent(application, type);
        // Must build the same intent and request code as scheduleAlarm so the pending intent
        // matches the scheduled one.
        PendingIntent pendingIntent = PendingIntent.getService(application, 0, serviceIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmService = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        alarmService.cancel(pendingIntent);

        return true;
    }
}
