/*
 * Supplies an Environment as a Dagger Factory from DebugModule.getEnvironment, and throws
 * NullPointerException if the module returns null.
 */
package de.meldalio.tpd.sbp.inject;

import dagger.internal.Factory;

import de.meldalio.tpd.sbp.Environment;

public final class DebugModule_ProvideEnvironmentFactory implements Factory<Environment> {
  private final DebugModule module;

  public DebugModule_ProvideEnvironmentFactory(DebugModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Environment get() {  
    // The module is asked again on every get(); no value is kept here.
    Environment result = module.getEnvironment();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Environment> create(DebugModule module) {  
    return new DebugModule_ProvideEnvironmentFactory(module);
  }
}
