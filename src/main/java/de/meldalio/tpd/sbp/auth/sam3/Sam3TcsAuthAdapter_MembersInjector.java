/*
 * Injects a Sam3TcsAuthAdapter. The inherited TokenManagerAdapter fields are set first through the
 * base injector, then the token manager comes from its provider, which is queried again on each
 * call.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;

import javax.inject.Provider;

public final class Sam3TcsAuthAdapter_MembersInjector implements MembersInjector<Sam3TcsAuthAdapter> {
    private final MembersInjector<TokenManagerAdapter> membersInjector;
    private final Provider<TokenManager> tokenManagerProvider;

    public Sam3TcsAuthAdapter_MembersInjector(MembersInjector<TokenManagerAdapter> membersInjector, Provider<TokenManager> tokenManagerProvider) {
        // These assertions catch null arguments only when enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;assert tokenManagerProvider != null;
        this.tokenManagerProvider = tokenManagerProvider;
    }

    public static MembersInjector<Sam3TcsAuthAdapter> create(MembersInjector<TokenManagerAdapter> membersInjector, Provider<TokenManager> tokenManagerProvider) {
        return new Sam3TcsAuthAdapter_MembersInjector(membersInjector, tokenManagerProvider);
    }

    @Override
    public void injectMembers(Sam3TcsAuthAdapter instance) {
        if (instance == null) {
            // A null instance is rejected with a NullPointerException before any injection.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        instance.tokenManager = tokenManagerProvider.get();
    }

}
