/*
 * Reads two instance-wide booleans over REST. Each method looks up its URL through
 * DiscoveryController at call time and then issues a GET that returns a Boolean.
 */
package de.meldalio.tpd.sbp.tcs.settings.display;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;
import de.meldalio.tpd.sbp.tcs.TcsRestException;

import java.io.IOException;

public final class InstanceSettingsResource
{
	/**
	 * Injected by InstanceSettingsResource_MembersInjector; both fields are null until then.
	 */
	TcsRestClient restClient;
	DiscoveryController discoveryController;

	InstanceSettingsResource()
	{
	}

	boolean isIncomingAllowed() throws TcsRestException, IOException
	{
		String incomingUrl = discoveryController.getValue(DiscoveryProperty.INSTANCE_SETTINGS_DISPLAY_INCOMING_PHONE_NUMBER_ALLOWED);
		// The Boolean is unboxed for the boolean return, so a null result from restClient.get
		// throws NullPointerException here.
		return restClient.get(incomingUrl, Boolean.class);
	}

	boolean isOutgoingAllowed() throws TcsRestException, IOException
	{
		String outgoingUrl = discoveryController.getValue(DiscoveryProperty.INSTANCE_SETTINGS_DISPLAY_OUTGOING_PHONE_NUMBER_ALLOWED);
		return restClient.get(outgoingUrl, Boolean.class);
	}
}
