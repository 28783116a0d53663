/*
 * Fills the five injected fields of a MessageActionController: voicemail controller, preference
 * helper, event bus, contacts controller and reply helper. Each comes from its own provider, and
 * injectMembers assigns them in declaration order. The Factory runs it on every controller it
 * creates; create is a static shortcut for the constructor.
 */
package de.meldalio.tpd.sbp.controller;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.phonebook.ContactsController;
import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyUtil;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class MessageActionController_MembersInjector
    implements MembersInjector<MessageActionController> {
  private final Provider<VoicemailController> voicemailControllerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<Bus> eventBusProvider;

  private final Provider<ContactsController> contactsControllerProvider;

  private final Provider<ReplyUtil> replyUtilProvider;

  public MessageActionController_MembersInjector(
      Provider<VoicemailController> voicemailControllerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<Bus> eventBusProvider,
      Provider<ContactsController> contactsControllerProvider,
      Provider<ReplyUtil> replyUtilProvider) {
    // Each null check is an assert, active only when assertions are enabled, so a null provider
    // may otherwise only show up during injection.
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert contactsControllerProvider != null;
    this.contactsControllerProvider = contactsControllerProvider;
    assert replyUtilProvider != null;
    this.replyUtilProvider = replyUtilProvider;
  }

  @Override
  public void injectMembers(MessageActionController instance) {
    if (instance == null) {
      // A null target is rejected before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get on each provider, so sharing of these objects between controllers
    // depends on how each provider is scoped.
    instance.voicemailController = voicemailControllerProvider.get();
    instance.preferenceHelper = preferenceHelperProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.contactsController = contactsControllerProvider.get();
    instance.replyUtil = replyUtilProvider.get();
  }

  public static MembersInjector<MessageActionController> create(
      Provider<VoicemailController> voicemailControllerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<Bus> eventBusProvider,
      Provider<ContactsController> contactsControllerProvider,
      Provider<ReplyUtil> replyUtilProvider) {
    // Arguments keep the same order as the constructor's parameters.
    return new MessageActionController_MembersInjector(
        voicemailControllerProvider,
        preferenceHelperProvider,
        eventBusProvider,
        contactsControllerProvider,
        replyUtilProvider);
  }
}
