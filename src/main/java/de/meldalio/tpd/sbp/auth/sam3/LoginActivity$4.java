package de.meldalio.tpd.sbp.auth.sam3;

import rx.functions.Action0;

/**
 * Finally action that updates the login button after login ends either way; it keeps a button
 * locked by the tar pit task disabled (the error and completion paths re-enable the fields).
 */
class LoginActivity$4
  implements Action0
{
  final LoginActivity activity;
  
  LoginActivity$4(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }
  
  public void call()
  {
    activity.updateLoginButtonState();
  }
}
