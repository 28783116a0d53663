/*
 * Binds the call forwarding fragment's view fields to views looked up by id in its layout, and
 * clears them again on reset. The typed overloads first let the parent injector handle the
 * inherited fields, then look up five required views and cast each one to its field's type.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment$$ViewInjector;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment;

public class CallForwardingFragment$$ViewInjector extends AbstractCallManagerFragment$$ViewInjector
{
    /**
     * Forwards to the typed overload; a target that is not a CallForwardingFragment throws
     * ClassCastException at this cast.
     */
    @Override
    public void inject(ButterKnife.Finder finder, AbstractCallManagerFragment target, Object source)
    {
        inject(finder, (CallForwardingFragment) target, source);
    }

    public void inject(ButterKnife.Finder finder, final CallForwardingFragment target, Object source)
    {
        // The parent's fields are bound first, so the base fragment's views are in place before
        // these.
        super.inject(finder, target, source);

        View view;
        // findRequiredView treats a missing view as an error and puts the quoted field name into
        // its message; castView then checks the view against the field type, here
        // CallForwardingItem.
        view = finder.findRequiredView(source, R.id.callforwarding_immediately, "field 'immediately'");
        target.immediately = (CallForwardingItem) finder.castView(view, R.id.callforwarding_immediately, "field 'immediately'");
        view = finder.findRequiredView(source, R.id.callforwarding_no_answer, "field 'noAnswer'");
        target.noAnswer = (CallForwardingItem) finder.castView(view, R.id.callforwarding_no_answer, "field 'noAnswer'");
        view = finder.findRequiredView(source, R.id.callforwarding_line_busy, "field 'lineBusy'");
        target.lineBusy = (CallForwardingItem) finder.castView(view, R.id.callforwarding_line_busy, "field 'lineBusy'");
        // The individual container and its parent are plain LinearLayouts that the fragment fills
        // with per-caller rows.
        view = finder.findRequiredView(source, R.id.callmanager_individual, "field 'individual'");
        target.individual = (LinearLayout) finder.castView(view, R.id.callmanager_individual, "field 'individual'");
        view = finder.findRequiredView(source, R.id.callmanager_individual_parent, "field 'individualParent'");
        target.individualParent = (LinearLayout) finder.castView(view, R.id.callmanager_individual_parent, "field 'individualParent'");
    }


    @Override
    public void reset(AbstractCallManagerFragment target)
    {
        reset((CallForwardingFragment) target);
    }

    public void reset(CallForwardingFragment target)
    {
        // The parent's reset runs first; then the five fields are nulled so the fragment no longer
        // holds its old views.
        super.reset(target);

        target.immediately = null;
        target.noAnswer = null;
        target.lineBusy = null;
        target.individual = null;
        target.individualParent = null;
    }

}
