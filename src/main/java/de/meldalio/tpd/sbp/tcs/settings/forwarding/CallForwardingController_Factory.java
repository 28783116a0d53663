/*
 * Creates CallForwardingController instances for Dagger. Each get() constructs a new controller
 * and has the members injector set its resource field before returning it.
 */
package de.meldalio.tpd.sbp.tcs.settings.forwarding;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CallForwardingController_Factory implements Factory<CallForwardingController>
{

	private final MembersInjector<CallForwardingController> membersInjector;

	public CallForwardingController_Factory(MembersInjector<CallForwardingController> membersInjector)
	{
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	@Override
	public CallForwardingController get()
	{
		// A new controller on every call; nothing here keeps or reuses instances.
		CallForwardingController instance = new CallForwardingController();
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<CallForwardingController> create(MembersInjector<CallForwardingController> membersInjector)
	{
		return new CallForwardingController_Factory(membersInjector);
	}

}
