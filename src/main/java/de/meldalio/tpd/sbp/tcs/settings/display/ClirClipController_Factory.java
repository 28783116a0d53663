/*
 * Creates ClirClipController instances for Dagger. Each get() makes a new controller and has the
 * members injector fill its resource fields before returning it.
 */
package de.meldalio.tpd.sbp.tcs.settings.display;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClirClipController_Factory implements Factory<ClirClipController>
{

	private final MembersInjector<ClirClipController> membersInjector;

	public ClirClipController_Factory(MembersInjector<ClirClipController> membersInjector)
	{
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	@Override
	public ClirClipController get()
	{
		// A new controller on every call; nothing is cached here.
		ClirClipController instance = new ClirClipController();
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<ClirClipController> create(MembersInjector<ClirClipController> membersInjector)
	{
		return new ClirClipController_Factory(membersInjector);
	}

}
