/*
 * Reaches the call blocker REST endpoints for a phone number: it reads and writes settings and
 * reads the blacklist and whitelist. Each method looks up its endpoint through the discovery
 * controller on every call and passes it, with the number, to the REST client. Both fields are
 * filled by IncomingCallBlockerResource_MembersInjector.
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

public final class IncomingCallBlockerResource
{

    TcsRestClient restClient;
    DiscoveryController discoveryController;

    IncomingCallBlockerResource()
    {
    }

    IncomingCallBlockerResource$IncomingCallBlockerSettings loadSettings(UserPhoneNumber phoneNumber)
        throws TcsRestException, IOException
    {
        // Loading and saving share the same discovery property, so both go to one endpoint,
        // through getWithPhoneNumber and postWithPhoneNumber respectively.
        String endpoint = discoveryController.getValue(DiscoveryProperty.INCOMING_CALL_BLOCKER_SETTINGS);
        return (IncomingCallBlockerResource$IncomingCallBlockerSettings)restClient.getWithPhoneNumber(endpoint, phoneNumber, IncomingCallBlockerResource$IncomingCallBlockerSettings.class);
    }

    void saveSettings(UserPhoneNumber phoneNumber, IncomingCallBlockerResource$IncomingCallBlockerSettings settings)
        throws TcsRestException, IOException
    {
        String endpoint = discoveryController.getValue(DiscoveryProperty.INCOMING_CALL_BLOCKER_SETTINGS);
        restClient.postWithPhoneNumber(endpoint, phoneNumber, settings);
    }

    List loadBlacklist(UserPhoneNumber phoneNumber)
        throws TcsRestException, IOException
    {
        String endpoint = discoveryController.getValue(DiscoveryProperty.INCOMING_CALL_BLOCKER_BLACKLIST);
        // The response is decoded as a String array and wrapped by Arrays.asList. That gives a
        // fixed-size list backed by the array, so adding or removing entries throws
        // UnsupportedOperationException.
        return Arrays.asList((Object[])restClient.getWithPhoneNumber(endpoint, phoneNumber, String[].class));
    }

    List loadWhitelist(UserPhoneNumber phoneNumber)
        throws TcsRestException, IOException
    {
        String endpoint = discoveryController.getValue(DiscoveryProperty.INCOMING_CALL_BLOCKER_WHITELIST);
        return Arrays.asList((Object[])restClient.getWithPhoneNumber(endpoint, phoneNumber, String[].class));
    }

}
