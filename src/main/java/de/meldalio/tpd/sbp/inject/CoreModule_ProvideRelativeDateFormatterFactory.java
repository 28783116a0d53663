/*
 * Supplies a RelativeDateFormatter as a Dagger Factory. It asks CoreModule to build one from the
 * Application that contextProvider returns.
 */
package de.meldalio.tpd.sbp.inject;

import android.app.Application;

import dagger.internal.Factory;

import de.meldalio.tpd.vvm.commons.format.RelativeDateFormatter;

import javax.inject.Provider;

public final class CoreModule_ProvideRelativeDateFormatterFactory implements Factory<RelativeDateFormatter> {
  private final CoreModule module;
  private final Provider<Application> contextProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise null arguments are stored as
   * given.
   */
  public CoreModule_ProvideRelativeDateFormatterFactory(CoreModule module, Provider<Application> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RelativeDateFormatter get() {  
    // The module is called again on every get(), so any reuse of one formatter depends on the
    // module and provider. A null result throws NullPointerException.
    RelativeDateFormatter result = module.provideRelativeDateFormatter(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<RelativeDateFormatter> create(CoreModule module, Provider<Application> contextProvider) {  
    return new CoreModule_ProvideRelativeDateFormatterFactory(module, contextProvider);
  }
}
