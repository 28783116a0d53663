/*
 * Dagger factory whose get call builds a new IncomingCallBlockerResource through the
 * package-private constructor. The given members injector fills the resource's fields before it is
 * returned.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class IncomingCallBlockerResource_Factory
    implements Factory
{

    private final MembersInjector membersInjector;

    public IncomingCallBlockerResource_Factory(MembersInjector injector)
    {
        // This check runs only when assertions are enabled in the JVM.
        assert injector != null;
        membersInjector = injector;
    }

    public static Factory create(MembersInjector injector)
    {
        return new IncomingCallBlockerResource_Factory(injector);
    }

    @Override
    public Object get()
    {
        return createResource();
    }

    public IncomingCallBlockerResource createResource()
    {
        IncomingCallBlockerResource resource = new IncomingCallBlockerResource();
        membersInjector.injectMembers(resource);
        return resource;
    }

}
