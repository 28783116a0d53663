/*
 * Fills the dependency fields of an SbpAppWidgetRemoteViewsFactory from six providers, as a dagger
 * MembersInjector. The providers come in once, through create or the constructor, and are kept for
 * the injector's lifetime. Each injectMembers call asks every provider for a value and writes it
 * straight into the factory's package-visible fields. Nothing is cached here, so a second call on
 * the same factory fetches a fresh set of values.
 */
package de.meldalio.tpd.sbp.appwidget;

import android.app.Application;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.auth.AbstractLoginController;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.controller.VoicemailPresenter;

import javax.inject.Provider;

public final class SbpAppWidgetRemoteViewsFactory_MembersInjector implements MembersInjector<SbpAppWidgetRemoteViewsFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<AbstractLoginController> loginControllerProvider;

  private final Provider<WidgetsController> widgetsControllerProvider;

  private final Provider<VoicemailController> voicemailControllerProvider;

  private final Provider<VoicemailPresenter> voicemailPresenterProvider;

  private final Provider<SbpAppWidgetPlayerController> playerControllerProvider;

  public SbpAppWidgetRemoteViewsFactory_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AbstractLoginController> loginControllerProvider,
      Provider<WidgetsController> widgetsControllerProvider,
      Provider<VoicemailController> voicemailControllerProvider,
      Provider<VoicemailPresenter> voicemailPresenterProvider,
      Provider<SbpAppWidgetPlayerController> playerControllerProvider) {  
    // The asserts run only when assertions are enabled. Without them, a null provider is stored
    // silently and fails later with a NullPointerException on its get() call in injectMembers.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;  
    assert widgetsControllerProvider != null;
    this.widgetsControllerProvider = widgetsControllerProvider;  
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;  
    assert voicemailPresenterProvider != null;
    this.voicemailPresenterProvider = voicemailPresenterProvider;  
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;  
  }

  /**
   * Static entry point used by the dependency graph. It does the same as the constructor and adds
   * no checks of its own.
   */
  public static MembersInjector<SbpAppWidgetRemoteViewsFactory> create(
      Provider<Application> applicationProvider,
      Provider<AbstractLoginController> loginControllerProvider,
      Provider<WidgetsController> widgetsControllerProvider,
      Provider<VoicemailController> voicemailControllerProvider,
      Provider<VoicemailPresenter> voicemailPresenterProvider,
      Provider<SbpAppWidgetPlayerController> playerControllerProvider) {  
    return new SbpAppWidgetRemoteViewsFactory_MembersInjector(applicationProvider, loginControllerProvider, widgetsControllerProvider, voicemailControllerProvider, voicemailPresenterProvider, playerControllerProvider);
  }

  @Override
  public void injectMembers(SbpAppWidgetRemoteViewsFactory instance) {
    // A null target is rejected at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Whether each get() returns a shared or a new object depends on how that provider is scoped
    // in the graph, not on this class.
    instance.application = applicationProvider.get();  
    instance.loginController = loginControllerProvider.get();  
    instance.widgetsController = widgetsControllerProvider.get();  
    instance.voicemailController = voicemailControllerProvider.get();  
    instance.voicemailPresenter = voicemailPresenterProvider.get();  
    instance.playerController = playerControllerProvider.get();  
  }
}
