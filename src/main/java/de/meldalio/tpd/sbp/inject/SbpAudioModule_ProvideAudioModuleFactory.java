/*
 * Supplies an AudioModule as a Dagger Factory. get() hands the Application from
 * applicationProvider to SbpAudioModule.createAudioModule and rejects a null result with
 * NullPointerException.
 */
package de.meldalio.tpd.sbp.inject;

import android.app.Application;

import dagger.internal.Factory;

import de.meldalio.tpd.vvm.audio.AudioModule;

import javax.inject.Provider;

public final class SbpAudioModule_ProvideAudioModuleFactory implements Factory<AudioModule> {
  private final SbpAudioModule module;
  private final Provider<Application> applicationProvider;

  /**
   * Both asserts are checked only when assertions are enabled.
   */
  public SbpAudioModule_ProvideAudioModuleFactory(SbpAudioModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioModule get() {  
    // createAudioModule builds a new instance per call, so every get() here yields a fresh
    // WavAudioModule.
    AudioModule result = module.createAudioModule(applicationProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AudioModule> create(SbpAudioModule module, Provider<Application> applicationProvider) {  
    return new SbpAudioModule_ProvideAudioModuleFactory(module, applicationProvider);
  }
}
