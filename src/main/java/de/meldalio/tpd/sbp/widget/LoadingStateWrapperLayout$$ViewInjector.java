/*
 * Binds the three views that LoadingStateWrapperLayout reads, looked up by their layout ids
 * through ButterKnife's finder, and clears them again on reset.
 */
package de.meldalio.tpd.sbp.widget;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;

public class LoadingStateWrapperLayout$$ViewInjector implements ButterKnife.Injector<LoadingStateWrapperLayout> {
    public LoadingStateWrapperLayout$$ViewInjector() {
    }

     /**
      * Each lookup is required, so a layout that lacks any of these ids makes injection fail
      * instead of leaving a null field; the two cast views are also checked against their declared
      * types.
      */
     public void inject(ButterKnife.Finder finder, LoadingStateWrapperLayout target, Object source) {
        target.noConnectionView = (View)finder.findRequiredView(source, R.id.noConnection, "field \'noConnection\'");
         target.contentContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.contentContainer, "field \'contentContainer\'"), R.id.contentContainer, "field \'contentContainer\'");
         target.loadingOverlay = (PendingOverlayView) finder.castView((View) finder.findRequiredView(source, R.id.loadingOverlay, "field \'loadingOverlay\'"), R.id.loadingOverlay, "field \'loadingOverlay\'");
     }

     /**
      * Drops the references so the target no longer holds the views.
      */
     public void reset(LoadingStateWrapperLayout target) {
        target.noConnectionView = null;
        target.contentContainer = null;
        target.loadingOverlay = null;
    }
}
