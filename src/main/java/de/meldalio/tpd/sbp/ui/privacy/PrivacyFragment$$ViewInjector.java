/*
 * Binds and clears PrivacyFragment's privacyText view for ButterKnife. inject looks up
 * R.id.privacyText in source through findRequiredView, which fails if the view is absent. reset
 * nulls the field so the fragment lets go of the view.
 */
package de.meldalio.tpd.sbp.ui.privacy;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.meldalio.tpd.sbp.R;

public class PrivacyFragment$$ViewInjector implements Injector<PrivacyFragment> {

    @Override
    public void inject(Finder finder, final PrivacyFragment target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.privacyText, "field 'privacyText'");
        target.privacyText =  finder.castView(view, R.id.privacyText, "field 'privacyText'");
    }

    @Override
    public void reset(PrivacyFragment target) {

        target.privacyText = null;
    }
}
