package de.meldalio.tpd.sbp.tcs.settings.forwarding;

/**
 * The four cases a rule can forward: always, on no answer, on busy, and when offline.
 */
public enum CallForwardingRule$Type {
    UNCONDITIONAL,
    NOANSWER,
    BUSY,
    OFFLINE
}
