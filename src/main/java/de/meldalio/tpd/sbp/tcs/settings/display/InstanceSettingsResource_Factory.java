/*
 * Creates InstanceSettingsResource instances for Dagger. Each get() constructs a new resource and
 * runs the members injector to set its REST client and discovery controller before returning it.
 */
package de.meldalio.tpd.sbp.tcs.settings.display;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InstanceSettingsResource_Factory implements Factory<InstanceSettingsResource>
{

	private final MembersInjector<InstanceSettingsResource> membersInjector;

	public InstanceSettingsResource_Factory(MembersInjector<InstanceSettingsResource> membersInjector)
	{
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	@Override
	public InstanceSettingsResource get()
	{
		// A new instance on every call, with no caching, so sharing must be arranged by whoever
		// binds this factory.
		InstanceSettingsResource instance = new InstanceSettingsResource();
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<InstanceSettingsResource> create(MembersInjector<InstanceSettingsResource> membersInjector)
	{
		return new InstanceSettingsResource_Factory(membersInjector);
	}

}
