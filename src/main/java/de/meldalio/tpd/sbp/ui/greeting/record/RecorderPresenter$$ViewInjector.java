/*
 * Binds the four view fields of RecorderPresenter to views looked up by id in a source object
 * through ButterKnife's Finder, and clears them again in reset.
 */
package de.meldalio.tpd.sbp.ui.greeting.record;

import android.view.View;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;

public class RecorderPresenter$$ViewInjector implements ButterKnife.Injector<RecorderPresenter> {
  @Override public void inject(ButterKnife.Finder finder, final RecorderPresenter target, Object source) {
    View view;
    // findRequiredView treats each view as mandatory, and the quoted field name is what its error
    // message reports if the id is absent from the source.
    view = finder.findRequiredView(source, R.id.startRecordingLabel, "field 'startRecordingLabel'");
    target.startRecordingLabel = view;
    view = finder.findRequiredView(source, R.id.progressLabel, "field 'progressLabel'");
    // progressLabel is declared as a TextView, so the found view is cast; startRecordingLabel and
    // discardButton stay plain View fields and are assigned directly.
    target.progressLabel = finder.castView(view, R.id.progressLabel, "field 'progressLabel'");
    // The discardButton field is bound to the record_new_button id, not to an id matching its own
    // name.
    view = finder.findRequiredView(source, R.id.record_new_button, "field 'discardButton'");
    target.discardButton = view;
    view = finder.findRequiredView(source, R.id.record_recorder_button, "field 'recorderButton'");
    target.recorderButton = finder.castView(view, R.id.record_recorder_button, "field 'recorderButton'");
  }

  /**
   * Nulls all four fields so the presenter drops its view references; any state or progress
   * callback after this would dereference null.
   */
  @Override public void reset(RecorderPresenter target) {
    target.startRecordingLabel = null;
    target.progressLabel = null;
    target.discardButton = null;
    target.recorderButton = null;
  }
}
