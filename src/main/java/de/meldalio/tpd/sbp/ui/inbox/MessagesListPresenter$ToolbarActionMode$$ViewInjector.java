/*
 * Fills the two toolbar fields of ToolbarActionMode by id from the given source, requiring each
 * view to exist and be a Toolbar, and reset nulls both. The presenter passes the activity as the
 * source, so both ids are looked up in the activity's layout and not in the fragment's view.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.meldalio.tpd.sbp.R;

public class MessagesListPresenter$ToolbarActionMode$$ViewInjector implements Injector<MessagesListPresenter.ToolbarActionMode> {
  @Override public void inject(Finder finder, final MessagesListPresenter.ToolbarActionMode target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.actionModeToolbar, "field 'actionModeToolbar'");
    target.actionModeToolbar = (Toolbar) finder.castView(view, R.id.actionModeToolbar, "field 'actionModeToolbar'");
    view = (View) finder.findRequiredView(source, R.id.splitToolbar, "field 'splitToolbar'");
    target.splitToolbar = (Toolbar) finder.castView(view, R.id.splitToolbar, "field 'splitToolbar'");
  }

  @Override public void reset(MessagesListPresenter.ToolbarActionMode target) {
    target.actionModeToolbar = null;
    target.splitToolbar = null;
  }
}
