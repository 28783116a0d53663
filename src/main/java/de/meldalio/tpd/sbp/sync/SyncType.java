package de.meldalio.tpd.sbp.sync;

/**
 * Sync types passed to the sync service.
 */
public enum SyncType
{
    /**
     * Values passed to the sync service via createIntent.
     */
    Inbox,
    InboxPending,
    Greetings,
    Everything,
    GcmInitiated,
    ConfigurationChanged;
}
