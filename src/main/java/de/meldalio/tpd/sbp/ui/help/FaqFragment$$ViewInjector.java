/*
 * Binds FaqFragment's views from its inflated layout for ButterKnife. inject looks up the loading
 * state wrapper and the web view by id and casts each to its field type. It also wires the reload
 * button to onReloadClicked, and reset clears the view fields again.
 */
package de.meldalio.tpd.sbp.ui.help;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.tpd.sbp.R;

public class FaqFragment$$ViewInjector implements Injector<de.meldalio.tpd.sbp.ui.help.FaqFragment>
{
   @Override
   public void inject( Finder finder, final de.meldalio.tpd.sbp.ui.help.FaqFragment target, Object source )
   {
      // findRequiredView fails if the id is missing from the layout, and the descriptive string
      // names the affected field in that error.
      target.loadingStateWrapper = (de.meldalio.tpd.sbp.widget.LoadingStateWrapperLayout) finder.castView(
            (View) finder.findRequiredView( source, R.id.loading_state_wrapper, "field 'loadingStateWrapper'" ),
            R.id.loading_state_wrapper, "field 'loadingStateWrapper'"
      );
      target.webView = (android.webkit.WebView) finder.castView(
            (View) finder.findRequiredView( source, R.id.help_web_view, "field 'webView'" ),
            R.id.help_web_view, "field 'webView'"
      );
      View view;
      view = (View) finder.findRequiredView( source, R.id.reload_btn, "method 'onReloadClicked'" );
      // The debouncing listener ignores clicks that arrive in quick succession before it calls the
      // fragment.
      view.setOnClickListener(
         new DebouncingOnClickListener()
         {
            @Override
            public void doClick( View clickedView )
            {
               target.onReloadClicked();
            }
         } );
   }

   @Override
   public void reset( de.meldalio.tpd.sbp.ui.help.FaqFragment target )
   {
      // Only the two view fields are cleared; the click listener stays on the reload button.
      target.loadingStateWrapper = null;
      target.webView = null;
   }

}
