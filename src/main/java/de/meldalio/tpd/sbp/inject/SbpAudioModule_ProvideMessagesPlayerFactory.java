/*
 * Supplies a MessagesPlayerController as a Dagger Factory. It passes the AudioModule from
 * audioModuleProvider to SbpAudioModule.createMessagesPlayerController and rejects a null result
 * with NullPointerException.
 */
package de.meldalio.tpd.sbp.inject;

import dagger.internal.Factory;

import de.meldalio.tpd.sbp.ui.inbox.MessagesPlayerController;
import de.meldalio.tpd.vvm.audio.AudioModule;

import javax.inject.Provider;

public final class SbpAudioModule_ProvideMessagesPlayerFactory implements Factory<MessagesPlayerController> {
  private final SbpAudioModule module;
  private final Provider<AudioModule> audioModuleProvider;

  /**
   * The asserts guard against null arguments only when assertions are enabled.
   */
  public SbpAudioModule_ProvideMessagesPlayerFactory(SbpAudioModule module, Provider<AudioModule> audioModuleProvider) {  
    assert module != null;
    this.module = module;
    assert audioModuleProvider != null;
    this.audioModuleProvider = audioModuleProvider;
  }

  @Override
  public MessagesPlayerController get() {  
    // Each get() constructs a new MessagesPlayerController around whatever AudioModule the
    // provider returns at that moment.
    MessagesPlayerController result = module.createMessagesPlayerController(audioModuleProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MessagesPlayerController> create(SbpAudioModule module, Provider<AudioModule> audioModuleProvider) {  
    return new SbpAudioModule_ProvideMessagesPlayerFactory(module, audioModuleProvider);
  }
}
