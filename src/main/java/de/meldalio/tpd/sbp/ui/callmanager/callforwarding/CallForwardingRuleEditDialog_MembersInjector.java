/*
 * Fills the dialog's injected fields. The superclass injector runs first, then the contacts cache,
 * bus and image loader are fetched from their providers on every call. create wraps the
 * constructor.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.phonebook.ContactsCache;
import de.meldalio.tpd.sbp.ui.dialog.BaseCustomViewDialogFragment;

import javax.inject.Provider;

public final class CallForwardingRuleEditDialog_MembersInjector implements MembersInjector<CallForwardingRuleEditDialog> {
  private final MembersInjector<BaseCustomViewDialogFragment> membersInjector;
  private final Provider<ContactsCache> contactsCacheProvider;
  private final Provider<Bus> busProvider;
  private final Provider<Picasso> picassoProvider;

  public CallForwardingRuleEditDialog_MembersInjector(MembersInjector<BaseCustomViewDialogFragment> membersInjector, Provider<ContactsCache> contactsCacheProvider, Provider<Bus> busProvider, Provider<Picasso> picassoProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider shows up later as a NullPointerException in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contactsCacheProvider != null;
    this.contactsCacheProvider = contactsCacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(CallForwardingRuleEditDialog instance) {
    // A null dialog is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.contactsCache = contactsCacheProvider.get();
    instance.bus = busProvider.get();
    instance.picasso = picassoProvider.get();
  }

  public static MembersInjector<CallForwardingRuleEditDialog> create(MembersInjector<BaseCustomViewDialogFragment> membersInjector, Provider<ContactsCache> contactsCacheProvider, Provider<Bus> busProvider, Provider<Picasso> picassoProvider) {  
      return new CallForwardingRuleEditDialog_MembersInjector(membersInjector, contactsCacheProvider, busProvider, picassoProvider);
  }
}
