package de.meldalio.tpd.sbp.ui.intro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the login button.
 */
class IntroActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final IntroActivity$$ViewInjector injector;
  final IntroActivity activity;

  IntroActivity$$ViewInjector$1(IntroActivity$$ViewInjector injector, IntroActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.onToLoginClick();
  }
}
