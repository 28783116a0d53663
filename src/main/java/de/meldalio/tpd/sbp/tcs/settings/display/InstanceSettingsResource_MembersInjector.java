/*
 * Sets the REST client and discovery controller fields of an InstanceSettingsResource from two
 * Dagger providers. The providers are stored at construction and queried on each injectMembers
 * call, so whether fields are shared depends on the providers' bindings.
 */
package de.meldalio.tpd.sbp.tcs.settings.display;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;

import javax.inject.Provider;

public final class InstanceSettingsResource_MembersInjector implements MembersInjector<InstanceSettingsResource>
{

	private final Provider<TcsRestClient> restClientProvider;
	private final Provider<DiscoveryController> discoveryControllerProvider;

	public InstanceSettingsResource_MembersInjector(Provider<TcsRestClient> restClientProvider, Provider<DiscoveryController> discoveryControllerProvider)
	{
		// These asserts run only with JVM assertions enabled. Otherwise a null provider is kept
		// and fails with a NullPointerException in injectMembers.
		assert restClientProvider != null;
		this.restClientProvider = restClientProvider;
		assert discoveryControllerProvider != null;
		this.discoveryControllerProvider = discoveryControllerProvider;
	}

	@Override
	public void injectMembers(InstanceSettingsResource instance)
	{
		// Rejects a null target with a clear message before any provider is queried.
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Fields are set in this order; if the second provider throws, the first field is already
		// assigned.
		instance.restClient = restClientProvider.get();
		instance.discoveryController = discoveryControllerProvider.get();
	}

	public static MembersInjector<InstanceSettingsResource> create(Provider<TcsRestClient> restClientProvider, Provider<DiscoveryController> discoveryControllerProvider)
	{
		return new InstanceSettingsResource_MembersInjector(restClientProvider, discoveryControllerProvider);
	}

}
