package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the title. The debouncing base drops rapid repeated clicks.
 */
class DialBlockingField$$ViewInjector$2 extends DebouncingOnClickListener {
  final DialBlockingField$$ViewInjector injector;
  final DialBlockingField target;
  
  DialBlockingField$$ViewInjector$2(DialBlockingField$$ViewInjector injector, DialBlockingField target) {
    this.injector = injector;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    target.titleClicked();
  }
}
