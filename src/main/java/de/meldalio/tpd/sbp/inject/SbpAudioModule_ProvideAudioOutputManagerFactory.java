/*
 * Supplies an AudioOutputManager as a Dagger Factory. It takes an AudioModule from
 * audioModuleProvider and asks SbpAudioModule for that module's output manager, rejecting null
 * with NullPointerException.
 */
package de.meldalio.tpd.sbp.inject;

import dagger.internal.Factory;

import de.meldalio.tpd.vvm.audio.AudioModule;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;

import javax.inject.Provider;

public final class SbpAudioModule_ProvideAudioOutputManagerFactory implements Factory<AudioOutputManager> {
  private final SbpAudioModule module;
  private final Provider<AudioModule> audioModuleProvider;

  public SbpAudioModule_ProvideAudioOutputManagerFactory(SbpAudioModule module, Provider<AudioModule> audioModuleProvider) {  
    assert module != null;
    this.module = module;
    assert audioModuleProvider != null;
    this.audioModuleProvider = audioModuleProvider;
  }

  @Override
  public AudioOutputManager get() {  
    // The AudioModule behind the manager depends on audioModuleProvider: a provider that creates a
    // new module per call gives each get() a manager from a different module.
    AudioOutputManager result = module.getAudioOutputManager(audioModuleProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AudioOutputManager> create(SbpAudioModule module, Provider<AudioModule> audioModuleProvider) {  
    return new SbpAudioModule_ProvideAudioOutputManagerFactory(module, audioModuleProvider);
  }
}
