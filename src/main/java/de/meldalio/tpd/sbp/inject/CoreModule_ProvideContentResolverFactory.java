/*
 * Adapts CoreModule.provideContentResolver to Dagger's Factory. It needs no providers, because the
 * module reads the resolver from the Application it was constructed with.
 */
package de.meldalio.tpd.sbp.inject;

import android.content.ContentResolver;

import dagger.internal.Factory;

public final class CoreModule_ProvideContentResolverFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideContentResolverFactory(CoreModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory create(CoreModule module) {
    return new CoreModule_ProvideContentResolverFactory(module);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public ContentResolver provide() {
    // If the module holds a null Application, this call throws NullPointerException inside the
    // module, before the check below runs.
    ContentResolver result = module.provideContentResolver();
    if (result == null) {
      // Catches the case where the Application itself returns no resolver.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
