package de.meldalio.tpd.sbp.sync;

/**
 * Sync logger; logging is currently a no-op.
 */
public class SyncLogger
{
    SyncLogger()
    {
    }

    /**
     * Intentionally empty; messages passed here are discarded.
     */
    void log(String message)
    {
    }
}
