package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CallForwardingItem$$ViewInjector implements ButterKnife.Injector
{
    /**
     * Each view is found once in the source and then looked up again by the same id for the typed
     * field; overlay and layout stay plain views.
     */
    public void inject(ButterKnife.Finder finder, final CallForwardingItem target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, 2131755176, "field 'icon'");
        target.icon = (ImageView) finder.castView(view, 2131755176, "field 'icon'");
        view = finder.findRequiredView(source, 2131755041, "field 'text'");
        target.text = (TextView) finder.castView(view, 2131755041, "field 'text'");
        view = finder.findRequiredView(source, 2131755327, "field 'subtext'");
        target.subtext = (TextView) finder.castView(view, 2131755327, "field 'subtext'");
        view = finder.findRequiredView(source, 2131755329, "field 'toggle'");
        target.toggle = (SwitchCompat) finder.castView(view, 2131755329, "field 'toggle'");
        view = finder.findRequiredView(source, 2131755328, "field 'overlay'");
        target.overlay = view;
        view = finder.findRequiredView(source, 2131755325, "field 'layout'");
        target.layout = view;
    }

    @Override
    public void inject(ButterKnife.Finder finder, Object target, Object source)
    {
        inject(finder, (CallForwardingItem) target, source);
    }

    /**
     * Clears all view fields so the item holds no view after reset.
     */
    public void reset(CallForwardingItem target)
    {
        target.icon = null;
        target.text = null;
        target.subtext = null;
        target.toggle = null;
        target.overlay = null;
        target.layout = null;
    }

    @Override
    public void reset(Object target)
    {
        reset((CallForwardingItem) target);
    }
}
