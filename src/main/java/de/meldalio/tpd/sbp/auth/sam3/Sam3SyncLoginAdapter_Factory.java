/*
 * Creates Sam3SyncLoginAdapter instances for Dagger. Every get call constructs a new adapter and
 * has the members injector set its base fields and token manager before returning it.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class Sam3SyncLoginAdapter_Factory implements Factory<Sam3SyncLoginAdapter> {
    private final MembersInjector<Sam3SyncLoginAdapter> membersInjector;

    public Sam3SyncLoginAdapter_Factory(MembersInjector<Sam3SyncLoginAdapter> membersInjector) {
        // Checked only with Java assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Sam3SyncLoginAdapter get() {
        return newInstance();
    }

    public static Factory<Sam3SyncLoginAdapter> create(MembersInjector<Sam3SyncLoginAdapter> membersInjector) {
        return new Sam3SyncLoginAdapter_Factory(membersInjector);
    }

    public Sam3SyncLoginAdapter newInstance() {
        Sam3SyncLoginAdapter instance = new Sam3SyncLoginAdapter();
        membersInjector.injectMembers(instance);
        return instance;
    }

}
