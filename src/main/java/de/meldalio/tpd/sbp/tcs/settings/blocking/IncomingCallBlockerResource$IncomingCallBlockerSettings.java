/*
 * Plain data holder for the settings endpoint, filled by the REST client and by savePolicy.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

class IncomingCallBlockerResource$IncomingCallBlockerSettings
{

    BlackAndWhitelistMode blackAndWhitelistMode;
    boolean alwaysBlockAnonymous;
    boolean alwaysBlockDiverted;
}
