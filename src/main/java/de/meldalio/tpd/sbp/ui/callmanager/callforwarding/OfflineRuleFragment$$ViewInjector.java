/*
 * Extends the base call manager binding: inherited views are bound or cleared first through super,
 * then the offline rule item with id R.id.offline, which must be a CallForwardingItem.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.view.View;

import butterknife.ButterKnife.Finder;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment$$ViewInjector;

public class OfflineRuleFragment$$ViewInjector extends AbstractCallManagerFragment$$ViewInjector<OfflineRuleFragment> {
    @Override public void inject(Finder finder, OfflineRuleFragment target,
                                 Object source) {
        super.inject(finder, target, source);

        target.offlineItem = (CallForwardingItem) finder.castView((View) finder.findRequiredView(source, R.id.offline, "field 'offline'"), R.id.offline, "field 'offline'");
    }

    @Override public void reset(OfflineRuleFragment target) {
        super.reset(target);

        target.offlineItem = null;
    }
}
