/*
 * Fills the injectable fields of a DialBlockingTask. The AbstractCallManagerTask injector sets the
 * inherited fields first, and then blockerController is taken from its provider.
 */
package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.tcs.settings.blocking.OutgoingCallBlockerController;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerTask;

import javax.inject.Provider;

public final class DialBlockingTask_MembersInjector implements MembersInjector<DialBlockingTask> {
  private final MembersInjector<AbstractCallManagerTask> membersInjector;
  private final Provider<OutgoingCallBlockerController> blockerControllerProvider;

  public DialBlockingTask_MembersInjector(
      MembersInjector<AbstractCallManagerTask> membersInjector, 
      Provider<OutgoingCallBlockerController> blockerControllerProvider) {  
    // These asserts only run when assertions are enabled, so a null argument otherwise surfaces
    // only at injection time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert blockerControllerProvider != null;
    this.blockerControllerProvider = blockerControllerProvider;
  }

  @Override
  public void injectMembers(DialBlockingTask instance) {  
    // A null instance is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // get() is called on each injection, so whether tasks share one controller depends on how the
    // provider is scoped.
    instance.blockerController = blockerControllerProvider.get();
  }

  public static MembersInjector<DialBlockingTask> create(
      MembersInjector<AbstractCallManagerTask> membersInjector, 
      Provider<OutgoingCallBlockerController> blockerControllerProvider) {    return new DialBlockingTask_MembersInjector(membersInjector, blockerControllerProvider);
  }
}
