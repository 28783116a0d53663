/*
 * Reads the user settings and switches the virtual blacklist over REST, with both URLs taken from
 * the discovery controller. fetchUserSettings calls the client without a phone number, while
 * setVirtualBlacklistEnabled posts for a given number. The injector must set both fields before
 * use.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

import java.io.IOException;
import java.util.List;

public final class UserSettingsResource
{
    TcsRestClient restClient;
    DiscoveryController discoveryController;

    UserSettingsResource()
    {
    }

    UserSettings fetchUserSettings() throws TcsRestException, IOException
    {
        String userSettingsUrl = discoveryController.getValue(DiscoveryProperty.USER_SETTINGS);
        // Uses restClient.get with no phone number, unlike the other calls in this package.
        return restClient.get(userSettingsUrl, UserSettings.class);
    }

    void setVirtualBlacklistEnabled(final UserPhoneNumber userPhoneNumber, final boolean enabled)
            throws TcsRestException, IOException
    {
        String virtualBlocklistEnabledUrl = discoveryController.getValue(
                DiscoveryProperty.USER_SETTINGS_VIRTUAL_BLACKLIST_ENABLED);
        // The body sent is the bare boolean value.
        restClient.postWithPhoneNumber(virtualBlocklistEnabledUrl, userPhoneNumber, enabled);
    }

    static class UserSettings
    {
        boolean virtualBlacklistEnabled;
        List<VirtualBlacklistEntry> virtualBlacklist;
    }

    static class VirtualBlacklistEntry
    {
    }
}
