package de.meldalio.tpd.sbp.inject;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Factory for the Application held by the CoreModule.
 */
public final class CoreModule_ProvideApplicationContextFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideApplicationContextFactory(CoreModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the raw Factory type; get() hands back the Application as an Object.
   */
  public static Factory create(CoreModule module) {
    return new CoreModule_ProvideApplicationContextFactory(module);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
  @Override
  public Object get() {
    return provide();
  }

  public Application provide() {
    Application result = module.getApplication();
    // A null application fails here, when it is first provided, instead of being passed on to what
    // depends on it.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
