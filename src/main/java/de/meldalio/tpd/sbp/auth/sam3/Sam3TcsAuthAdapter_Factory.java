/*
 * Builds Sam3TcsAuthAdapter instances for Dagger. Each get creates a new adapter and lets the
 * members injector fill the base fields and the token manager before returning it.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class Sam3TcsAuthAdapter_Factory implements Factory<Sam3TcsAuthAdapter> {
    private final MembersInjector<Sam3TcsAuthAdapter> membersInjector;

    public Sam3TcsAuthAdapter_Factory(MembersInjector<Sam3TcsAuthAdapter> membersInjector) {
        // Checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Sam3TcsAuthAdapter get() {
        return newInstance();
    }

    public static Factory<Sam3TcsAuthAdapter> create(MembersInjector<Sam3TcsAuthAdapter> membersInjector) {
        return new Sam3TcsAuthAdapter_Factory(membersInjector);
    }

    public Sam3TcsAuthAdapter newInstance() {
        Sam3TcsAuthAdapter instance = new Sam3TcsAuthAdapter();
        membersInjector.injectMembers(instance);
        return instance;
    }

}
