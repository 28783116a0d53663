package de.meldalio.tpd.sbp.auth;

import android.app.Application;
import android.content.Intent;

import dagger.Lazy;

import de.meldalio.tpd.sbp.appwidget.SbpAppWidgetProvider;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.discovery.UnsupportedVersionException;
import de.meldalio.tpd.sbp.discovery.VersionCheckController;
import de.meldalio.tpd.sbp.preference.LoginPreference;
import de.meldalio.tpd.sbp.preference.SyncPreferences;
import de.meldalio.tpd.sbp.preference.UserPreference;
import de.meldalio.tpd.sbp.sync.SyncVoicemailService;
import de.meldalio.tpd.sbp.tcs.user.UserController;
import de.meldalio.tpd.sbp.util.SbpCrypt;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

/**
 * Keeps login state in preferences. Fields are filled by AbstractLoginController_MembersInjector.
 */
public class AbstractLoginController {

  // region members
  protected Application application;
  protected PreferenceHelper preferenceHelper;
  public Lazy<UserController> userControllerLazy;
  VoicemailController voicemailController;
  VersionCheckController versionCheckController;

  public AbstractLoginController() {
  }

  /**
   * The token is stored encrypted as the username. Both sync flags are cleared so that a fresh
   * login starts from a clean state.
   */
  public void login(String token) {
    preferenceHelper.put(LoginPreference.LOGGED_IN, true);
    preferenceHelper.putString(LoginPreference.USERNAME, SbpCrypt.encrypt(application, token));
    preferenceHelper.put(SyncPreferences.LOGIN_REQUIRED, false);
    preferenceHelper.put(SyncPreferences.TOKEN_REFRESHED, false);
    // request a new update if the user has just logged in
    SbpAppWidgetProvider.requestUpdate(application);
  }

  public boolean isLoggedIn() {
    return preferenceHelper.getBoolean(LoginPreference.LOGGED_IN);
  }

  /**
   * Stops the sync service before marking the user logged out. Stored user data is kept;
   * clearUserData removes it separately.
   */
  public void logout() {
    Intent intent = new Intent(application, SyncVoicemailService.class);
    application.stopService(intent);
    preferenceHelper.put(LoginPreference.LOGGED_IN, false);
    preferenceHelper.put(SyncPreferences.LOGIN_REQUIRED, false);
    // request a new update if the user has just logged out
    SbpAppWidgetProvider.requestUpdate(application);
  }

  /**
   * Wipes voicemails, the user controller and every UserPreference key.
   */
  public void clearUserData() {
    voicemailController.deleteAllVoicemails();
    userControllerLazy.get().reset();
    for (UserPreference prefEnum : UserPreference.values()) {
      preferenceHelper.remove(prefEnum);
    }
  }

  /**
   * Returns the stored username decrypted; the stored value may be null if there has been no
   * login.
   */
  public String getUsername() {
    return SbpCrypt.decrypt(application,
            preferenceHelper.getString(LoginPreference.USERNAME, null));
  }

  public void checkVersionSupported() throws UnsupportedVersionException {
    if (versionCheckController.isUpdateRequired()) {
      throw new UnsupportedVersionException();
    }
  }
}
