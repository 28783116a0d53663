/*
 * Binds SettingsFragment's four views for ButterKnife. inject looks up each id in source through
 * findRequiredView, which fails when a view is missing, then casts it to the field's type. reset
 * nulls the same four fields.
 */
package de.meldalio.tpd.sbp.ui.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.meldalio.tpd.sbp.R;

public class SettingsFragment$$ViewInjector implements Injector<SettingsFragment> {

    @Override
    public void inject(Finder finder, final SettingsFragment target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar =  finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The field names differ from the ids: tabs and viewPager are bound from the call manager
        // layout's tab strip and pager ids.
        view = (View) finder.findRequiredView(source, R.id.call_manager_tabs, "field 'tabs'");
        target.tabs =  finder.castView(view, R.id.call_manager_tabs, "field 'tabs'");
        view = (View) finder.findRequiredView(source, R.id.call_manager_pager, "field 'viewPager'");
        target.viewPager =  finder.castView(view, R.id.call_manager_pager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.number_chooser, "field 'numberChooserSpinner'");
        target.numberChooserSpinner =  finder.castView(view, R.id.number_chooser, "field 'numberChooserSpinner'");
    }

    @Override
    public void reset(SettingsFragment target) {

        target.toolbar = null;
        target.tabs = null;
        target.viewPager = null;
        target.numberChooserSpinner = null;
    }
}
