/*
 * Sets the single resource field of a CallForwardingController from a Dagger provider. The
 * provider is held from construction and queried on each injectMembers call, so whether
 * controllers share one resource depends on that provider's binding.
 */
package de.meldalio.tpd.sbp.tcs.settings.forwarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallForwardingController_MembersInjector implements MembersInjector<CallForwardingController>
{

	private final Provider<CallForwardingResource> resourceProvider;

	public CallForwardingController_MembersInjector(Provider<CallForwardingResource> resourceProvider)
	{
		// Checked only when the JVM runs with assertions enabled. Otherwise a null provider is
		// stored and throws a NullPointerException in injectMembers.
		assert resourceProvider != null;
		this.resourceProvider = resourceProvider;
	}

	@Override
	public void injectMembers(CallForwardingController instance)
	{
		// Rejects a null target with an explicit message before the provider is queried.
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.resource = resourceProvider.get();
	}

	public static MembersInjector<CallForwardingController> create(Provider<CallForwardingResource> resourceProvider)
	{
		return new CallForwardingController_MembersInjector(resourceProvider);
	}

}
