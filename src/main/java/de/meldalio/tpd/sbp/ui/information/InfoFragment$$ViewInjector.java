/*
 * Binds the info screen's views to an InfoFragment. inject finds the version text view and three
 * tappable rows in source, stores the text view on the fragment, and routes each row's clicks
 * through a debounced listener to the matching fragment method. reset clears only the stored text
 * view, and the click listeners stay on the rows. The untyped inject and reset overloads cast
 * their target and pass it to the typed versions.
 */
package de.meldalio.tpd.sbp.ui.information;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.tpd.sbp.R;

public class InfoFragment$$ViewInjector
implements ButterKnife.Injector {
  public void inject(ButterKnife.Finder finder, InfoFragment fragment, Object source) {
    // Each description string names the field or method that needs the view, so a missing view or
    // one of the wrong type can be traced back to it.
    fragment.versionText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.info_version_text, "field 'versionText'"), R.id.info_version_text, "field 'versionText'"));
    ((View)finder.findRequiredView(source, R.id.info_imprint_row, "method 'showImprint'")).setOnClickListener(new ImprintClick(this, fragment));
    ((View)finder.findRequiredView(source, R.id.info_licence_row, "method 'showLicence'")).setOnClickListener(new LicenceClick(this, fragment));
    ((View)finder.findRequiredView(source, R.id.info_taita_row, "method 'showTaita'")).setOnClickListener(new TaitaClick(this, fragment));
  }

  @Override
  public void inject(ButterKnife.Finder finder, Object target, Object source) {
    // The cast means a target that is not an InfoFragment throws ClassCastException here.
    inject(finder, (InfoFragment) target, source);
  }
  
  public void reset(InfoFragment fragment) {
    fragment.versionText = null;
  }

  @Override
  public void reset(Object target) {
    reset((InfoFragment) target);
  }

  /**
   * As a DebouncingOnClickListener subclass, it handles clicks in doClick, and rapid repeated taps
   * are filtered before they reach the fragment.
   */
  static class ImprintClick extends DebouncingOnClickListener {
    final InfoFragment$$ViewInjector injector;
    final InfoFragment fragment;

    ImprintClick(InfoFragment$$ViewInjector injector, InfoFragment fragment) {
      this.injector = injector;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.showImprint();
    }
  }

  static class LicenceClick extends DebouncingOnClickListener {
    final InfoFragment$$ViewInjector injector;
    final InfoFragment fragment;

    LicenceClick(InfoFragment$$ViewInjector injector, InfoFragment fragment) {
      this.injector = injector;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.showLicence();
    }
  }

  static class TaitaClick extends DebouncingOnClickListener {
    final InfoFragment$$ViewInjector injector;
    final InfoFragment fragment;

    TaitaClick(InfoFragment$$ViewInjector injector, InfoFragment fragment) {
      this.injector = injector;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.showTaita();
    }
  }
}
