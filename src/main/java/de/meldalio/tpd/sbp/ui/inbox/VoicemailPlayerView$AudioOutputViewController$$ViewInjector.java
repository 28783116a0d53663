/*
 * Binds the four output icons and the output button of a VoicemailPlayerView to an
 * AudioOutputViewController. The VoicemailPlayerView is passed as source, so the lookups search
 * its children. It must run before updateOutput, which dereferences every field; reset nulls them
 * all.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.meldalio.tpd.sbp.R;

public class VoicemailPlayerView$AudioOutputViewController$$ViewInjector
    implements Injector<VoicemailPlayerView.AudioOutputViewController> {
  @Override
  public void inject(final Finder finder, final VoicemailPlayerView.AudioOutputViewController target,
      Object source) {
    View view;
    // Each icon lookup fails with its description if the id is missing or the view is not an
    // ImageView.
    view = finder.findRequiredView(source, R.id.voicemail_player_icon_on, "field 'mOutputOnIcon'");
    target.mOutputOnIcon = (ImageView) finder.castView(view, R.id.voicemail_player_icon_on, "field 'mOutputOnIcon'");
    view = finder.findRequiredView(source, R.id.voicemail_player_icon_off, "field 'mOutputOffIcon'");
    target.mOutputOffIcon = (ImageView) finder.castView(view, R.id.voicemail_player_icon_off, "field 'mOutputOffIcon'");
    view = finder.findRequiredView(source, R.id.voicemail_player_icon_bluetooth, "field 'mOutputBluetoothIcon'");
    target.mOutputBluetoothIcon = (ImageView) finder.castView(view, R.id.voicemail_player_icon_bluetooth, "field 'mOutputBluetoothIcon'");
    view = finder.findRequiredView(source, R.id.voicemail_player_icon_headphones, "field 'mOutputHeadphonesIcon'");
    target.mOutputHeadphonesIcon = (ImageView) finder.castView(view, R.id.voicemail_player_icon_headphones, "field 'mOutputHeadphonesIcon'");
    // The button is bound as a plain View with no click listener here. Its click reaches
    // onChangeOutputClicked through the main view's binder, and this controller only sets its
    // enabled state.
    view = finder.findRequiredView(source, R.id.voicemail_player_output_button, "field 'mOutputButton'");
    target.mOutputButton = view;
  }

  @Override
  public void reset(VoicemailPlayerView.AudioOutputViewController target) {
    target.mOutputOnIcon = null;
    target.mOutputOffIcon = null;
    target.mOutputBluetoothIcon = null;
    target.mOutputHeadphonesIcon = null;
    target.mOutputButton = null;
  }
}
