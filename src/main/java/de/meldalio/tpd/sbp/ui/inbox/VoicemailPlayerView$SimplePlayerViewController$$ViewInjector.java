/*
 * Binds the play button and the play and pause icons of a VoicemailPlayerView to a
 * SimplePlayerViewController, searching the view passed as source; reset nulls the three fields.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.meldalio.tpd.sbp.R;

public class VoicemailPlayerView$SimplePlayerViewController$$ViewInjector
    implements Injector<VoicemailPlayerView.SimplePlayerViewController> {
  @Override
  public void inject(final Finder finder, final VoicemailPlayerView.SimplePlayerViewController target,
      Object source) {
    View view;
    // playButton stays a plain View because setPlayVisible only changes its enabled state. Its
    // clicks reach onPlayButtonClicked through the main view's binder.
    view = finder.findRequiredView(source, R.id.button_play, "field 'playButton'");
    target.playButton = view;
    view = finder.findRequiredView(source, R.id.play_icon, "field 'playIcon'");
    target.playIcon = (ImageView) finder.castView(view, R.id.play_icon, "field 'playIcon'");
    view = finder.findRequiredView(source, R.id.pause_icon, "field 'pauseIcon'");
    target.pauseIcon = (ImageView) finder.castView(view, R.id.pause_icon, "field 'pauseIcon'");
  }

  @Override
  public void reset(VoicemailPlayerView.SimplePlayerViewController target) {
    target.playButton = null;
    target.playIcon = null;
    target.pauseIcon = null;
  }
}
