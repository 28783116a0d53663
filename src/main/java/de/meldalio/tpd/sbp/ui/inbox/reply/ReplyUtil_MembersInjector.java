/*
 * Fills ReplyUtil's two injected fields, the Application and the ContactsController, from their
 * providers. It is the kind of MembersInjector that ReplyUtil_Factory runs on each new instance.
 */
package de.meldalio.tpd.sbp.ui.inbox.reply;

import android.app.Application;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.phonebook.ContactsController;

import javax.inject.Provider;

public final class ReplyUtil_MembersInjector implements MembersInjector<ReplyUtil> {
  private final Provider<Application> applicationProvider;
  private final Provider<ContactsController> contactsControllerProvider;

  public ReplyUtil_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<ContactsController> contactsControllerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert contactsControllerProvider != null;
    this.contactsControllerProvider = contactsControllerProvider;
  }

  @Override
  public void injectMembers(ReplyUtil instance) {
    // A null instance is rejected explicitly, so the error names its cause instead of surfacing as
    // a bare failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.application = applicationProvider.get();
    instance.contactsController = contactsControllerProvider.get();
  }

  public static MembersInjector<ReplyUtil> create(
      Provider<Application> applicationProvider,
      Provider<ContactsController> contactsControllerProvider) {
    return new ReplyUtil_MembersInjector(applicationProvider, contactsControllerProvider);
  }
}
