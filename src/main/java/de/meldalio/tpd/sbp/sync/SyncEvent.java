package de.meldalio.tpd.sbp.sync;

/**
 * Sync events sent on the event-bus.
 */
public enum SyncEvent
{
    // Sync has started.
    STARTED,
    // Sync has failed.
    FAILED,
    // Sync has finished.
    FINISHED
}
