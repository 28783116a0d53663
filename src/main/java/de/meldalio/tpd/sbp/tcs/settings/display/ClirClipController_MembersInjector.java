/*
 * Fills the two resource fields of a ClirClipController from Dagger providers. The providers are
 * kept from construction and queried on every injectMembers call, so whether controllers share
 * resources depends on how those providers are bound.
 */
package de.meldalio.tpd.sbp.tcs.settings.display;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClirClipController_MembersInjector implements MembersInjector<ClirClipController>
{

	private final Provider<InstanceSettingsResource> instanceSettingsProvider;
	private final Provider<PhoneNumberSettingsResource> phoneNumberSettingsProvider;

	public ClirClipController_MembersInjector(Provider<InstanceSettingsResource> instanceSettingsProvider, Provider<PhoneNumberSettingsResource> phoneNumberSettingsProvider)
	{
		// These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
		// stored and surfaces as a NullPointerException in injectMembers.
		assert instanceSettingsProvider != null;
		this.instanceSettingsProvider = instanceSettingsProvider;
		assert phoneNumberSettingsProvider != null;
		this.phoneNumberSettingsProvider = phoneNumberSettingsProvider;
	}

	@Override
	public void injectMembers(ClirClipController instance)
	{
		// Fails with an explicit message before any field is touched.
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each injection asks the providers again, so the fields receive whatever instance each
		// provider returns at that moment.
		instance.instanceSettings = instanceSettingsProvider.get();
		instance.phoneNumberSettings = phoneNumberSettingsProvider.get();
	}

	public static MembersInjector<ClirClipController> create(Provider<InstanceSettingsResource> instanceSettingsProvider, Provider<PhoneNumberSettingsResource> phoneNumberSettingsProvider)
	{
		return new ClirClipController_MembersInjector(instanceSettingsProvider, phoneNumberSettingsProvider);
	}

}
