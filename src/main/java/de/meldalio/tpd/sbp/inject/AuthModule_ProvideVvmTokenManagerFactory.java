/*
 * Adapts AuthModule.provideVvmTokenManager to Dagger's Factory. Each call fetches an Environment
 * and a TokenStore from their providers and wraps a third provider in a lazy for the AuthResource.
 * It hands all three to the module, which builds a new TokenManager for the "vvm-fn" string.
 */
package de.meldalio.tpd.sbp.inject;

import dagger.internal.DoubleCheckLazy;
import dagger.internal.Factory;

import de.meldalio.tpd.sbp.Environment;
import de.meldalio.tpd.sbp.auth.sam3.TokenManager;
import de.meldalio.tpd.sbp.auth.sam3.TokenStore;

import javax.inject.Provider;

public final class AuthModule_ProvideVvmTokenManagerFactory implements Factory {
  private final AuthModule module;

  private final Provider environmentProvider;

  /**
   * This provider is only ever wrapped in a lazy, never called here, so the AuthResource is not
   * created while the manager is being built.
   */
  private final Provider lazyProvider;

  private final Provider tokenStoreProvider;

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public AuthModule_ProvideVvmTokenManagerFactory(AuthModule module,
       Provider environmentProvider, Provider lazyProvider, Provider tokenStoreProvider) {
    // The four null checks hold only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert lazyProvider != null;
    this.lazyProvider = lazyProvider;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public static Factory create(AuthModule module, Provider environmentProvider,
       Provider lazyProvider, Provider tokenStoreProvider) {
    return new AuthModule_ProvideVvmTokenManagerFactory(module, environmentProvider, lazyProvider,
        tokenStoreProvider);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public TokenManager provide() {
    // Each provide fetches Environment and TokenStore again and creates a new lazy. Every
    // TokenManager built here therefore resolves the AuthResource at most once, on its first get,
    // independently of managers from earlier calls.
    TokenManager result =
        module.provideVvmTokenManager(
            (Environment) environmentProvider.get(),
            DoubleCheckLazy.create(lazyProvider),
            (TokenStore) tokenStoreProvider.get());
    // Rejects a null manager so the failure shows here with a fixed message rather than at the
    // injection target.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
