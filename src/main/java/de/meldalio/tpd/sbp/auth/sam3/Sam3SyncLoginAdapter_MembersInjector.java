/*
 * Injects a Sam3SyncLoginAdapter. The SyncLoginAdapter injector runs first for the inherited
 * fields, then the token manager is taken from its provider, which is asked again on each
 * injection.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.sync.SyncLoginAdapter;

import javax.inject.Provider;

public final class Sam3SyncLoginAdapter_MembersInjector implements MembersInjector<Sam3SyncLoginAdapter> {
    private final MembersInjector<SyncLoginAdapter> membersInjector;
    private final Provider<TokenManager> tokenManagerProvider;

    public Sam3SyncLoginAdapter_MembersInjector(MembersInjector<SyncLoginAdapter> membersInjector, Provider<TokenManager> tokenManagerProvider) {
        // These checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;assert tokenManagerProvider != null;
        this.tokenManagerProvider = tokenManagerProvider;
    }

    public static MembersInjector<Sam3SyncLoginAdapter> create(MembersInjector<SyncLoginAdapter> membersInjector, Provider<TokenManager> tokenManagerProvider) {
        return new Sam3SyncLoginAdapter_MembersInjector(membersInjector, tokenManagerProvider);
    }

    @Override
    public void injectMembers(Sam3SyncLoginAdapter instance) {
        if (instance == null) {
            // Null instances are rejected before any field is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        instance.tokenManager = tokenManagerProvider.get();
    }

}
