/*
 * Injects SbpAppWidgetProvider: after running the AppWidgetProvider injector, it assigns the login
 * controller, widgets controller, voicemail controller and voicemail presenter from their
 * providers. Each injectMembers call asks every provider again, so whether repeated injections
 * share objects depends on how those providers are scoped. A null target fails at once with a
 * NullPointerException.
 */
package de.meldalio.tpd.sbp.appwidget;

import android.appwidget.AppWidgetProvider;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.auth.AbstractLoginController;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.controller.VoicemailPresenter;

import javax.inject.Provider;

public final class SbpAppWidgetProvider_MembersInjector implements MembersInjector<de.meldalio.tpd.sbp.appwidget.SbpAppWidgetProvider> {
  private final MembersInjector<AppWidgetProvider> membersInjector;
  private final Provider<AbstractLoginController> loginControllerProvider;
  private final Provider<WidgetsController> widgetsControllerProvider;
  private final Provider<VoicemailController> voicemailControllerProvider;
  private final Provider<VoicemailPresenter> voicemailPresenterProvider;

  public SbpAppWidgetProvider_MembersInjector(MembersInjector<AppWidgetProvider> membersInjector, Provider<AbstractLoginController> loginControllerProvider, Provider<WidgetsController> widgetsControllerProvider, Provider<VoicemailController> voicemailControllerProvider, Provider<VoicemailPresenter> voicemailPresenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert widgetsControllerProvider != null;
    this.widgetsControllerProvider = widgetsControllerProvider;
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;
    assert voicemailPresenterProvider != null;
    this.voicemailPresenterProvider = voicemailPresenterProvider;
  }

  @Override
  public void injectMembers(de.meldalio.tpd.sbp.appwidget.SbpAppWidgetProvider instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection happens first; the assignments below then set the subclass fields in
    // declaration order.
    membersInjector.injectMembers(instance);
    instance.loginController = loginControllerProvider.get();
    instance.widgetsController = widgetsControllerProvider.get();
    instance.voicemailController = voicemailControllerProvider.get();
    instance.voicemailPresenter = voicemailPresenterProvider.get();
  }

  public static MembersInjector<de.meldalio.tpd.sbp.appwidget.SbpAppWidgetProvider> create(MembersInjector<AppWidgetProvider> membersInjector, Provider<AbstractLoginController> loginControllerProvider, Provider<WidgetsController> widgetsControllerProvider, Provider<VoicemailController> voicemailControllerProvider, Provider<VoicemailPresenter> voicemailPresenterProvider) {    
    // Static entry point used to build this injector from the base injector and the four field
    // providers.
    return new SbpAppWidgetProvider_MembersInjector(membersInjector, loginControllerProvider, widgetsControllerProvider, voicemailControllerProvider, voicemailPresenterProvider);
  }  
}
