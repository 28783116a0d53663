/*
 * Sets the REST client and discovery controller of a PhoneNumberSettingsResource from two Dagger
 * providers. They are held from construction and queried again on every injectMembers call, so
 * sharing between resources follows the providers' own bindings.
 */
package de.meldalio.tpd.sbp.tcs.settings.display;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;

import javax.inject.Provider;

public final class PhoneNumberSettingsResource_MembersInjector implements MembersInjector<PhoneNumberSettingsResource>
{

	private final Provider<TcsRestClient> restClientProvider;
	private final Provider<DiscoveryController> discoveryControllerProvider;

	public PhoneNumberSettingsResource_MembersInjector(Provider<TcsRestClient> restClientProvider, Provider<DiscoveryController> discoveryControllerProvider)
	{
		// Checked only when the JVM runs with assertions enabled. Without them, a null provider is
		// stored and throws a NullPointerException during injectMembers.
		assert restClientProvider != null;
		this.restClientProvider = restClientProvider;
		assert discoveryControllerProvider != null;
		this.discoveryControllerProvider = discoveryControllerProvider;
	}

	@Override
	public void injectMembers(PhoneNumberSettingsResource instance)
	{
		// Fails fast with a descriptive message instead of a bare NullPointerException on the
		// first field write.
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// If the discovery provider throws, restClient has already been assigned on this instance.
		instance.restClient = restClientProvider.get();
		instance.discoveryController = discoveryControllerProvider.get();
	}

	public static MembersInjector<PhoneNumberSettingsResource> create(Provider<TcsRestClient> restClientProvider, Provider<DiscoveryController> discoveryControllerProvider)
	{
		return new PhoneNumberSettingsResource_MembersInjector(restClientProvider, discoveryControllerProvider);
	}

}
