/*
 * Fills MessagesListPresenter's view fields from a source: inject finds the toolbar, the empty
 * view, the list and the undo bar by id through findRequiredView, which fails when a view is
 * absent, and casts each one to its field type. reset sets all four back to null.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.meldalio.tpd.sbp.R;

public class MessagesListPresenter$$ViewInjector implements Injector<MessagesListPresenter> {
  @Override public void inject(Finder finder, final MessagesListPresenter target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The empty view keeps the plain View type, so it is assigned without a castView step.
    view = (View) finder.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.emptyView = view;
    view = (View) finder.findRequiredView(source, android.R.id.list, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, android.R.id.list, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.undo_bar, "field 'undoBarView'");
    target.undoBarView = (LinearLayout) finder.castView(view, R.id.undo_bar, "field 'undoBarView'");
  }

  @Override public void reset(MessagesListPresenter target) {
    target.toolbar = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.undoBarView = null;
  }
}
