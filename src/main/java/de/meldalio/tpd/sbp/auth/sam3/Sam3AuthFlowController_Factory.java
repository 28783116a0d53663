/*
 * Creates Sam3AuthFlowController instances for Dagger. Every get call builds a new controller and
 * passes it to the members injector, so the login controller field is set before the instance is
 * returned.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class Sam3AuthFlowController_Factory implements Factory<Sam3AuthFlowController> {
    private final MembersInjector<Sam3AuthFlowController> membersInjector;

    public Sam3AuthFlowController_Factory(MembersInjector<Sam3AuthFlowController> membersInjector) {
        // Checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Sam3AuthFlowController get() {
        return newInstance();
    }

    public static Factory<Sam3AuthFlowController> create(MembersInjector<Sam3AuthFlowController> membersInjector) {
        return new Sam3AuthFlowController_Factory(membersInjector);
    }

    public Sam3AuthFlowController newInstance() {
        Sam3AuthFlowController instance = new Sam3AuthFlowController();
        membersInjector.injectMembers(instance);
        return instance;
    }

}
