/*
 * Reads and writes per-number caller-ID settings. getSettings fetches both display flags for a
 * number into PhoneNumberSettings, and each setter posts one boolean to its own URL. Every URL is
 * looked up through DiscoveryController on each call, so there is no cached endpoint.
 */
package de.meldalio.tpd.sbp.tcs.settings.display;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

import java.io.IOException;

public final class PhoneNumberSettingsResource
{
	/**
	 * Injected by PhoneNumberSettingsResource_MembersInjector and null before that.
	 */
	TcsRestClient restClient;
	DiscoveryController discoveryController;

	PhoneNumberSettingsResource()
	{
	}

	/**
	 * A single GET returns both flags at once. ClirClipController reads them as the non-master
	 * values.
	 */
	PhoneNumberSettings getSettings(UserPhoneNumber userPhoneNumber) throws TcsRestException, IOException
	{
		String url = discoveryController.getValue(DiscoveryProperty.PHONE_NUMBER_SETTINGS);
		return restClient.getWithPhoneNumber(url, userPhoneNumber, PhoneNumberSettings.class);
	}

	void setIncomingAllowed(UserPhoneNumber userPhoneNumber, boolean isIncomingAllowed) throws TcsRestException, IOException
	{
		String url = discoveryController.getValue(DiscoveryProperty.PHONE_NUMBER_SETTINGS_DISPLAY_INCOMING_PHONE_NUMBER_ALLOWED);
		// The request body is the single boolean. The incoming and outgoing writes are independent
		// requests, so one can succeed while the other fails.
		restClient.postWithPhoneNumber(url, userPhoneNumber, isIncomingAllowed);
	}

	void setOutgoingAllowed(UserPhoneNumber userPhoneNumber, boolean isOutgoingAllowed) throws TcsRestException, IOException
	{
		String url = discoveryController.getValue(DiscoveryProperty.PHONE_NUMBER_SETTINGS_DISPLAY_OUTGOING_PHONE_NUMBER_ALLOWED);
		restClient.postWithPhoneNumber(url, userPhoneNumber, isOutgoingAllowed);
	}

	/**
	 * Response holder filled by restClient.getWithPhoneNumber. A field that is never assigned
	 * keeps Java's default of false.
	 */
	static class PhoneNumberSettings
	{
		boolean displayIncomingPhoneNumber;
		boolean displayOutgoingPhoneNumber;
	}
}
