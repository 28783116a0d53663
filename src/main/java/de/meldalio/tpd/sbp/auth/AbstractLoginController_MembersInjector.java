/*
 * Fills the fields of an AbstractLoginController from five providers, as a dagger MembersInjector.
 * The application, preference helper, voicemail controller and version check controller are
 * fetched at once in each injectMembers call. The user controller is only wrapped so that it is
 * fetched later. The login controller reads these fields in login, logout, clearUserData,
 * getUsername and checkVersionSupported.
 */
package de.meldalio.tpd.sbp.auth;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.discovery.VersionCheckController;
import de.meldalio.tpd.sbp.tcs.user.UserController;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class AbstractLoginController_MembersInjector implements MembersInjector<AbstractLoginController> {
  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<VoicemailController> voicemailControllerProvider;

  private final Provider<VersionCheckController> versionCheckControllerProvider;

  public AbstractLoginController_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserController> userControllerProvider,
      Provider<VoicemailController> voicemailControllerProvider,
      Provider<VersionCheckController> versionCheckControllerProvider) {  
    // These asserts do nothing unless assertions are enabled. A null provider otherwise surfaces
    // as a NullPointerException during injectMembers.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;  
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;  
    assert voicemailControllerProvider != null;
    this.voicemailControllerProvider = voicemailControllerProvider;  
    assert versionCheckControllerProvider != null;
    this.versionCheckControllerProvider = versionCheckControllerProvider;  
  }

  public static MembersInjector<AbstractLoginController> create(
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserController> userControllerProvider,
      Provider<VoicemailController> voicemailControllerProvider,
      Provider<VersionCheckController> versionCheckControllerProvider) {  
    return new AbstractLoginController_MembersInjector(applicationProvider, preferenceHelperProvider, userControllerProvider, voicemailControllerProvider, versionCheckControllerProvider);
  }

  @Override
  public void injectMembers(AbstractLoginController instance) {
    // A null target fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.application = applicationProvider.get();  
    instance.preferenceHelper = preferenceHelperProvider.get();  
    // DoubleCheckLazy defers userControllerProvider.get() until the first userControllerLazy.get()
    // call, which happens in clearUserData, and then reuses that one value.
    instance.userControllerLazy = DoubleCheckLazy.create(userControllerProvider);  
    instance.voicemailController = voicemailControllerProvider.get();  
    instance.versionCheckController = versionCheckControllerProvider.get();  
  }
}
