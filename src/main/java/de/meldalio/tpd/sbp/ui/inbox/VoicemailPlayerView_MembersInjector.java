/*
 * Supplies a VoicemailPlayerView's five dependency fields from providers, after first running the
 * injector for its inherited members. An instance is built through create or the constructor with
 * all six collaborators, and injectMembers can then be applied to a view. Each call asks every
 * provider anew, so whether views share instances depends on each provider's scope.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.MessageActionController;
import de.meldalio.tpd.sbp.controller.MessagesMenuHelper;
import de.meldalio.tpd.vvm.audio.output.AudioOutputManager;

import javax.inject.Provider;

public final class VoicemailPlayerView_MembersInjector implements MembersInjector<VoicemailPlayerView> {
  private final MembersInjector memberInjector;

  private final Provider audioOutputHelperProvider;

  private final Provider audioOutputManagerProvider;

  private final Provider messageActionControllerProvider;

  private final Provider messagesMenuHelperProvider;

  private final Provider playerControllerProvider;

  public VoicemailPlayerView_MembersInjector(MembersInjector memberInjector, Provider audioOutputHelperProvider, Provider audioOutputManagerProvider, Provider messageActionControllerProvider, Provider messagesMenuHelperProvider, Provider playerControllerProvider) { 
    // The asserts only run when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later in injectMembers.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert audioOutputHelperProvider != null;
    this.audioOutputHelperProvider = audioOutputHelperProvider;
    assert audioOutputManagerProvider != null;
    this.audioOutputManagerProvider = audioOutputManagerProvider;
    assert messageActionControllerProvider != null;
    this.messageActionControllerProvider = messageActionControllerProvider;
    assert messagesMenuHelperProvider != null;
    this.messagesMenuHelperProvider = messagesMenuHelperProvider;
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;
  }

  public static MembersInjector create(MembersInjector memberInjector, Provider audioOutputHelperProvider, Provider audioOutputManagerProvider, Provider messageActionControllerProvider, Provider messagesMenuHelperProvider, Provider playerControllerProvider) { 
    return new VoicemailPlayerView_MembersInjector(memberInjector, audioOutputHelperProvider, audioOutputManagerProvider, messageActionControllerProvider, messagesMenuHelperProvider, playerControllerProvider);
  }

  @Override
  public void injectMembers(VoicemailPlayerView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own fields.
    memberInjector.injectMembers(instance);
    // The providers are untyped, so each result is cast; a provider returning the wrong type
    // throws ClassCastException here.
    instance.outputHelper = (InboxAudioOutputHelper) audioOutputHelperProvider.get();
    instance.audioOutputManager = (AudioOutputManager) audioOutputManagerProvider.get();
    instance.messageActionController = (MessageActionController) messageActionControllerProvider.get();
    instance.messagesMenuHelper = (MessagesMenuHelper) messagesMenuHelperProvider.get();
    instance.playerController = (MessagesPlayerController) playerControllerProvider.get();
  }
}
