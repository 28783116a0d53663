/*
 * Dagger factory whose get call creates a new IncomingCallBlockerController on every call. It uses
 * the package-private constructor and has the members injector fill the controller's fields before
 * returning it.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class IncomingCallBlockerController_Factory
    implements Factory
{

    private final MembersInjector membersInjector;

    public IncomingCallBlockerController_Factory(MembersInjector injector)
    {
        // This check runs only when assertions are enabled in the JVM.
        assert injector != null;
        membersInjector = injector;
    }

    public static Factory create(MembersInjector injector)
    {
        return new IncomingCallBlockerController_Factory(injector);
    }

    @Override
    public Object get()
    {
        return createController();
    }

    public IncomingCallBlockerController createController()
    {
        IncomingCallBlockerController controller = new IncomingCallBlockerController();
        membersInjector.injectMembers(controller);
        return controller;
    }

}
