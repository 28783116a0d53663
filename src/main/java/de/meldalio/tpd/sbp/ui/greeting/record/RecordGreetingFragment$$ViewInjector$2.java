package de.meldalio.tpd.sbp.ui.greeting.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced click on the record-new button to recordNew, which discards the current
 * greeting.
 */
class RecordGreetingFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final RecordGreetingFragment$$ViewInjector injector;
  final RecordGreetingFragment target;

  RecordGreetingFragment$$ViewInjector$2(RecordGreetingFragment$$ViewInjector injector, RecordGreetingFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.recordNew();
  }
}
