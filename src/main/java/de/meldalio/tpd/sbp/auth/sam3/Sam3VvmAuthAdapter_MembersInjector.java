/*
 * Fills the fields of a Sam3VvmAuthAdapter. The TokenManagerAdapter supertype injector handles the
 * inherited members first, and then tokenManager is taken from its provider. Instances come from
 * the constructor or from the static create method.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;

import javax.inject.Provider;

public final class Sam3VvmAuthAdapter_MembersInjector
    implements MembersInjector<Sam3VvmAuthAdapter> {
  private final MembersInjector<TokenManagerAdapter> supertypeInjector;

  private final Provider<TokenManager> tokenManagerProvider;

  public Sam3VvmAuthAdapter_MembersInjector(
      MembersInjector<TokenManagerAdapter> supertypeInjector,
      Provider<TokenManager> tokenManagerProvider) {
    // These asserts only check anything when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tokenManagerProvider != null;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public void injectMembers(Sam3VvmAuthAdapter instance) {
    if (instance == null) {
      // A null target is rejected before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, so the subclass's own field is
    // assigned last.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection, so whether adapters share one TokenManager
    // depends on how that provider is scoped.
    instance.tokenManager = tokenManagerProvider.get();
  }

  public static MembersInjector<Sam3VvmAuthAdapter> create(
      MembersInjector<TokenManagerAdapter> supertypeInjector,
      Provider<TokenManager> tokenManagerProvider) {
    return new Sam3VvmAuthAdapter_MembersInjector(supertypeInjector, tokenManagerProvider);
  }
}
