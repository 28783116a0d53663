/*
 * Loads and saves the inbound call blocking policy for one phone number by combining the call
 * blocker resource with user settings. Both fields are set by
 * IncomingCallBlockerController_MembersInjector after construction and must be set before either
 * method runs.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

import java.io.IOException;
import java.util.List;

public final class IncomingCallBlockerController
{

    IncomingCallBlockerResource resource;
    UserSettingsResource userSettingsResource;

    IncomingCallBlockerController()
    {
    }

    public InboundCallsPolicy loadPolicy(UserPhoneNumber phoneNumber)
        throws TcsRestException, IOException
    {
        // Makes four separate remote reads, and any one that throws aborts the load. The blacklist
        // and whitelist are fetched only to record whether each is empty.
        IncomingCallBlockerResource$IncomingCallBlockerSettings settings = resource.loadSettings(phoneNumber);
        List blacklist = resource.loadBlacklist(phoneNumber);
        List whitelist = resource.loadWhitelist(phoneNumber);
        UserSettingsResource.UserSettings userSettings = userSettingsResource.fetchUserSettings();
        return InboundCallsPolicy.builder().setBlackAndWhitelistMode(settings.blackAndWhitelistMode).setAlwaysBlockDiverted(settings.alwaysBlockDiverted).setAlwaysBlockAnonymous(settings.alwaysBlockAnonymous).setVirtualBlacklistEnabled(userSettings.virtualBlacklistEnabled).setVirtualBlacklistEmpty(userSettings.virtualBlacklist.isEmpty()).setBlacklistEmpty(blacklist.isEmpty()).setWhitelistEmpty(whitelist.isEmpty()).build();
    }

    public void savePolicy(UserPhoneNumber phoneNumber, InboundCallsPolicy policy)
        throws TcsRestException, IOException
    {
        // Only the mode, diverted and anonymous values go to the settings endpoint, and only the
        // virtual blacklist flag goes to user settings. The three emptiness flags are not written
        // anywhere.
        IncomingCallBlockerResource$IncomingCallBlockerSettings settings = new IncomingCallBlockerResource$IncomingCallBlockerSettings();
        settings.blackAndWhitelistMode = policy.getBlackAndWhitelistMode();
        settings.alwaysBlockDiverted = policy.isAlwaysBlockDiverted();
        settings.alwaysBlockAnonymous = policy.isAlwaysBlockAnonymous();
        resource.saveSettings(phoneNumber, settings);
        // This runs after saveSettings, so if it throws, the settings have already been saved.
        userSettingsResource.setVirtualBlacklistEnabled(phoneNumber, policy.isVirtualBlacklistEnabled());
    }
}
