/*
 * Produces Sam3AuthMethod objects for Dagger. Each get builds a new instance and injects the
 * discovery controller, HTTP client and Gson through the members injector before returning it.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class Sam3AuthMethod_Factory implements Factory<Sam3AuthMethod> {
    private final MembersInjector<Sam3AuthMethod> membersInjector;

    public Sam3AuthMethod_Factory(MembersInjector<Sam3AuthMethod> membersInjector) {
        // Runs only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Sam3AuthMethod get() {
        return newInstance();
    }

    public static Factory<Sam3AuthMethod> create(MembersInjector<Sam3AuthMethod> membersInjector) {
        return new Sam3AuthMethod_Factory(membersInjector);
    }

    public Sam3AuthMethod newInstance() {
        Sam3AuthMethod instance = new Sam3AuthMethod();
        membersInjector.injectMembers(instance);
        return instance;
    }

}
