package de.meldalio.tpd.sbp.tcs.settings.blocking;

/**
 * Categories of outgoing numbers that can appear in a predefined blacklist.
 */
public enum OutboundCallsPolicy$PredefinedBlacklistItem
{
    FREE_BASED_INTERCONTINENTAL,
    PREMIUM_RATED_SERVICES,
    SERVICE_NUMBERS,
    OFFSHORE_CONNECTIONS,
    T_VOTE_CALL
}
