/*
 * Saves and restores the fragment's showSubSelection flag in a Bundle through a helper built with
 * this class's name, so the overview or sub-selection mode survives recreation; the Object
 * overloads only cast and delegate.
 */
package de.meldalio.tpd.sbp.ui.greeting.selection;

import android.os.Bundle;

import icepick.Injector;

public class GreetingSelectionFragment$$Icicle extends Injector.Object {
  private static final Injector.Helper H = new Injector.Helper("de.meldalio.tpd.sbp.ui.greeting.selection.GreetingSelectionFragment$$Icicle.");

  public void restore(GreetingSelectionFragment target, Bundle state) {
    // With no bundle nothing is read, and the flag keeps its default of false.
    if (state == null) {
      return;
    }
    target.showSubSelection = H.getBoolean(state, "showSubSelection");
    super.restore(target, state);
  }

  @Override
  public void restore(Object target, Bundle state) {
    restore((GreetingSelectionFragment) target, state);
  }

  public void save(GreetingSelectionFragment target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "showSubSelection", target.showSubSelection);
  }

  @Override
  public void save(Object target, Bundle state) {
    save((GreetingSelectionFragment) target, state);
  }
}
