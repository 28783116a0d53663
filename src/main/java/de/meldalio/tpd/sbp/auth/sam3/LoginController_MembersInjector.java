/*
 * Fills a LoginController's injected fields for Dagger. The base-class injector runs first so the
 * inherited fields are set, then the discovery controller and the two token managers are each
 * taken from their own provider. Providers are kept from construction and queried on every
 * injection, so whether two controllers share a manager depends on the providers, not on this
 * class.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.auth.AbstractLoginController;
import de.meldalio.tpd.sbp.discovery.DiscoveryController;

import javax.inject.Provider;

public final class LoginController_MembersInjector implements MembersInjector<LoginController> {
    private final MembersInjector<AbstractLoginController> membersInjector;
    private final Provider<DiscoveryController> discoveryControllerProvider;
    private final Provider<TokenManager> tcsTokenManagerProvider;
    private final Provider<TokenManager> syncTokenManagerProvider;

    public LoginController_MembersInjector(MembersInjector<AbstractLoginController> membersInjector, Provider<DiscoveryController> discoveryControllerProvider, Provider<TokenManager> tcsTokenManagerProvider, Provider<TokenManager> syncTokenManagerProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, during injection.
        assert membersInjector != null;
        this.membersInjector = membersInjector;assert discoveryControllerProvider != null;
        this.discoveryControllerProvider = discoveryControllerProvider;assert tcsTokenManagerProvider != null;
        this.tcsTokenManagerProvider = tcsTokenManagerProvider;assert syncTokenManagerProvider != null;
        this.syncTokenManagerProvider = syncTokenManagerProvider;
    }

    public static MembersInjector<LoginController> create(MembersInjector<AbstractLoginController> membersInjector, Provider<DiscoveryController> discoveryControllerProvider, Provider<TokenManager> tcsTokenManagerProvider, Provider<TokenManager> syncTokenManagerProvider) {
        return new LoginController_MembersInjector(membersInjector, discoveryControllerProvider, tcsTokenManagerProvider, syncTokenManagerProvider);
    }

    @Override
    public void injectMembers(LoginController instance) {
        // A null instance is rejected with an explicit message before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        instance.discoveryController = discoveryControllerProvider.get();
        instance.tcsTokenManager = tcsTokenManagerProvider.get();
        instance.syncTokenManager = syncTokenManagerProvider.get();
    }

}
