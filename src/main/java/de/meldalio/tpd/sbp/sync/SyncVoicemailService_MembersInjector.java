/*
 * Injects a SyncVoicemailService. injectMembers first runs the injector for its supertypes, then
 * sets the scheduler and login controller from their providers. The controller provider is stored
 * as is rather than resolved, so the service asks it for a controller inside each handled intent
 * instead of holding one from creation. The asserts reject null providers only when assertions are
 * enabled.
 */
package de.meldalio.tpd.sbp.sync;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.auth.AbstractLoginController;

import javax.inject.Provider;

public final class SyncVoicemailService_MembersInjector implements MembersInjector<SyncVoicemailService> {
  private final MembersInjector<? super SyncVoicemailService> serviceInjector;
  private final Provider<SyncScheduler> schedulerProvider;
  private final Provider<AbstractLoginController> loginControllerProvider;
  private final Provider<SyncVoicemailController> controllerProvider;

  public SyncVoicemailService_MembersInjector(MembersInjector<? super SyncVoicemailService> serviceInjector, Provider<SyncScheduler> schedulerProvider, Provider<AbstractLoginController> loginControllerProvider, Provider<SyncVoicemailController> controllerProvider) {  
    assert serviceInjector != null;
    this.serviceInjector = serviceInjector;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(SyncVoicemailService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields.
    serviceInjector.injectMembers(instance);
    instance.scheduler = schedulerProvider.get();
    instance.loginController = loginControllerProvider.get();
    // Assigned as a Provider rather than through get(), so no controller is built during
    // injection.
    instance.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SyncVoicemailService> create(MembersInjector<? super SyncVoicemailService> serviceInjector, Provider<SyncScheduler> schedulerProvider, Provider<AbstractLoginController> loginControllerProvider, Provider<SyncVoicemailController> controllerProvider){  
    return new SyncVoicemailService_MembersInjector(serviceInjector, schedulerProvider, loginControllerProvider, controllerProvider);
  }
}
