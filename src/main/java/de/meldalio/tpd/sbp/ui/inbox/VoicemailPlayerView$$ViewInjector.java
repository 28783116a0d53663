/*
 * Binds the player view's child views to VoicemailPlayerView's fields and wires five clicks to its
 * handler methods. Each view is looked up by its resource id under the given source. inject runs
 * from onFinishInflate, and once it returns every field is non-null. reset nulls the seven fields
 * again but leaves the click listeners on the views. The description strings only feed the failure
 * message, which names the field or method whose view is missing.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.tpd.sbp.R;

public class VoicemailPlayerView$$ViewInjector
    implements Injector<VoicemailPlayerView> {
  @Override
  public void inject(final Finder finder, final VoicemailPlayerView target,
      Object source) {
    View view;
    // findRequiredView fails with the description text when the id is absent. castView fails the
    // same way if the view is not the field's widget type.
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = (SeekBar) finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.call_back_button, "field 'callButton' and method 'onCallBackClicked'");
    target.callButton = view;
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.onCallBackClicked();
          }
        });
    view = finder.findRequiredView(source, R.id.call_icon, "field 'callIcon'");
    target.callIcon = (ImageView) finder.castView(view, R.id.call_icon, "field 'callIcon'");
    view = finder.findRequiredView(source, R.id.contact_button, "field 'contactButton' and method 'onContactClicked'");
    target.contactButton = view;
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.onContactClicked();
          }
        });
    // The wrappers stay plain View fields because setVoicemail only toggles their visibility by
    // device type.
    view = finder.findRequiredView(source, R.id.voicemail_player_output_button_wrapper, "field 'outputButtonWrapper'");
    target.outputButtonWrapper = view;
    view = finder.findRequiredView(source, R.id.voicemail_player_contact_button_wrapper, "field 'contactButtonWrapper'");
    target.contactButtonWrapper = view;
    view = finder.findRequiredView(source, R.id.empty_call_info, "field 'mEmptyCallInfo'");
    target.mEmptyCallInfo = (TextView) finder.castView(view, R.id.empty_call_info, "field 'mEmptyCallInfo'");
    // button_play gets only a click handler here. The same view is bound as playButton by the
    // SimplePlayerViewController binder.
    view = finder.findRequiredView(source, R.id.button_play, "method 'onPlayButtonClicked'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.onPlayButtonClicked();
          }
        });
    // This id is also bound as mOutputButton in the output controller, which can disable it.
    // Android does not deliver clicks to a disabled view, so onChangeOutputClicked stops firing
    // while it is disabled.
    view = finder.findRequiredView(source, R.id.voicemail_player_output_button, "method 'onChangeOutputClicked'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.onChangeOutputClicked();
          }
        });
    view = finder.findRequiredView(source, R.id.voicemail_player_contact_button, "method 'onMoreClicked'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.onMoreClicked();
          }
        });
  }

  @Override
  public void reset(VoicemailPlayerView target) {
    target.seekBar = null;
    target.callButton = null;
    target.callIcon = null;
    target.contactButton = null;
    target.outputButtonWrapper = null;
    target.contactButtonWrapper = null;
    target.mEmptyCallInfo = null;
  }
}
