package de.meldalio.tpd.sbp.auth.sam3;

import rx.Observer;

/**
 * Completion passes the internal check flag on, so a successful check starts the forced second
 * login.
 */
class LoginActivity$3
  implements Observer<Boolean>
{
  final LoginActivity activity;
  final boolean retryLogin;
  
  LoginActivity$3(LoginActivity paramLoginActivity, boolean paramBoolean)
  {
    this.activity = paramLoginActivity;
    this.retryLogin = paramBoolean;
  }
  
  public void onCompleted()
  {
    activity.onLoginFinished(retryLogin);
  }
  
  public void onError(Throwable error)
  {
    activity.handleLoginError(error);
  }
  
  /**
   * Values are ignored; only completion and error drive the UI.
   */
  public void onNext(Boolean loggedIn) {}
}
