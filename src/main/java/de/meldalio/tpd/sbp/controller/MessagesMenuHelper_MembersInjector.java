/*
 * Injects the contacts, voicemail, message-action, share and undo controllers into a
 * MessagesMenuHelper, each from its own provider, in declaration order. The Factory calls
 * injectMembers for every helper it builds; create is a static shortcut for the constructor.
 */
package de.meldalio.tpd.sbp.controller;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.share.ShareMessageController;
import de.meldalio.tpd.sbp.phonebook.ContactsController;

import javax.inject.Provider;

public final class MessagesMenuHelper_MembersInjector
    implements MembersInjector<MessagesMenuHelper> {
  private final Provider<ContactsController> contactsControllerProvider;

  private final Provider<VoicemailController> voicemailControllerProvider;

  private final Provider<MessageActionController> messageActionControllerProvider;

  private final Provider<ShareMessageController> shareMessageControllerProvider;

  private final Provider<UndoController> undoControllerProvider;

  public MessagesMenuHelper_MembersInjector(
      Provider<ContactsController> contactsControllerProvider,
      Provider<VoicemailController> voicemailControllerProvider,
      Provider<MessageActionController> messageActionControllerProvider,
      Provider<ShareMessageController> shareMessageControllerProvider,
      Provider<UndoController> undoControllerProvider) {
    // These asserts guard the providers only when assertions are enabled.
    assert contactsControllerProvider != null;
    this.contactsControllerProvider = contactsControllerProvider;
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;
    assert messageActionControllerProvider != null;
    this.messageActionControllerProvider = messageActionControllerProvider;
    assert shareMessageControllerProvider != null;
    this.shareMessageControllerProvider = shareMessageControllerProvider;
    assert undoControllerProvider != null;
    this.undoControllerProvider = undoControllerProvider;
  }

  @Override
  public void injectMembers(MessagesMenuHelper instance) {
    if (instance == null) {
      // A null target fails before any provider is used.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider again, so whether helpers share these controllers depends
    // on the providers' scopes.
    instance.contactsController = contactsControllerProvider.get();
    instance.voicemailController = voicemailControllerProvider.get();
    instance.messageActionController = messageActionControllerProvider.get();
    instance.shareMessageController = shareMessageControllerProvider.get();
    instance.undoController = undoControllerProvider.get();
  }

  public static MembersInjector<MessagesMenuHelper> create(
      Provider<ContactsController> contactsControllerProvider,
      Provider<VoicemailController> voicemailControllerProvider,
      Provider<MessageActionController> messageActionControllerProvider,
      Provider<ShareMessageController> shareMessageControllerProvider,
      Provider<UndoController> undoControllerProvider) {
    // Arguments are forwarded in the constructor's parameter order.
    return new MessagesMenuHelper_MembersInjector(
        contactsControllerProvider,
        voicemailControllerProvider,
        messageActionControllerProvider,
        shareMessageControllerProvider,
        undoControllerProvider);
  }
}
