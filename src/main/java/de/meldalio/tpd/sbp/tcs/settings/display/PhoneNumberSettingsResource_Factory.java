/*
 * Creates PhoneNumberSettingsResource instances for Dagger. Each get() builds a new resource
 * through its package-private constructor and lets the members injector set its client and
 * discovery fields before returning it.
 */
package de.meldalio.tpd.sbp.tcs.settings.display;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PhoneNumberSettingsResource_Factory implements Factory<PhoneNumberSettingsResource>
{

	private final MembersInjector<PhoneNumberSettingsResource> membersInjector;

	public PhoneNumberSettingsResource_Factory(MembersInjector<PhoneNumberSettingsResource> membersInjector)
	{
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	@Override
	public PhoneNumberSettingsResource get()
	{
		// Constructed fresh per call; callers that need one shared resource rely on the binding
		// that wraps this factory.
		PhoneNumberSettingsResource instance = new PhoneNumberSettingsResource();
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<PhoneNumberSettingsResource> create(MembersInjector<PhoneNumberSettingsResource> membersInjector)
	{
		return new PhoneNumberSettingsResource_Factory(membersInjector);
	}

}
