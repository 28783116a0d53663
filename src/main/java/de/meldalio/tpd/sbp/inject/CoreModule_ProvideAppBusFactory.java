/*
 * Adapts CoreModule.provideAppBus to Dagger's Factory with no dependencies. Because the module
 * builds a new bus per call, every get returns a different instance.
 */
package de.meldalio.tpd.sbp.inject;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

public final class CoreModule_ProvideAppBusFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideAppBusFactory(CoreModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory create(CoreModule module) {
    return new CoreModule_ProvideAppBusFactory(module);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public Bus provide() {
    Bus result = module.provideAppBus();
    // A null from the module becomes an immediate NullPointerException with a fixed message
    // instead of reaching the injection target.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
