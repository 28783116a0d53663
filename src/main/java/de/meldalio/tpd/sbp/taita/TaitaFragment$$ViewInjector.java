/*
 * Binds TaitaFragment's views and click handlers from an inflated layout. It looks up the
 * loading-state wrapper and the list, forwards list item clicks by position to onListItemClick,
 * and sends reload button taps to onReloadClicked. reset clears the two view fields again but
 * leaves the listeners on the views.
 */
package de.meldalio.tpd.sbp.taita;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.widget.LoadingStateWrapperLayout;

public class TaitaFragment$$ViewInjector implements ButterKnife.Injector<TaitaFragment> {
  @Override
  public void inject(ButterKnife.Finder finder, final TaitaFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.loading_state_wrapper, "field 'loadingStateWrapper'");
    target.loadingStateWrapper = (LoadingStateWrapperLayout) finder.castView(view, R.id.loading_state_wrapper, "field 'loadingStateWrapper'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView' and method 'onListItemClick'");
    target.listView = (ListView) finder.castView(view, android.R.id.list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onListItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.reload_btn, "method 'onReloadClicked'");
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap starts only one refresh.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onReloadClicked();
        }
      });
  }

  @Override public void reset(TaitaFragment target) {
    target.loadingStateWrapper = null;
    target.listView = null;
  }
}
