/*
 * Builds LoginController instances for Dagger: each get call constructs a new controller through
 * the package-private constructor, then fills its injected fields through the members injector.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LoginController_Factory implements Factory<LoginController> {
    private final MembersInjector<LoginController> membersInjector;

    public LoginController_Factory(MembersInjector<LoginController> membersInjector) {
        // Checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public LoginController get() {
        return newInstance();
    }

    public static Factory<LoginController> create(MembersInjector<LoginController> membersInjector) {
        return new LoginController_Factory(membersInjector);
    }

    public LoginController newInstance() {
        LoginController instance = new LoginController();
        membersInjector.injectMembers(instance);
        return instance;
    }

}
