/*
 * Binds the record-greeting layout's views to a RecordGreetingFragment and wires its two buttons.
 * inject looks up each required view by id, casts it into the matching fragment field and attaches
 * debouncing click listeners that call back into the fragment. reset clears the view fields again.
 */
package de.meldalio.tpd.sbp.ui.greeting.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.tpd.sbp.R;

public class RecordGreetingFragment$$ViewInjector implements ButterKnife.Injector<RecordGreetingFragment> {
  @Override public void inject(ButterKnife.Finder finder, final RecordGreetingFragment target, Object source) {
    View view;
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.wobblyView = finder.castView((View) finder.findRequiredView(source, R.id.wobbly_view, "field 'wobblyView'"), R.id.wobbly_view, "field 'wobblyView'");
    target.micView = finder.castView((View) finder.findRequiredView(source, R.id.flatmicview, "field 'micView'"), R.id.flatmicview, "field 'micView'");
    // The recorder button is looked up once and serves both the recorderButton field and the click
    // listener, so the description names both uses when the view is missing.
    view = (View) finder.findRequiredView(source, R.id.record_recorder_button, "field 'recorderButton' and method 'onRecorderButtonClicked'");
    target.recorderButton = finder.castView(view, R.id.record_recorder_button, "field 'recorderButton'");
    view.setOnClickListener(new ToggleRecordingClick(this, target));
    // The record-new button only gets a click listener; no field keeps a reference to it.
    view = (View) finder.findRequiredView(source, R.id.record_new_button, "method 'onRecordNewClick'");
    view.setOnClickListener(new RecordNewClick(this, target));
  }

  /**
   * Only the four view fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void reset(RecordGreetingFragment target) {
    target.toolbar = null;
    target.wobblyView = null;
    target.micView = null;
    target.recorderButton = null;
  }

  /**
   * Routes a debounced click on the recorder button to toggleRecording, so rapid repeated taps do
   * not toggle several times.
   */
  static class ToggleRecordingClick extends DebouncingOnClickListener {
    final RecordGreetingFragment$$ViewInjector injector;
    final RecordGreetingFragment target;

    ToggleRecordingClick(RecordGreetingFragment$$ViewInjector injector, RecordGreetingFragment target) {
      this.injector = injector;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.toggleRecording();
    }
  }

  /**
   * Routes a debounced click on the record-new button to recordNew, which discards the current
   * recording.
   */
  static class RecordNewClick extends DebouncingOnClickListener {
    final RecordGreetingFragment$$ViewInjector injector;
    final RecordGreetingFragment target;

    RecordNewClick(RecordGreetingFragment$$ViewInjector injector, RecordGreetingFragment target) {
      this.injector = injector;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.recordNew();
    }
  }
}
