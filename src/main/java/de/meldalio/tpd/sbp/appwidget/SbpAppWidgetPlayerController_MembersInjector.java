/*
 * Fills the injectable fields of SbpAppWidgetPlayerController: it first delegates to the
 * PlayerController injector for the superclass's fields, then assigns audioOutputManager from its
 * provider. A null instance is rejected with a NullPointerException before any field is touched.
 */
package de.meldalio.tpd.sbp.appwidget;

import dagger.MembersInjector;

import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;

import javax.inject.Provider;

public final class SbpAppWidgetPlayerController_MembersInjector implements MembersInjector<de.meldalio.tpd.sbp.appwidget.SbpAppWidgetPlayerController> {
  private final MembersInjector<de.meldalio.tpd.vvm.audio.PlayerController> membersInjector;
  private final Provider<AudioOutputManager> audioOutputManagerProvider;

  public SbpAppWidgetPlayerController_MembersInjector(MembersInjector<de.meldalio.tpd.vvm.audio.PlayerController> membersInjector, Provider<AudioOutputManager> audioOutputManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert audioOutputManagerProvider != null;
    this.audioOutputManagerProvider = audioOutputManagerProvider;
  }

  @Override
  public void injectMembers(de.meldalio.tpd.sbp.appwidget.SbpAppWidgetPlayerController instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so the subclass assignment below runs on an object
    // whose inherited fields are already set.
    membersInjector.injectMembers(instance);
    instance.audioOutputManager = audioOutputManagerProvider.get();
  }

  public static MembersInjector<de.meldalio.tpd.sbp.appwidget.SbpAppWidgetPlayerController> create(MembersInjector<de.meldalio.tpd.vvm.audio.PlayerController> membersInjector, Provider<AudioOutputManager> audioOutputManagerProvider) {    
    return new SbpAppWidgetPlayerController_MembersInjector(membersInjector, audioOutputManagerProvider);
  }  
}
