/*
 * Binds the intro screen's views to an IntroActivity. inject stores the login button, page
 * indicator group, close icon and pager on the activity, and gives the login button and the close
 * icon each its own ToLoginClick listener. reset nulls all four fields but leaves the listeners in
 * place. The untyped overloads cast their target and delegate to the typed versions.
 */
package de.meldalio.tpd.sbp.ui.intro;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.pde.codelibrary.ui.components.buttons.PDEButton;
import de.meldalio.tpd.sbp.R;

public class IntroActivity$$ViewInjector
implements ButterKnife.Injector {
  public void inject(ButterKnife.Finder finder, IntroActivity activity, Object source) {
    // The view is kept in a local because one id serves both a field and a click method, so the
    // same view is cast into the field and also given the listener.
    View toLoginView = (View)finder.findRequiredView(source, R.id.toLogin, "field 'toLogin' and method 'onToLoginClick'");
    activity.toLogin = ((PDEButton)finder.castView(toLoginView, R.id.toLogin, "field 'toLogin'"));
    toLoginView.setOnClickListener(new ToLoginClick(this, activity));
    activity.pagerButtons = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.pagerButtons, "field 'pagerButtons'"), R.id.pagerButtons, "field 'pagerButtons'"));
    // Close is wired to the same handler as the login button, so dismissing the intro also
    // completes the tutorial.
    View closeView = (View)finder.findRequiredView(source, R.id.close, "field 'close' and method 'onToLoginClick'");
    activity.close = ((ImageView)finder.castView(closeView, R.id.close, "field 'close'"));
    closeView.setOnClickListener(new ToLoginClick(this, activity));
    activity.pager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'"));
  }

  @Override
  public void inject(ButterKnife.Finder finder, Object target, Object source) {
    inject(finder, (IntroActivity) target, source);
  }
  
  public void reset(IntroActivity activity) {
    activity.toLogin = null;
    activity.pagerButtons = null;
    activity.close = null;
    activity.pager = null;
  }

  @Override
  public void reset(Object target) {
    reset((IntroActivity) target);
  }

  /**
   * Debounced click handler for the login button and the close icon; both complete the tutorial.
   */
  static class ToLoginClick extends DebouncingOnClickListener {
    final IntroActivity$$ViewInjector injector;
    final IntroActivity activity;

    ToLoginClick(IntroActivity$$ViewInjector injector, IntroActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onToLoginClick();
    }
  }
}
