package de.meldalio.tpd.sbp.ui.information;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the imprint view; DebouncingOnClickListener drops rapid repeat clicks.
 */
class InfoFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final InfoFragment$$ViewInjector injector;
  final InfoFragment fragment;

  InfoFragment$$ViewInjector$1(InfoFragment$$ViewInjector injector, InfoFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    fragment.showImprint();
  }
}
