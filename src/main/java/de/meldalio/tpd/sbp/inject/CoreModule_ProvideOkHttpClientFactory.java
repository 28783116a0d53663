/*
 * Adapts CoreModule.provideOkHttpClient to Dagger's Factory with no dependencies. Each get returns
 * a newly configured client.
 */
package de.meldalio.tpd.sbp.inject;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

public final class CoreModule_ProvideOkHttpClientFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideOkHttpClientFactory(CoreModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory create(CoreModule module) {
    return new CoreModule_ProvideOkHttpClientFactory(module);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public OkHttpClient provide() {
    // Every provide builds a new client carrying the module's timeouts and resolver. Settings
    // changed later on one returned client do not affect clients from other calls.
    OkHttpClient result = module.provideOkHttpClient();
    // Rejects null so the failure appears at provision rather than at the first request.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
