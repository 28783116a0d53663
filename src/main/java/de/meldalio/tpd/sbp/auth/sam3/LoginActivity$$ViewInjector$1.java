package de.meldalio.tpd.sbp.auth.sam3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the help view; the debounce in the base class drops rapid repeated taps.
 */
class LoginActivity$$ViewInjector$1
  extends DebouncingOnClickListener
{
  final LoginActivity$$ViewInjector injector;
  final LoginActivity activity;
  
  LoginActivity$$ViewInjector$1(LoginActivity$$ViewInjector paramLoginActivity$$ViewInjector, LoginActivity paramLoginActivity)
  {
    this.injector = paramLoginActivity$$ViewInjector;
    this.activity = paramLoginActivity;
  }
  
  public void doClick(View paramView)
  {
    activity.onHelpClick();
  }
}
