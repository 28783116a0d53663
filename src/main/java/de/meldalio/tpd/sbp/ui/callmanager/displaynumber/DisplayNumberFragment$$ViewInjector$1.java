package de.meldalio.tpd.sbp.ui.callmanager.displaynumber;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DisplayNumberFragment$$ViewInjector$1 extends DebouncingOnClickListener

{
final DisplayNumberFragment$$ViewInjector injector;
final DisplayNumberFragment fragment;

 DisplayNumberFragment$$ViewInjector$1 (DisplayNumberFragment$$ViewInjector injector, DisplayNumberFragment fragment)
{
super();
this.injector = injector;
this.fragment = fragment;
}

/**
 * Runs the fragment's overlay handler for the incoming-direction overlay.
 */
@Override
public void doClick (View view)

{
fragment.onMasterOverlayClicked ();
}
}
