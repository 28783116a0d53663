package de.meldalio.tpd.sbp.ui.information;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the Taita view; repeat clicks are debounced.
 */
class InfoFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final InfoFragment$$ViewInjector injector;
  final InfoFragment fragment;

  InfoFragment$$ViewInjector$3(InfoFragment$$ViewInjector injector, InfoFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    fragment.showTaita();
  }
}
