/*
 * Saves and restores the inherited selectedVoicemail in an Icepick Bundle under the key
 * "mSelectedVoicemail". The typed overloads do the work. The Object overloads cast their argument
 * and forward to them.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.os.Bundle;

import de.meldalio.tpd.sbp.model.Voicemail;

import icepick.Injector;

@SuppressWarnings("ConstantConditions")
public class SelectVoicemailController$$Icicle extends Injector.Object {
  /**
   * The prefix scopes the keys that the helper writes to this class.
   */
  private static final Injector.Helper helper = new Injector.Helper("de.meldalio.tpd.sbp.ui.inbox.SelectVoicemailController$$Icicle.");

  public void restore(SelectVoicemailController target, Bundle state) {
    // A null bundle means there is no saved state, so nothing is restored, not even the parent's
    // state.
    if (state == null) {
      return;
    }
    target.selectedVoicemail = (Voicemail) helper.getParcelable(state, "mSelectedVoicemail");
    super.restore(target, state);
  }

  @Override
  public void restore(Object target, Bundle state) {
    restore((SelectVoicemailController) target, state);
  }

  public void save(SelectVoicemailController target, Bundle state) {
    super.save(target, state);
    helper.putParcelable(state, "mSelectedVoicemail", target.selectedVoicemail);
  }

  @Override
  public void save(Object target, Bundle state) {
    save((SelectVoicemailController) target, state);
  }
}
