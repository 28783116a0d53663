/*
 * Wraps AuthModule.provideSyncLoginAdapter as a Dagger Factory. Each get asks the stored provider
 * for a Sam3SyncLoginAdapter and returns the module's result, typed as SyncLoginAdapter.
 */
package de.meldalio.tpd.sbp.inject;

import dagger.internal.Factory;

import de.meldalio.tpd.sbp.auth.sam3.Sam3SyncLoginAdapter;
import de.meldalio.tpd.sbp.sync.SyncLoginAdapter;

import javax.inject.Provider;

public final class AuthModule_ProvideSyncLoginAdapterFactory implements Factory {
  private final AuthModule module;

  private final Provider sam3SyncLoginAdapterProvider;

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public AuthModule_ProvideSyncLoginAdapterFactory(AuthModule module,
       Provider sam3SyncLoginAdapterProvider) {
    // These checks run only with assertions enabled. Otherwise a null module or provider is stored
    // as is.
    assert module != null;
    this.module = module;
    assert sam3SyncLoginAdapterProvider != null;
    this.sam3SyncLoginAdapterProvider = sam3SyncLoginAdapterProvider;
  }

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public static Factory create(AuthModule module, Provider sam3SyncLoginAdapterProvider) {
    return new AuthModule_ProvideSyncLoginAdapterFactory(module, sam3SyncLoginAdapterProvider);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public SyncLoginAdapter provide() {
    // The cast on the raw provider's result throws ClassCastException if it yields something other
    // than Sam3SyncLoginAdapter.
    SyncLoginAdapter result =
        module.provideSyncLoginAdapter((Sam3SyncLoginAdapter) sam3SyncLoginAdapterProvider.get());
    // Rejects null even though the module just returns its argument, so a provider yielding null
    // is stopped here.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
