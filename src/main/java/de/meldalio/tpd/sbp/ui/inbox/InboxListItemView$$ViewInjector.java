/*
 * Binds the child views of an inbox row to the fields of InboxListItemView and clears them again.
 * inject looks up each view by resource id in source through the Finder, casts it where the field
 * has a concrete widget type, and stores it on the target. reset nulls the same eleven fields.
 * InboxListItemView calls ButterKnife.inject(this) from onFinishInflate, so these fields are
 * usable only once inflation has finished.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;

public class InboxListItemView$$ViewInjector implements ButterKnife.Injector<InboxListItemView> {
  /**
   * findRequiredView fails when the id is absent from source, and castView fails when the view has
   * the wrong type. In both cases the quoted field description names the field that failed.
   */
  @Override public void inject(final ButterKnife.Finder finder, final InboxListItemView target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.foregroundContainer, "field 'foregroundContainer'"), R.id.foregroundContainer, "field 'foregroundContainer'");
    target.foregroundContainer = (LinearLayout) view;
    // infoArea, newMessageIndicator and both shadows are plain View fields, so their lookups need
    // no cast.
    view = finder.findRequiredView(source, R.id.info_area, "field 'infoArea'");
    target.infoArea = view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.expandable_frame, "field 'expandableFrame'"), R.id.expandable_frame, "field 'expandableFrame'");
    target.expandableFrame = (FrameLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.caller_photo, "field 'photoView'"), R.id.caller_photo, "field 'photoView'");
    target.photoView = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.caller_initials, "field 'initialsView'"), R.id.caller_initials, "field 'initialsView'");
    target.initialsView = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.caller_name, "field 'callerView'"), R.id.caller_name, "field 'callerView'");
    target.callerView = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.call_time, "field 'callTimeView'"), R.id.call_time, "field 'callTimeView'");
    target.callTimeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.new_flag, "field 'newMessageIndicator'");
    target.newMessageIndicator = view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.caller_detail, "field 'detailView'"), R.id.caller_detail, "field 'detailView'");
    target.detailView = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_top_shadow, "field 'shadowTop'");
    target.shadowTop = view;
    view = finder.findRequiredView(source, R.id.message_bottom_shadow, "field 'shadowBottom'");
    target.shadowBottom = view;
  }

  /**
   * Drops every view reference held by the target.
   */
  @Override public void reset(InboxListItemView target) {
    target.foregroundContainer = null;
    target.infoArea = null;
    target.expandableFrame = null;
    target.photoView = null;
    target.initialsView = null;
    target.callerView = null;
    target.callTimeView = null;
    target.newMessageIndicator = null;
    target.detailView = null;
    target.shadowTop = null;
    target.shadowBottom = null;
  }
}
