/*
 * Fills a CallForwardingTask's controller and contacts cache. The AbstractCallManagerTask injector
 * runs first for the inherited fields, then each provider supplies one value per injection. The
 * constructor asserts are checked only when assertions are enabled, while a null task is always
 * rejected with NullPointerException.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.phonebook.ContactsCache;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingController;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerTask;

import javax.inject.Provider;

public final class CallForwardingTask_MembersInjector implements MembersInjector<CallForwardingTask> {
  private final MembersInjector<AbstractCallManagerTask> membersInjector;
  private final Provider<CallForwardingController> controllerProvider;
  private final Provider<ContactsCache> contactsCacheProvider;

  public CallForwardingTask_MembersInjector(MembersInjector<AbstractCallManagerTask> membersInjector, Provider<CallForwardingController> controllerProvider, Provider<ContactsCache> contactsCacheProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert contactsCacheProvider != null;
    this.contactsCacheProvider = contactsCacheProvider;
  }

  @Override
  public void injectMembers(CallForwardingTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the two assignments below, so the inherited fields are in place when controller
    // and contactsCache are set.
    membersInjector.injectMembers(instance);
    instance.controller = controllerProvider.get();
    instance.contactsCache = contactsCacheProvider.get();
  }

  public static MembersInjector<CallForwardingTask> create(MembersInjector<AbstractCallManagerTask> membersInjector, Provider<CallForwardingController> controllerProvider, Provider<ContactsCache> contactsCacheProvider) {  
      return new CallForwardingTask_MembersInjector(membersInjector, controllerProvider, contactsCacheProvider);
  }
}
