package de.meldalio.tpd.sbp.ui.callmanager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the reload button; the debouncing base drops fast repeated clicks.
 */
class AbstractCallManagerFragment$$ViewInjector$1 extends DebouncingOnClickListener {

    final AbstractCallManagerFragment$$ViewInjector injector;
    final AbstractCallManagerFragment fragment;

    AbstractCallManagerFragment$$ViewInjector$1(AbstractCallManagerFragment$$ViewInjector injector, AbstractCallManagerFragment fragment) {
        super();
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.reload();
    }

}
