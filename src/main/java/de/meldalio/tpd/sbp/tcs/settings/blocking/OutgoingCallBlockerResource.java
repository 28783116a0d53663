/*
 * Wraps the REST endpoints of the outgoing call blocker for one phone number. Each method first
 * looks up its URL from the discovery controller under its own DiscoveryProperty, then calls the
 * REST client with the phone number. The nested classes give the shape of the settings body that
 * is read and written. Both injected fields must be set before any method runs.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class OutgoingCallBlockerResource
{
    TcsRestClient restClient;
    DiscoveryController discoveryController;

    OutgoingCallBlockerResource()
    {
    }

    /**
     * Reading and saving use different discovery properties, so settings are fetched from one URL
     * and posted to another.
     */
    OutgoingCallBlockerSettings fetchSettings(final UserPhoneNumber userPhoneNumber) throws TcsRestException, IOException
    {
        String url = discoveryController.getValue(DiscoveryProperty.OUTGOING_CALL_BLOCKER);
        return restClient.getWithPhoneNumber(url, userPhoneNumber, OutgoingCallBlockerSettings.class);
    }

    void saveSettings(final UserPhoneNumber userPhoneNumber, final OutgoingCallBlockerSettings settings)
            throws TcsRestException, IOException
    {
        String url = discoveryController.getValue(DiscoveryProperty.OUTGOING_CALL_BLOCKER_SETTINGS);
        restClient.postWithPhoneNumber(url, userPhoneNumber, settings);
    }

    List<String> getBlacklist(final UserPhoneNumber userPhoneNumber) throws TcsRestException, IOException
    {
        String url = discoveryController.getValue(DiscoveryProperty.OUTGOING_CALL_BLOCKER_BLACKLIST);
        // Arrays.asList wraps the returned array as a fixed-size list, so add or remove throws
        // UnsupportedOperationException; an empty array gives an empty list, which the controller
        // reads as an empty blacklist.
        return Arrays.asList(restClient.getWithPhoneNumber(url, userPhoneNumber, String[].class));
    }

    List<String> getWhitelist(final UserPhoneNumber userPhoneNumber) throws TcsRestException, IOException
    {
        String url = discoveryController.getValue(DiscoveryProperty.OUTGOING_CALL_BLOCKER_WHITELIST);
        return Arrays.asList(restClient.getWithPhoneNumber(url, userPhoneNumber, String[].class));
    }

    /**
     * Body returned by fetchSettings and posted by saveSettings.
     */
    static class OutgoingCallBlockerSettings
    {
        BlackAndWhitelistMode blackAndWhitelistMode;
        PredefinedBlacklist predefinedBlacklist;
    }

    /**
     * Each of the five flags maps one to one to a PredefinedBlacklistItem in the controller.
     */
    static class PredefinedBlacklist
    {
        boolean feeBasedIntercontinentalConnections;
        boolean offshoreConnections;
        boolean premiumRatedService;
        boolean serviceNumbers;
        boolean voteCallNumbers;
    }
}
