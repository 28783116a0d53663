/*
 * Adapts CoreModule.providePicasso to Dagger's Factory. Each call takes the Application from its
 * provider and hands it to the module, which asks Picasso for its instance for that context.
 */
package de.meldalio.tpd.sbp.inject;

import android.app.Application;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModule_ProvidePicassoFactory implements Factory {
  private final CoreModule module;

  private final Provider applicationProvider;

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public CoreModule_ProvidePicassoFactory(CoreModule module, Provider applicationProvider) {
    // Both checks run only with assertions enabled. Otherwise a null provider is kept and fails on
    // the first provide.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public static Factory create(CoreModule module, Provider applicationProvider) {
    return new CoreModule_ProvidePicassoFactory(module, applicationProvider);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public Picasso provide() {
    // Picasso.with returns the library's shared instance, so repeated calls yield the same Picasso
    // even though nothing is cached here.
    Picasso result = module.providePicasso((Application) applicationProvider.get());
    // Turns a null from the module into an immediate NullPointerException with a fixed message.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
