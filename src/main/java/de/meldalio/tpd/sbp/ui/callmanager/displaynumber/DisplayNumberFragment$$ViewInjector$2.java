package de.meldalio.tpd.sbp.ui.callmanager.displaynumber;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DisplayNumberFragment$$ViewInjector$2 extends DebouncingOnClickListener

{
final DisplayNumberFragment$$ViewInjector injector;
final DisplayNumberFragment fragment;

 DisplayNumberFragment$$ViewInjector$2 (DisplayNumberFragment$$ViewInjector injector, DisplayNumberFragment fragment)
{
super();
this.injector = injector;
this.fragment = fragment;
}

/**
 * Runs the fragment's overlay handler for the outgoing-direction overlay.
 */
@Override
public void doClick (View view)

{
fragment.onMasterOverlayClicked ();
}
}
