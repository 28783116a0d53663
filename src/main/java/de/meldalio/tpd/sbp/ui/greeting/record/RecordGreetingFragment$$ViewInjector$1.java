package de.meldalio.tpd.sbp.ui.greeting.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced click on the recorder button to toggleRecording.
 */
class RecordGreetingFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final RecordGreetingFragment$$ViewInjector injector;
  final RecordGreetingFragment target;

  RecordGreetingFragment$$ViewInjector$1(RecordGreetingFragment$$ViewInjector injector, RecordGreetingFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toggleRecording();
  }
}
