/*
 * Binds the six view fields of a call forwarding row to views looked up by id in its inflated
 * layout, and clears them on reset. Every lookup is required, so a layout missing any of these ids
 * fails during injection. The Object overloads cast and forward to the typed ones.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;

public class CallForwardingItem$$ViewInjector implements ButterKnife.Injector
{
    public void inject(ButterKnife.Finder finder, final CallForwardingItem target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.callforwarding_item_icon, "field 'icon'");
        target.icon = (ImageView) finder.castView(view, R.id.callforwarding_item_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.callforwarding_item_text, "field 'text'");
        target.text = (TextView) finder.castView(view, R.id.callforwarding_item_text, "field 'text'");
        view = finder.findRequiredView(source, R.id.callforwarding_item_subtext, "field 'subtext'");
        target.subtext = (TextView) finder.castView(view, R.id.callforwarding_item_subtext, "field 'subtext'");
        view = finder.findRequiredView(source, R.id.toggle, "field 'toggle'");
        // The switch uses the plain toggle id, which CallForwardingItem.onClick relies on to tell
        // switch clicks from row clicks.
        target.toggle = (SwitchCompat) finder.castView(view, R.id.toggle, "field 'toggle'");
        view = finder.findRequiredView(source, R.id.callforwarding_item_overlay, "field 'overlay'");
        // overlay and layout need no cast: CallForwardingItem only sets the visibility of overlay
        // and a click listener on layout.
        target.overlay = view;
        view = finder.findRequiredView(source, R.id.callforwarding_item_layout, "field 'layout'");
        target.layout = view;
    }

    @Override
    public void inject(ButterKnife.Finder finder, Object target, Object source)
    {
        inject(finder, (CallForwardingItem) target, source);
    }

    public void reset(CallForwardingItem target)
    {
        // Nulling all six fields releases the row's views; the row must be injected again before
        // bind or setToggleState is used.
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
        // A target of any other type throws ClassCastException here.
        reset((CallForwardingItem) target);
    }
}
