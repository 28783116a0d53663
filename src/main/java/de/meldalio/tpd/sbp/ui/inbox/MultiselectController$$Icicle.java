/*
 * Saves and restores MultiselectController's selectedItems in a Bundle through the Icepick helper,
 * under the name selectedItems. restore does nothing for a null bundle and sets the field before
 * the parent restore, while save calls the parent first.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.os.Bundle;

import de.meldalio.tpd.sbp.ui.inbox.util.ParcelableSparseBooleanArray;

import icepick.Injector;

public class MultiselectController$$Icicle extends Injector.Object<MultiselectController> {
  private static final Injector.Helper H = new Injector.Helper("de.meldalio.tpd.sbp.ui.inbox.MultiselectController$$Icicle.");

  @Override
  public void restore(MultiselectController inst, Bundle state) {
    if (state != null) {
      inst.selectedItems = (ParcelableSparseBooleanArray) H.getParcelable(state, "selectedItems");
      super.restore(inst, state);
    }
  }

  @Override
  public void save(MultiselectController inst, Bundle state) {
    super.save(inst, state);
    H.putParcelable(state, "selectedItems", inst.selectedItems);
  }

}
