/*
 * Adapts CoreModule.provideGson to Dagger's Factory with no dependencies. Each get builds a new
 * default Gson through the module.
 */
package de.meldalio.tpd.sbp.inject;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class CoreModule_ProvideGsonFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideGsonFactory(CoreModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory create(CoreModule module) {
    return new CoreModule_ProvideGsonFactory(module);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public Gson provide() {
    // The module creates a fresh instance on every call, so callers only share one Gson if the
    // component caches this factory's result.
    Gson result = module.provideGson();
    if (result == null) {
      // Turns a null result into an immediate NullPointerException with a fixed message.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
