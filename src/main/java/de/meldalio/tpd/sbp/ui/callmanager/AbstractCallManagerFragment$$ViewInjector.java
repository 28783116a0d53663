/*
 * Binds the fragment's views once its layout exists. inject looks up the loading-state wrapper and
 * stores it in the fragment's field. It also gives the reload button a debounced click listener
 * that calls the fragment's reload. reset clears that field again, so the fragment holds no view
 * after its view is destroyed.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.widget.LoadingStateWrapperLayout;

public class AbstractCallManagerFragment$$ViewInjector<T extends AbstractCallManagerFragment>
        implements ButterKnife.Injector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, T fragment, Object source) {
        // The description strings name the field or method being bound, so a missing required id
        // reports which binding failed.
        fragment.loadingStateWrapper = (LoadingStateWrapperLayout) finder.castView(finder.findRequiredView(source, R.id.loading_state_wrapper, "field 'loadingStateWrapper'"), R.id.loading_state_wrapper, "field 'loadingStateWrapper'");
        ((View) finder.findRequiredView(source, R.id.reload_btn, "method 'onReloadClicked'")).setOnClickListener(new ReloadClick(this, fragment));
    }


    @Override
    public void reset(T fragment) {
        fragment.loadingStateWrapper = null;
    }

    static class ReloadClick extends DebouncingOnClickListener {

        final AbstractCallManagerFragment$$ViewInjector injector;
        final AbstractCallManagerFragment fragment;

        ReloadClick(AbstractCallManagerFragment$$ViewInjector injector, AbstractCallManagerFragment fragment) {
            super();
            this.injector = injector;
            this.fragment = fragment;
        }

        @Override
        public void doClick(View view) {
            // The fragment's reload only asks its task manager to refresh, and does nothing when
            // no manager is set.
            fragment.reload();
        }

    }
}
