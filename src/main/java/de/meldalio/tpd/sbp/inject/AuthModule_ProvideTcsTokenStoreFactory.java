/*
 * Adapts AuthModule.provideTcsTokenStore to Dagger's Factory. Each call takes the Application from
 * the provider and returns the module's new TokenStore named "TCS".
 */
package de.meldalio.tpd.sbp.inject;

import android.app.Application;

import dagger.internal.Factory;

import de.meldalio.tpd.sbp.auth.sam3.TokenStore;

import javax.inject.Provider;

public final class AuthModule_ProvideTcsTokenStoreFactory implements Factory {
  private final AuthModule module;

  private final Provider applicationProvider;

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public AuthModule_ProvideTcsTokenStoreFactory(AuthModule module,
       Provider applicationProvider) {
    // These asserts apply only with assertions enabled. Otherwise a null provider fails at the
    // first provide.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public static Factory create(AuthModule module, Provider applicationProvider) {
    return new AuthModule_ProvideTcsTokenStoreFactory(module, applicationProvider);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public TokenStore provide() {
    // The cast throws ClassCastException if the provider yields something other than an
    // Application. Each provide returns a separate store object.
    TokenStore result =
        module.provideTcsTokenStore((Application) applicationProvider.get());
    // The module always constructs a new store, so this check matters only if that method is
    // changed to return null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
