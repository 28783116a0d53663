/*
 * Saves and restores MessageFilterNumberChooser.selectedNumber as a Parcelable in a Bundle, under
 * a key derived from the helper's prefix and the field name. The chooser's saveState and
 * restoreState reach this through Icepick.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.os.Bundle;

import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

import icepick.Injector;

public class MessageFilterNumberChooser$$Icicle extends Injector.Object<MessageFilterNumberChooser> {
  private static final Injector.Helper H = new Injector.Helper("de.meldalio.tpd.sbp.ui.inbox.MessageFilterNumberChooser$$Icicle.");

  @Override
  public void restore(MessageFilterNumberChooser target, Bundle state) {
    // A null bundle, as on first creation, leaves selectedNumber at its default.
    if (state == null) {
        return;
    }
    target.selectedNumber = (UserPhoneNumber) H.getParcelable(state, "selectedNumber");
    super.restore(target, state);
  }

  @Override
  public void save(MessageFilterNumberChooser target, Bundle state) {
    super.save(target, state);
    // Superclass state is written first, then the selected number.
    H.putParcelable(state, "selectedNumber", target.selectedNumber);
  }
}
