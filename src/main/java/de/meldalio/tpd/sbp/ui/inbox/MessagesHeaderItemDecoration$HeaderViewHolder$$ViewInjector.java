/*
 * Binds the count and text TextViews of a HeaderViewHolder by resource id from the given source,
 * and reset clears both fields. Each field is looked up as a required view, then cast to TextView.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.meldalio.tpd.sbp.R;

public class MessagesHeaderItemDecoration$HeaderViewHolder$$ViewInjector implements Injector<MessagesHeaderItemDecoration.HeaderViewHolder> {
  @Override
  public void inject(Finder finder, final MessagesHeaderItemDecoration.HeaderViewHolder target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.count, "field 'count'");
    target.countView = (TextView) finder.castView(view, R.id.count, "field 'count'");
    view = (View) finder.findRequiredView(source, R.id.text, "field 'text'");
    target.textView = (TextView) finder.castView(view, R.id.text, "field 'text'");
  }

  @Override
  public void reset(MessagesHeaderItemDecoration.HeaderViewHolder target) {
    // Clears the fields injected by inject, so the holder keeps no references to the views.
    target.countView = null;
    target.textView = null;
  }
}
