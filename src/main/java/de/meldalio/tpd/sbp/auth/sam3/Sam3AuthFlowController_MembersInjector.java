/*
 * Sets the injected fields of a Sam3AuthFlowController. The AuthFlowController injector runs first
 * for the inherited fields, then the login controller is taken from its provider.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.auth.AuthFlowController;

import javax.inject.Provider;

public final class Sam3AuthFlowController_MembersInjector implements MembersInjector<Sam3AuthFlowController> {
    private final MembersInjector<AuthFlowController> membersInjector;
    private final Provider<LoginController> loginControllerProvider;

    public Sam3AuthFlowController_MembersInjector(MembersInjector<AuthFlowController> membersInjector, Provider<LoginController> loginControllerProvider) {
        // These null checks apply only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;assert loginControllerProvider != null;
        this.loginControllerProvider = loginControllerProvider;
    }

    public static MembersInjector<Sam3AuthFlowController> create(MembersInjector<AuthFlowController> membersInjector, Provider<LoginController> loginControllerProvider) {
        return new Sam3AuthFlowController_MembersInjector(membersInjector, loginControllerProvider);
    }

    @Override
    public void injectMembers(Sam3AuthFlowController instance) {
        // Null instances are rejected before either injector step.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        // The provider is asked again on each injection.
        instance.loginController = loginControllerProvider.get();
    }

}
