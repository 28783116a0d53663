package de.meldalio.tpd.sbp.auth.sam3;

import rx.functions.Action0;

/**
 * Finally action that restores the form after login ends either way.
 */
class LoginActivity$4
  implements Action0
{
  final LoginActivity activity;
  
  LoginActivity$4(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }
  
  public void a()
  {
    activity.enableLoginUi();
  }
}
