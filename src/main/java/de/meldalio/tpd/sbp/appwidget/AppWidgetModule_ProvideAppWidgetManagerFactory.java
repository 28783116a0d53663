/*
 * Dagger factory that yields an AppWidgetManager on each get call by passing the provided
 * Application to AppWidgetModule. A null result from the module is turned into a
 * NullPointerException and never returned, so consumers do not receive null.
 */
package de.meldalio.tpd.sbp.appwidget;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppWidgetModule_ProvideAppWidgetManagerFactory implements
    Factory<AppWidgetManager> {
  private final AppWidgetModule module;
  private final Provider<Application> applicationProvider;

  public AppWidgetModule_ProvideAppWidgetManagerFactory(AppWidgetModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppWidgetManager get() {
    AppWidgetManager provided = module.provideAppWidgetManager(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point used to build this factory; it adds no caching, so each get call repeats
   * the module lookup.
   */
  public static Factory<AppWidgetManager> create(AppWidgetModule module, Provider<Application> applicationProvider) {    
    return new AppWidgetModule_ProvideAppWidgetManagerFactory(module, applicationProvider);
  }  
}
