/*
 * Supplies a RecorderController as a Dagger Factory. It passes the AudioModule from
 * audioModuleProvider to SbpAudioModule.createRecorderController and rejects a null result with
 * NullPointerException.
 */
package de.meldalio.tpd.sbp.inject;

import dagger.internal.Factory;

import de.meldalio.tpd.vvm.audio.AudioModule;
import de.meldalio.tpd.vvm.audio.recorder.RecorderController;

import javax.inject.Provider;

public final class SbpAudioModule_ProvideRecorderControllerFactory implements Factory<RecorderController> {
  private final SbpAudioModule module;
  private final Provider<AudioModule> audioModuleProvider;

  public SbpAudioModule_ProvideRecorderControllerFactory(SbpAudioModule module, Provider<AudioModule> audioModuleProvider) {  
    assert module != null;
    this.module = module;
    assert audioModuleProvider != null;
    this.audioModuleProvider = audioModuleProvider;
  }

  @Override
  public RecorderController get() {  
    // Each get() builds a new RecorderController, wrapping whichever AudioModule the provider
    // returns on that call.
    RecorderController result = module.createRecorderController(audioModuleProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static shorthand for the constructor, returned as the Factory interface.
   */
  public static Factory<RecorderController> create(SbpAudioModule module, Provider<AudioModule> audioModuleProvider) {  
    return new SbpAudioModule_ProvideRecorderControllerFactory(module, audioModuleProvider);
  }
}
