/*
 * Fills a RecordGreetingFragment's injected fields: the base-class injector runs first, then the
 * content resolver, voicemail controller, audio output manager and recorder controller are each
 * taken from their provider and assigned. RecordGreetingFragment requests injection from its
 * onAttach, so these fields are set before its onCreate.
 */
package de.meldalio.tpd.sbp.ui.greeting.record;

import android.content.ContentResolver;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;
import de.meldalio.tpd.vvm.audio.recorder.RecorderController;

import javax.inject.Provider;

public final class RecordGreetingFragment_MembersInjector implements MembersInjector<RecordGreetingFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<ContentResolver> contentResolverProvider;
  private final Provider<VoicemailController> voicemailControllerProvider;
  private final Provider<AudioOutputManager> audioOutputManagerProvider;
  private final Provider<RecorderController> recorderControllerProvider;

  public RecordGreetingFragment_MembersInjector(MembersInjector<BaseFragment> membersInjector,
      Provider<ContentResolver> contentResolverProvider,
      Provider<VoicemailController> voicemailControllerProvider,
      Provider<AudioOutputManager> audioOutputManagerProvider,
      Provider<RecorderController> recorderControllerProvider) {  
    // These asserts check for null providers only when Java assertions are enabled; otherwise a
    // null is stored and fails later, in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;
    assert audioOutputManagerProvider != null;
    this.audioOutputManagerProvider = audioOutputManagerProvider;
    assert recorderControllerProvider != null;
    this.recorderControllerProvider = recorderControllerProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<RecordGreetingFragment> create(MembersInjector<BaseFragment> membersInjector, Provider<ContentResolver> contentResolverProvider, Provider<VoicemailController> voicemailControllerProvider, Provider<AudioOutputManager> audioOutputManagerProvider, Provider<RecorderController> recorderControllerProvider) {  
    return new RecordGreetingFragment_MembersInjector(membersInjector, contentResolverProvider, voicemailControllerProvider, audioOutputManagerProvider, recorderControllerProvider);
  }

  @Override
  public void injectMembers(RecordGreetingFragment instance) {  
    // A null fragment fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are set first. Each get call below runs on every injection, so whether
    // fragments share an instance depends on the providers.
    membersInjector.injectMembers(instance);
    instance.contentResolver = contentResolverProvider.get();
    instance.voicemailController = voicemailControllerProvider.get();
    instance.audioOutputManager = audioOutputManagerProvider.get();
    instance.recorderController = recorderControllerProvider.get();
  }
}
