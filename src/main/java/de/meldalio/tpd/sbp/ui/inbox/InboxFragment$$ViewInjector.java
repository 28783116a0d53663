/*
 * Binds the inbox layout's views to InboxFragment's fields through ButterKnife. inject looks up
 * each view by id in the given source, casts it to the field's type and assigns it, and reset
 * clears the same four fields.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.meldalio.tpd.sbp.R;

public class InboxFragment$$ViewInjector implements Injector<InboxFragment> {
  @Override public void inject(Finder finder, final InboxFragment target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout and names the field in the
    // error; castView fails the same way on a wrong view type.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.number_filter_spinner, "field 'numberFilterSpinner'");
    target.numberFilterSpinner = (Spinner) finder.castView(view, R.id.number_filter_spinner, "field 'numberFilterSpinner'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    view = (View) finder.findRequiredView(source, R.id.inbox_no_connection_notification, "field 'noConnectionNotification'");
    // No cast is needed here because the field is a plain View.
    target.noConnectionNotification = view;
  }

  /**
   * Drops the references so the fragment holds no views of a discarded hierarchy.
   */
  @Override public void reset(InboxFragment target) {
    target.toolbar = null;
    target.numberFilterSpinner = null;
    target.refresh = null;
    target.noConnectionNotification = null;
  }
}
