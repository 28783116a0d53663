/*
 * Builds SbpAppWidgetPlayerController instances for Dagger: get constructs one with a freshly
 * provided AudioModule and then runs the members injector on it. Nothing is cached, so every get
 * returns a new controller.
 */
package de.meldalio.tpd.sbp.appwidget;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.meldalio.tpd.vvm.audio.AudioModule;

import javax.inject.Provider;

public final class SbpAppWidgetPlayerController_Factory implements Factory<de.meldalio.tpd.sbp.appwidget
    .SbpAppWidgetPlayerController> {
  private final MembersInjector<de.meldalio.tpd.sbp.appwidget
      .SbpAppWidgetPlayerController> membersInjector;

  private final Provider<AudioModule> audioModuleProvider;

  public SbpAppWidgetPlayerController_Factory(MembersInjector<de.meldalio.tpd.sbp.appwidget
      .SbpAppWidgetPlayerController> membersInjector, Provider<AudioModule> audioModuleProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert audioModuleProvider != null;
    this.audioModuleProvider = audioModuleProvider;
  }

  @Override
  public de.meldalio.tpd.sbp.appwidget.SbpAppWidgetPlayerController get() {
    de.meldalio.tpd.sbp.appwidget.SbpAppWidgetPlayerController instance = new de.meldalio.tpd.sbp
        .appwidget.SbpAppWidgetPlayerController(audioModuleProvider.get());
    // Injection must follow construction: the Activable that reads audioOutputManager is created
    // in the constructor, but that field only receives its value during member injection, so
    // activating the controller before this step would find it null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<de.meldalio.tpd.sbp.appwidget.SbpAppWidgetPlayerController> create(
      MembersInjector<de.meldalio.tpd.sbp.appwidget.SbpAppWidgetPlayerController> membersInjector,
      Provider<AudioModule> audioModuleProvider) {  
    return new SbpAppWidgetPlayerController_Factory(membersInjector, audioModuleProvider);
  }  
}
