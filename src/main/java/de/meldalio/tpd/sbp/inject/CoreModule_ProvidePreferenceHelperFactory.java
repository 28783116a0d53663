/*
 * Adapts CoreModule.providePreferenceHelper to Dagger's Factory. Each call takes the Application
 * from the provider and returns a newly constructed PreferenceHelper around it.
 */
package de.meldalio.tpd.sbp.inject;

import android.app.Application;

import dagger.internal.Factory;

import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class CoreModule_ProvidePreferenceHelperFactory implements Factory {
  private final CoreModule module;

  private final Provider applicationProvider;

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public CoreModule_ProvidePreferenceHelperFactory(CoreModule module,
       Provider applicationProvider) {
    // The asserts only run with assertions enabled. Otherwise a null module or provider is stored
    // and fails later in provide.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public static Factory create(CoreModule module, Provider applicationProvider) {
    return new CoreModule_ProvidePreferenceHelperFactory(module, applicationProvider);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public PreferenceHelper provide() {
    // The provider's result is cast to Application, so a provider of another type fails here with
    // ClassCastException. Every provide builds a separate helper.
    PreferenceHelper result =
        module.providePreferenceHelper((Application) applicationProvider.get());
    // The module always constructs a helper, so this check matters only if that method changes to
    // return null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
