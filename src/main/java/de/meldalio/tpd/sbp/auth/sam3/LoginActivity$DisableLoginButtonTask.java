/*
 * Keeps the login button disabled for a given number of seconds by counting them down on a
 * background thread. The button is disabled before the work starts. When the countdown ends or the
 * task is cancelled, LoginActivity re-evaluates the button from the field contents. The count is
 * passed as the single execute argument.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import android.os.AsyncTask;

import de.meldalio.pde.codelibrary.ui.components.buttons.PDEButton;

import timber.log.Timber;

class LoginActivity$DisableLoginButtonTask
  extends AsyncTask<Integer, Integer, Void>
{
  final LoginActivity activity;
  private PDEButton loginButton;
  
  public LoginActivity$DisableLoginButtonTask(LoginActivity loginActivity, PDEButton loginButton)
  {
    this.activity = loginActivity;
    this.loginButton = loginButton;
  }
  
  @Override
  protected void onPreExecute()
  {
    loginButton.setEnabled(false);
  }
  
  @Override
  protected Void doInBackground(Integer... params)
  {
    int secondsRemaining = 0;
    // Anything other than exactly one argument leaves the count at zero, so the loop is skipped
    // and the button is re-evaluated at once.
    if ((params != null) && (params.length == 1)) {
      secondsRemaining = params[0];
    }
    while (secondsRemaining > 0)
    {
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException interruptedException)
      {
        Timber.v(interruptedException, "DisableLoginButton task interrupted");
      }
      secondsRemaining--;
    }
    return null;
  }
  
  @Override
  protected void onPostExecute(Void aVoid)
  {
    activity.updateLoginButtonEnabled();
  }
  
  @Override
  protected void onCancelled()
  {
    super.onCancelled();
    activity.updateLoginButtonEnabled();
  }
}
