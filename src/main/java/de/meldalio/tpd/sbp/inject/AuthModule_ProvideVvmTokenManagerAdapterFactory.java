/*
 * Wraps AuthModule.provideVvmTokenManagerAdapter as a Dagger Factory. Each call fetches a
 * Sam3VvmAuthAdapter from the provider and returns the module's result as a TokenManagerAdapter.
 */
package de.meldalio.tpd.sbp.inject;

import dagger.internal.Factory;

import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;
import de.meldalio.tpd.sbp.auth.sam3.Sam3VvmAuthAdapter;

import javax.inject.Provider;

public final class AuthModule_ProvideVvmTokenManagerAdapterFactory implements Factory {
  private final AuthModule module;

  private final Provider sam3VvmAuthAdapterProvider;

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public AuthModule_ProvideVvmTokenManagerAdapterFactory(AuthModule module,
       Provider sam3VvmAuthAdapterProvider) {
    // The asserts only run with assertions enabled. Otherwise null is stored and fails later in
    // provide.
    assert module != null;
    this.module = module;
    assert sam3VvmAuthAdapterProvider != null;
    this.sam3VvmAuthAdapterProvider = sam3VvmAuthAdapterProvider;
  }

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public static Factory create(AuthModule module, Provider sam3VvmAuthAdapterProvider) {
    return new AuthModule_ProvideVvmTokenManagerAdapterFactory(module, sam3VvmAuthAdapterProvider);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public TokenManagerAdapter provide() {
    // The provider is queried on every call, so whether the adapter is shared is decided by that
    // provider's scoping.
    TokenManagerAdapter result =
        module.provideVvmTokenManagerAdapter(
            (Sam3VvmAuthAdapter) sam3VvmAuthAdapterProvider.get());
    // A null from the provider passes straight through the module, and is stopped here with a
    // NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
