/*
 * Fills the two injected fields of a FaxOverviewFragment. create wraps the BaseFragment injector
 * together with providers for the voicemail controller and the menu helper; injectMembers rejects
 * a null target and then fills the parent part and both fields, with one provider get per field on
 * each injection.
 */
package de.meldalio.tpd.sbp.ui.fax;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.controller.MessagesMenuHelper;
import de.meldalio.tpd.sbp.controller.VoicemailController;

import javax.inject.Provider;

public final class FaxOverviewFragment_MembersInjector implements MembersInjector<FaxOverviewFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<VoicemailController> voicemailControllerProvider;
  private final Provider<MessagesMenuHelper> messagesMenuHelperProvider;

  public FaxOverviewFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VoicemailController> voicemailControllerProvider,
      Provider<MessagesMenuHelper> messagesMenuHelperProvider) {  
    // These asserts only check when assertions are enabled; otherwise a null argument is stored
    // and first fails inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;
    assert messagesMenuHelperProvider != null;
    this.messagesMenuHelperProvider = messagesMenuHelperProvider;
  }

  public static MembersInjector<FaxOverviewFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VoicemailController> voicemailControllerProvider,
      Provider<MessagesMenuHelper> messagesMenuHelperProvider) {  
    return new FaxOverviewFragment_MembersInjector(
        supertypeInjector, voicemailControllerProvider, messagesMenuHelperProvider);
  }

  @Override
  public void injectMembers(FaxOverviewFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs before the fields are set, so the BaseFragment part is filled
    // first.
    supertypeInjector.injectMembers(instance);
    instance.voicemailController = voicemailControllerProvider.get();
    instance.messagesMenuHelper = messagesMenuHelperProvider.get();
  }
}
