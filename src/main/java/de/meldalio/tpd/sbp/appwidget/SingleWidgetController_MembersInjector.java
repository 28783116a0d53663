/*
 * Wires a SingleWidgetController with its player controller and widget manager, then starts its
 * progress observation. WidgetsController keeps one instance of this injector and applies it to
 * each per-widget controller it creates.
 */
package de.meldalio.tpd.sbp.appwidget;

import android.appwidget.AppWidgetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleWidgetController_MembersInjector implements MembersInjector<SingleWidgetController> {
  private final Provider<SbpAppWidgetPlayerController> playerControllerProvider;

  private final Provider<AppWidgetManager> appWidgetManagerProvider;

  public SingleWidgetController_MembersInjector(
      Provider<SbpAppWidgetPlayerController> playerControllerProvider,
      Provider<AppWidgetManager> appWidgetManagerProvider) {  
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;  
    assert appWidgetManagerProvider != null;
    this.appWidgetManagerProvider = appWidgetManagerProvider;  
  }

  public static MembersInjector<SingleWidgetController> create(
      Provider<SbpAppWidgetPlayerController> playerControllerProvider,
      Provider<AppWidgetManager> appWidgetManagerProvider) {  
    return new SingleWidgetController_MembersInjector(playerControllerProvider, appWidgetManagerProvider);
  }

  @Override
  public void injectMembers(SingleWidgetController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.playerController = playerControllerProvider.get();  
    instance.appWidgetManager = appWidgetManagerProvider.get();  
    // This must come after both assignments, because observeProgress subscribes through
    // playerController and each event redraws through appWidgetManager.
    instance.observeProgress();  
  }
}
