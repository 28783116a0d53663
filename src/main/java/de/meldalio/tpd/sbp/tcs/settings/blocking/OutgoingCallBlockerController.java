/*
 * Converts between the remote outgoing-call-blocker settings and an OutboundCallsPolicy value.
 * loadPolicy reads the settings through the resource and maps each true predefined-blacklist flag
 * to one enum item. It then makes two more remote calls, which only report whether the user's
 * blacklist and whitelist hold entries. savePolicy goes the other way, turning set membership back
 * into the five flags and posting them. The resource field must be set by the members injector
 * before either method is called.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import static de.meldalio.tpd.sbp.tcs.settings.blocking.OutboundCallsPolicy.PredefinedBlacklistItem.FREE_BASED_INTERCONTINENTAL;
import static de.meldalio.tpd.sbp.tcs.settings.blocking.OutboundCallsPolicy.PredefinedBlacklistItem.OFFSHORE_CONNECTIONS;
import static de.meldalio.tpd.sbp.tcs.settings.blocking.OutboundCallsPolicy.PredefinedBlacklistItem.PREMIUM_RATED_SERVICES;
import static de.meldalio.tpd.sbp.tcs.settings.blocking.OutboundCallsPolicy.PredefinedBlacklistItem.SERVICE_NUMBERS;
import static de.meldalio.tpd.sbp.tcs.settings.blocking.OutboundCallsPolicy.PredefinedBlacklistItem.T_VOTE_CALL;

public final class OutgoingCallBlockerController
{
    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * then, and any call before injection throws NullPointerException.
     */
    OutgoingCallBlockerResource resource;

    /**
     * Takes no arguments because the dependency is assigned after construction; the factory builds
     * instances and injects them.
     */
    OutgoingCallBlockerController()
    {
    }

    /**
     * Makes three remote reads in a row: settings, blacklist, whitelist. Any TcsRestException or
     * IOException from them propagates and no policy is built. Example: offshoreConnections and
     * serviceNumbers true, the rest false, gives the set {OFFSHORE_CONNECTIONS, SERVICE_NUMBERS}.
     */
    public OutboundCallsPolicy loadPolicy(final UserPhoneNumber userPhoneNumber) throws TcsRestException, IOException
    {
        OutgoingCallBlockerResource.OutgoingCallBlockerSettings settings = resource.fetchSettings(userPhoneNumber);
        // The five checks below are independent and each adds at most one item, so the set ends
        // with zero to five entries and order does not matter.
        Set<OutboundCallsPolicy.PredefinedBlacklistItem> predefinedBlacklistItems = new HashSet<>();

        // The fetched settings must contain a predefinedBlacklist object; if it is null, reading
        // the flag here throws NullPointerException.
        if (settings.predefinedBlacklist.feeBasedIntercontinentalConnections)
        {
            predefinedBlacklistItems.add(FREE_BASED_INTERCONTINENTAL);
        }
        if (settings.predefinedBlacklist.offshoreConnections)
        {
            predefinedBlacklistItems.add(OFFSHORE_CONNECTIONS);
        }
        if (settings.predefinedBlacklist.premiumRatedService)
        {
            predefinedBlacklistItems.add(PREMIUM_RATED_SERVICES);
        }
        if (settings.predefinedBlacklist.serviceNumbers)
        {
            predefinedBlacklistItems.add(SERVICE_NUMBERS);
        }
        if (settings.predefinedBlacklist.voteCallNumbers)
        {
            predefinedBlacklistItems.add(T_VOTE_CALL);
        }

        // Only emptiness is kept; the entries themselves are dropped, so the policy tells whether
        // the lists have content, not what they contain.
        boolean blacklistEmpty = resource.getBlacklist(userPhoneNumber).isEmpty();
        boolean whitelistEmpty = resource.getWhitelist(userPhoneNumber).isEmpty();

        return OutboundCallsPolicy.builder()
                .setBlackAndWhitelistMode(settings.blackAndWhitelistMode)
                .setPredefinedBlacklist(predefinedBlacklistItems)
                .setBlacklistEmpty(blacklistEmpty)
                .setWhitelistEmpty(whitelistEmpty)
                .build();
    }

    /**
     * Fills a new settings object instead of editing fetched ones, so every flag is written, and
     * an item missing from the policy's set is sent as false. Example: a set of only {T_VOTE_CALL}
     * posts voteCallNumbers true and the other four false. The blacklist and whitelist emptiness
     * values are not part of the settings and are not sent.
     */
    public void savePolicy(final UserPhoneNumber userPhoneNumber, final OutboundCallsPolicy policy) throws TcsRestException, IOException
    {
        OutgoingCallBlockerResource.OutgoingCallBlockerSettings settings = new OutgoingCallBlockerResource.OutgoingCallBlockerSettings();
        settings.blackAndWhitelistMode = policy.getBlackAndWhitelistMode();
        // A new settings object has a null predefinedBlacklist, so it must be created before the
        // flags below are assigned.
        settings.predefinedBlacklist = new OutgoingCallBlockerResource.PredefinedBlacklist();
        settings.predefinedBlacklist.feeBasedIntercontinentalConnections = policy.getPredefinedBlacklist()
                .contains(FREE_BASED_INTERCONTINENTAL);
        settings.predefinedBlacklist.offshoreConnections = policy.getPredefinedBlacklist()
                .contains(OFFSHORE_CONNECTIONS);
        settings.predefinedBlacklist.premiumRatedService = policy.getPredefinedBlacklist()
                .contains(PREMIUM_RATED_SERVICES);
        settings.predefinedBlacklist.serviceNumbers = policy.getPredefinedBlacklist()
                .contains(SERVICE_NUMBERS);
        settings.predefinedBlacklist.voteCallNumbers = policy.getPredefinedBlacklist()
                .contains(T_VOTE_CALL);

        resource.saveSettings(userPhoneNumber, settings);
    }
}
