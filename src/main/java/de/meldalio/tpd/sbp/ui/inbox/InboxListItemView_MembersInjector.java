/*
 * Fills the three injected fields of InboxListItemView. create wraps the providers. injectMembers
 * first runs the injector for the LinearLayout supertype, then takes a value from each provider
 * for contactsController, voicemailPresenter and picasso. The view's constructor reaches this
 * through the app component's inject call, so these fields are set before onFinishInflate and bind
 * run.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.VoicemailPresenter;
import de.meldalio.tpd.sbp.phonebook.ContactsController;

import javax.inject.Provider;

public final class InboxListItemView_MembersInjector implements MembersInjector<InboxListItemView> {
  private final MembersInjector<LinearLayout> membersInjector;
  private final Provider<ContactsController> contactsControllerProvider;
  private final Provider<VoicemailPresenter> voicemailPresenterProvider;
  private final Provider<Picasso> picassoProvider;

  /**
   * The assert checks run only when Java assertions are enabled. Otherwise a null provider
   * surfaces later, as a failure inside injectMembers.
   */
  public InboxListItemView_MembersInjector(MembersInjector<LinearLayout> membersInjector, Provider<ContactsController> contactsControllerProvider, Provider<VoicemailPresenter> voicemailPresenterProvider, Provider<Picasso> picassoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contactsControllerProvider != null;
    this.contactsControllerProvider = contactsControllerProvider;
    assert voicemailPresenterProvider != null;
    this.voicemailPresenterProvider = voicemailPresenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<InboxListItemView> create(MembersInjector<LinearLayout> membersInjector, Provider<ContactsController> contactsControllerProvider, Provider<VoicemailPresenter> voicemailPresenterProvider, Provider<Picasso> picassoProvider) {
    return new InboxListItemView_MembersInjector(membersInjector, contactsControllerProvider, voicemailPresenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(InboxListItemView instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this type's own fields.
    membersInjector.injectMembers(instance);
    instance.contactsController = contactsControllerProvider.get();
    instance.voicemailPresenter = voicemailPresenterProvider.get();
    instance.picasso = picassoProvider.get();
  }
}
