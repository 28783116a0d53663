/*
 * Wraps AuthModule.provideTcsTokenManagerAdapter as a Dagger Factory. Each call fetches a
 * Sam3TcsAuthAdapter from the provider and returns the module's result as a TokenManagerAdapter.
 */
package de.meldalio.tpd.sbp.inject;

import dagger.internal.Factory;

import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;
import de.meldalio.tpd.sbp.auth.sam3.Sam3TcsAuthAdapter;

import javax.inject.Provider;

public final class AuthModule_ProvideTcsTokenManagerAdapterFactory implements Factory {
  private final AuthModule module;

  private final Provider sam3TcsAuthAdapterProvider;

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public AuthModule_ProvideTcsTokenManagerAdapterFactory(AuthModule module,
       Provider sam3TcsAuthAdapterProvider) {
    // The asserts take effect only with assertions enabled. Otherwise a null dependency is kept
    // and fails later in provide.
    assert module != null;
    this.module = module;
    assert sam3TcsAuthAdapterProvider != null;
    this.sam3TcsAuthAdapterProvider = sam3TcsAuthAdapterProvider;
  }

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public static Factory create(AuthModule module, Provider sam3TcsAuthAdapterProvider) {
    return new AuthModule_ProvideTcsTokenManagerAdapterFactory(module, sam3TcsAuthAdapterProvider);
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
    // The provider is asked anew on every call, so instance sharing is decided by the provider
    // passed to create.
    TokenManagerAdapter result =
        module.provideTcsTokenManagerAdapter(
            (Sam3TcsAuthAdapter) sam3TcsAuthAdapterProvider.get());
    // A null result, which here can only come from the provider, stops with a NullPointerException
    // before it reaches any injection target.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
