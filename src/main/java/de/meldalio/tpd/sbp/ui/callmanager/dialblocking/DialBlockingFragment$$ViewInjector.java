/*
 * Binds the dial-blocking screen's views to DialBlockingFragment's fields. The parent injector
 * binds the shared call-manager views first; then each view id is looked up in the source and cast
 * to the type of its field. The edit button and the setup area get debounced click listeners that
 * both call onEditClick. reset clears the same fields after the parent reset, so when a field is
 * added, inject and reset must both change together.
 */
package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

import android.view.View;

import butterknife.ButterKnife.Finder;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment$$ViewInjector;

public class DialBlockingFragment$$ViewInjector extends AbstractCallManagerFragment$$ViewInjector {
    /**
     * The overloads typed on the base class only cast and forward, so a target that is not a
     * DialBlockingFragment fails with a ClassCastException before any view is bound.
     */
    @Override public void inject(final Finder finder, final de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment target, Object source) {
        inject(finder, (de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingFragment) target, source);
    }

    @Override public void reset(de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment target) {
        reset((de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingFragment) target);
    }

    public void inject(final Finder finder, final de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingFragment target, Object source) {
        // The parent binds its own fields first, so the fields of this class are bound last.
        super.inject(finder, target, source);
        View view;
        // findRequiredView fails when the id is missing from the source, and its error message
        // uses the quoted field description, so a layout without this id breaks injection at once.
        view = finder.findRequiredView(source, R.id.dial_blocking_icon, "field 'dialBlockingIcon'");
        target.dialBlockingIcon = (android.widget.ImageView) finder.castView(view, R.id.dial_blocking_icon, "field 'dialBlockingIcon'");
        view = finder.findRequiredView(source, R.id.dial_blocking_title, "field 'dialBlockingTitle'");
        target.dialBlockingTitle = (android.widget.TextView) finder.castView(view, R.id.dial_blocking_title, "field 'dialBlockingTitle'");
        view = finder.findRequiredView(source, R.id.edit_button_area, "field 'editButtonArea'");
        // editButtonArea, rulesList, dialBlockingWhitelist and its separator are plain View
        // fields, so they are stored without a cast.
        target.editButtonArea = view;
        view = finder.findRequiredView(source, R.id.rules_list, "field 'rulesList'");
        target.rulesList = view;
        view = finder.findRequiredView(source, R.id.dial_blocking_option_service_numbers, "field 'dialBlockingOptionServiceNumbers'");
        target.dialBlockingOptionServiceNumbers = (de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField) finder.castView(view, R.id.dial_blocking_option_service_numbers, "field 'dialBlockingOptionServiceNumbers'");
        view = finder.findRequiredView(source, R.id.dial_blocking_option_t_vote_call, "field 'dialBlockingOptionTVoteCall'");
        target.dialBlockingOptionTVoteCall = (de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField) finder.castView(view, R.id.dial_blocking_option_t_vote_call, "field 'dialBlockingOptionTVoteCall'");
        view = finder.findRequiredView(source, R.id.dial_blocking_option_premium, "field 'dialBlockingOptionPremium'");
        target.dialBlockingOptionPremium = (de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField) finder.castView(view, R.id.dial_blocking_option_premium, "field 'dialBlockingOptionPremium'");
        view = finder.findRequiredView(source, R.id.dial_blocking_foreign_all, "field 'dialBlockingForeignAll'");
        target.dialBlockingForeignAll = (de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField) finder.castView(view, R.id.dial_blocking_foreign_all, "field 'dialBlockingForeignAll'");
        view = finder.findRequiredView(source, R.id.dial_blocking_foreign_expensive, "field 'dialBlockingForeignExpensive'");
        target.dialBlockingForeignExpensive = (de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField) finder.castView(view, R.id.dial_blocking_foreign_expensive, "field 'dialBlockingForeignExpensive'");
        view = finder.findRequiredView(source, R.id.dial_blocking_all, "field 'dialBlockingAll'");
        target.dialBlockingAll = (de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField) finder.castView(view, R.id.dial_blocking_all, "field 'dialBlockingAll'");
        view = finder.findRequiredView(source, R.id.dial_blocking_whitelist, "field 'dialBlockingWhitelist'");
        target.dialBlockingWhitelist = view;
        view = finder.findRequiredView(source, R.id.dial_blocking_whitelist_separator, "field 'dialBlockingWhitelistSeparator'");
        target.dialBlockingWhitelistSeparator = view;
        view = finder.findRequiredView(source, R.id.dial_blocking_blacklist, "field 'dialBlockingBlacklist'");
        target.dialBlockingBlacklist = (de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField) finder.castView(view, R.id.dial_blocking_blacklist, "field 'dialBlockingBlacklist'");
        // The edit button is both a bound field and a click target, so its description names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.edit_button, "field 'editButton' and method 'onEditClick'");
        target.editButton = (com.melnykov.fab.FloatingActionButton) finder.castView(view, R.id.edit_button, "field 'editButton'");
        // DebouncingOnClickListener drops clicks that come in right after one it has just handled,
        // so a quick double tap opens the edit dialog only once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onEditClick();
                    }
                });
        // The setup view is never stored in a field; it only gets a listener, and that listener
        // calls the same onEditClick as the edit button.
        view = finder.findRequiredView(source, R.id.dial_blocking_setup, "method 'onEditClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onEditClick();
                    }
                });
    }

    public void reset(de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingFragment target) {
        // The parent's fields are cleared first, and then each field set in inject is set to null,
        // so the fragment holds no views after its view is destroyed.
        super.reset(target);
        target.dialBlockingIcon = null;
        target.dialBlockingTitle = null;
        target.editButtonArea = null;
        target.rulesList = null;
        target.dialBlockingOptionServiceNumbers = null;
        target.dialBlockingOptionTVoteCall = null;
        target.dialBlockingOptionPremium = null;
        target.dialBlockingForeignAll = null;
        target.dialBlockingForeignExpensive = null;
        target.dialBlockingAll = null;
        target.dialBlockingWhitelist = null;
        target.dialBlockingWhitelistSeparator = null;
        target.dialBlockingBlacklist = null;
        target.editButton = null;
    }
}
