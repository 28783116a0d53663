package de.meldalio.tpd.sbp.auth.sam3;

import rx.Observable;
import rx.functions.Func0;

import timber.log.Timber;

/**
 * Runs the blocking login on subscription and turns any exception into an error emission, so
 * nothing is thrown to the caller.
 */
class LoginActivity$2
  implements Func0<Observable<Boolean>>
{
  final LoginActivity activity;
  final String username;
  final String password;
  
  LoginActivity$2(LoginActivity paramLoginActivity, String paramString1, String paramString2)
  {
    this.activity = paramLoginActivity;
    this.username = paramString1;
    this.password = paramString2;
  }
  
  public Observable<Boolean> call()
  {
    try
    {
      activity.loginController.login(username, password);
      // The emitted value is ignored; only completion or error matters.
      return Observable.just(true);
    }
    catch (Exception exception)
    {
      Timber.e(exception, "exception during checkUserLogin %s", new Object[] { exception });
      return Observable.error(exception);
    }
  }
}
