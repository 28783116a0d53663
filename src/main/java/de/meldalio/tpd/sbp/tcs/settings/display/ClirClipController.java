/*
 * Reads and writes a phone number's caller-ID display setting. getSetting combines the number's
 * own incoming and outgoing display flags with the instance-wide allowed flags, which become the
 * master flags. updateSetting writes back only the directions whose master flag is true. Both
 * resource fields must be injected before either method runs.
 */
package de.meldalio.tpd.sbp.tcs.settings.display;

import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

import java.io.IOException;

public final class ClirClipController
{
	/**
	 * Set by ClirClipController_MembersInjector, and null until then.
	 */
	InstanceSettingsResource instanceSettings;
	PhoneNumberSettingsResource phoneNumberSettings;

	ClirClipController()
	{
	}

	/**
	 * Makes three remote calls in order: the per-number settings, then the instance incoming flag,
	 * then the instance outgoing flag. Any failure propagates and no setting is built.
	 */
	public ClirClipSetting getSetting(UserPhoneNumber userPhoneNumber) throws TcsRestException, IOException
	{
		PhoneNumberSettingsResource.PhoneNumberSettings numberSettings = phoneNumberSettings.getSettings(userPhoneNumber);
		boolean isIncomingAllowed = instanceSettings.isIncomingAllowed();
		boolean isOutgoingAllowed = instanceSettings.isOutgoingAllowed();
		return ClirClipSetting.create(numberSettings.displayIncomingPhoneNumber, numberSettings.displayOutgoingPhoneNumber, isIncomingAllowed, isOutgoingAllowed);
	}

	/**
	 * A setting from ClirClipSetting.createIncoming(true) writes incoming=true only. If the
	 * incoming write throws, the outgoing write is not attempted.
	 */
	public void updateSetting(UserPhoneNumber userPhoneNumber, ClirClipSetting setting) throws TcsRestException, IOException
	{
		// Each direction is written only when its master flag is set
		if (setting.isMasterIncoming())
		{
			phoneNumberSettings.setIncomingAllowed(userPhoneNumber, setting.isIncoming());
        }
		if (setting.isMasterOutgoing())
		{
			phoneNumberSettings.setOutgoingAllowed(userPhoneNumber, setting.isOutgoing());
        }
	}
}
