/*
 * Creates GcmRegistrationController in two steps. First the constructor receives the Application
 * and Environment from their providers. Then the members injector fills the application,
 * preferences and background-task fields. The object is not usable between the two steps, because
 * its constructor leaves those fields null.
 */
package de.meldalio.tpd.sbp.gcm;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.meldalio.tpd.sbp.Environment;

import javax.inject.Provider;

public final class GcmRegistrationController_Factory implements Factory<GcmRegistrationController> {
  private final MembersInjector<GcmRegistrationController> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<Environment> environmentProvider;

  public GcmRegistrationController_Factory(MembersInjector<GcmRegistrationController> membersInjector, Provider<Application> applicationProvider, Provider<Environment> environmentProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  public static Factory<GcmRegistrationController> create(MembersInjector<GcmRegistrationController> membersInjector, Provider<Application> applicationProvider, Provider<Environment> environmentProvider) {    return new GcmRegistrationController_Factory( membersInjector,  applicationProvider,  environmentProvider);
  }

  @Override 
  public GcmRegistrationController get() {
    // Every get() builds a new controller through createInstance.
    return createInstance();
  }

  public GcmRegistrationController createInstance() {
    // The Application reaches the controller twice: once as a constructor argument, used only to
    // obtain the GCM client, and once more through the injected field.
    GcmRegistrationController instance = new GcmRegistrationController(applicationProvider.get(), environmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
