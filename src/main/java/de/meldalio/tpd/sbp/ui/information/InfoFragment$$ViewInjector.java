package de.meldalio.tpd.sbp.ui.information;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds InfoFragment's view field and its three click targets when ButterKnife.inject is called.
 */
public class InfoFragment$$ViewInjector
implements ButterKnife.Injector {
  public void inject(ButterKnife.Finder finder, InfoFragment fragment, Object source) {
    // The outer lookup finds the view by id, and the inner call casts it to TextView; the label
    // string appears in the lookup error.
    fragment.versionText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131755291, "field 'versionText'"), 2131755291, "field 'versionText'"));
    ((View)finder.findRequiredView(source, 2131755292, "method 'showImprint'")).setOnClickListener(new InfoFragment$$ViewInjector$1(this, fragment));
    ((View)finder.findRequiredView(source, 2131755293, "method 'showLicence'")).setOnClickListener(new InfoFragment$$ViewInjector$2(this, fragment));
    ((View)finder.findRequiredView(source, 2131755294, "method 'showTaita'")).setOnClickListener(new InfoFragment$$ViewInjector$3(this, fragment));
  }

  /**
   * Untyped entry point used by ButterKnife; a target of any other type throws ClassCastException.
   */
  @Override
  public void inject(ButterKnife.Finder finder, Object target, Object source) {
    inject(finder, (InfoFragment) target, source);
  }
  
  /**
   * Only versionText is cleared; the click listeners stay on their views.
   */
  public void reset(InfoFragment fragment) {
    fragment.versionText = null;
  }

  @Override
  public void reset(Object target) {
    reset((InfoFragment) target);
  }
}
