/*
 * Assigns the three injected fields of GcmRegistrationController from their providers: the
 * Application, PreferenceHelper and BackgroundTasksController. Unlike the receiver's injector, it
 * has no superclass injector to call first. GcmRegistrationController_Factory runs it right after
 * the constructor. The controller needs all three before checkAndRegister: the Application for the
 * Play Services check and sync start, the preferences for the stored id, and the handler for the
 * background registration.
 */
package de.meldalio.tpd.sbp.gcm;

import android.app.Application;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.util.BackgroundTasksController;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class GcmRegistrationController_MembersInjector implements MembersInjector<GcmRegistrationController> {
  private final Provider<Application> applicationProvider;
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<BackgroundTasksController> backgroundTasksControllerProvider;

  public GcmRegistrationController_MembersInjector(Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<BackgroundTasksController> backgroundTasksControllerProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert backgroundTasksControllerProvider != null;
    this.backgroundTasksControllerProvider = backgroundTasksControllerProvider;
  }

  public static MembersInjector<GcmRegistrationController> create(Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<BackgroundTasksController> backgroundTasksControllerProvider) {  
      return new GcmRegistrationController_MembersInjector( applicationProvider, preferenceHelperProvider, backgroundTasksControllerProvider);
  }

  @Override
  public void injectMembers(GcmRegistrationController instance) {
    // A null instance fails immediately with a NullPointerException and a fixed message, before
    // any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.application = applicationProvider.get();
    instance.preferenceHelper = preferenceHelperProvider.get();
    instance.backgroundTasksController = backgroundTasksControllerProvider.get();
  }
}
