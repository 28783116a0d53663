/*
 * Binds the display-number fragment's two switches and two overlay views from the inflated layout,
 * after the parent injector has bound its own views, and clears them again on reset. Each overlay
 * gets a debouncing click listener that calls the fragment's overlay handler. The overloads taking
 * the base fragment type cast and forward, so a caller holding only the base type still reaches
 * these bindings, and any other fragment type fails the cast.
 */
package de.meldalio.tpd.sbp.ui.callmanager.displaynumber;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment$$ViewInjector;

public class DisplayNumberFragment$$ViewInjector extends AbstractCallManagerFragment$$ViewInjector

{

public DisplayNumberFragment$$ViewInjector ()

{
}

@Override
public void inject (ButterKnife.Finder finder, AbstractCallManagerFragment target, Object source)

{
inject (finder, (DisplayNumberFragment)target, source);
}

public void inject (ButterKnife.Finder finder, DisplayNumberFragment target, Object source)

{
// Base-class views are bound first, so the base fragment's fields are ready before this class adds
// its own.
super.inject (finder, target, source);
View view;
// The view is required, so a layout without this id makes injection fail; the quoted text names
// the field in that error message.
view = finder.findRequiredView (source, R.id.displayNumberInSwitch, "field 'inNumberSwitch'");
target.inNumberSwitch = (SwitchCompat)finder.castView (view, R.id.displayNumberInSwitch, "field 'inNumberSwitch'");
view = finder.findRequiredView (source, R.id.displayNumberOutSwitch, "field 'outNumberSwitch'");
target.outNumberSwitch = (SwitchCompat)finder.castView (view, R.id.displayNumberOutSwitch, "field 'outNumberSwitch'");
view = finder.findRequiredView (source, R.id.displayNumberMasterInOverlay, "field 'displayNumberMasterInOverlay' and method 'onMasterOverlayClicked'");
target.displayNumberMasterInOverlay = view;
// Both overlays get their own listener instance, but both call the same fragment handler.
view.setOnClickListener (new MasterOverlayClick (this, target));
view = finder.findRequiredView (source, R.id.displayNumberMasterOutOverlay, "field 'displayNumberMasterOutOverlay' and method 'onMasterOverlayClicked'");
target.displayNumberMasterOutOverlay = view;
view.setOnClickListener (new MasterOverlayClick (this, target));
}


@Override
public void reset (AbstractCallManagerFragment target)

{
reset ((DisplayNumberFragment)target);
}

public void reset (DisplayNumberFragment target)

{
// Clears the base bindings first, then this class's fields, so the fragment no longer references
// views of the discarded layout.
super.reset (target);
target.inNumberSwitch = null;
target.outNumberSwitch = null;
target.displayNumberMasterInOverlay = null;
target.displayNumberMasterOutOverlay = null;
}

/**
 * Rapid repeat taps are filtered by the debouncing base class before doClick runs.
 */
static class MasterOverlayClick extends DebouncingOnClickListener

{
final DisplayNumberFragment$$ViewInjector injector;
final DisplayNumberFragment fragment;

 MasterOverlayClick (DisplayNumberFragment$$ViewInjector injector, DisplayNumberFragment fragment)
{
super();
this.injector = injector;
this.fragment = fragment;
}

/**
 * Runs the fragment's overlay handler; both direction overlays use it.
 */
@Override
public void doClick (View view)

{
fragment.onMasterOverlayClicked ();
}
}
}
