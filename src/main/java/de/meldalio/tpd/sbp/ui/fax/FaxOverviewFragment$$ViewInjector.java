/*
 * Binds the fragment's pager and toolbar fields to the views with matching ids and clears them
 * again.
 */
package de.meldalio.tpd.sbp.ui.fax;

import android.view.View;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;

/**
 * Injects and resets the views of FaxOverviewFragment.
 *
 * This class is used by ButterKnife internally.
 */
public class FaxOverviewFragment$$ViewInjector implements ButterKnife.Injector<FaxOverviewFragment> {

    @Override
    public void inject(final ButterKnife.Finder finder, final FaxOverviewFragment target, Object source) {
        View view;
        // The description string names the field in the error the finder raises when the required
        // id is absent from the source.
        view = finder.findRequiredView(source, R.id.layover_pager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.layover_pager, "field 'mPager'");

        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

    }

    @Override
    public void reset(final FaxOverviewFragment target) {
        // Nulling both fields drops the view references.
        target.mPager = null;
        target.toolbar = null;

    }
}
