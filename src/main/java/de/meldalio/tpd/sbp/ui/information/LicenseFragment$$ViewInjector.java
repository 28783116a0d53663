/*
 * Binds the licence WebView for a LicenseFragment. inject finds the required licence_view in
 * source, checks that it is a WebView, and assigns it to the fragment's field. reset sets that
 * field back to null, and the untyped overloads cast their target and delegate.
 */
package de.meldalio.tpd.sbp.ui.information;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;

public class LicenseFragment$$ViewInjector
implements ButterKnife.Injector {
  public void inject(ButterKnife.Finder finder, LicenseFragment fragment, Object source) {
    fragment.licenceView = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.licence_view, "field 'licenceView'"), R.id.licence_view, "field 'licenceView'"));
  }

  @Override
  public void inject(ButterKnife.Finder finder, Object target, Object source) {
    inject(finder, (LicenseFragment) target, source);
  }
  
  public void reset(LicenseFragment fragment) {
    fragment.licenceView = null;
  }

  @Override
  public void reset(Object target) {
    reset((LicenseFragment) target);
  }
}
