/*
 * Fills the injectable fields of a CallBlockingTask. The fields inherited from
 * AbstractCallManagerTask are filled by the parent injector, and the controller field comes from
 * its provider.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callblocking;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.tcs.settings.blocking.IncomingCallBlockerController;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerTask;

import javax.inject.Provider;

public final class CallBlockingTask_MembersInjector implements MembersInjector<CallBlockingTask> {
  private final MembersInjector<AbstractCallManagerTask> superInjector;
  private final Provider<IncomingCallBlockerController> controllerProvider;

  public CallBlockingTask_MembersInjector(
      MembersInjector<AbstractCallManagerTask> superInjector,
      Provider<IncomingCallBlockerController> controllerProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(CallBlockingTask instance) {
    // A null instance is rejected with a descriptive exception before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled first, then the controller. The provider is asked for a controller
    // on every call, and whether instances are shared depends on how the provider is bound.
    superInjector.injectMembers(instance);
    instance.controller = controllerProvider.get();
  }

  public static MembersInjector<CallBlockingTask> create(
      MembersInjector<AbstractCallManagerTask> superInjector,
      Provider<IncomingCallBlockerController> controllerProvider) {
    return new CallBlockingTask_MembersInjector(superInjector, controllerProvider);
  }
}
