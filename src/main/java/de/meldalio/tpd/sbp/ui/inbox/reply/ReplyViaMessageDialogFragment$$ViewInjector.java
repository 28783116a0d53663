/*
 * Connects the two reply buttons in ReplyViaMessageDialogFragment's layout to its replyViaSms and
 * replyViaEmail methods through ButterKnife.
 */
package de.meldalio.tpd.sbp.ui.inbox.reply;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.tpd.sbp.R;

public class ReplyViaMessageDialogFragment$$ViewInjector implements ButterKnife.Injector<ReplyViaMessageDialogFragment> {
  @Override public void inject(final ButterKnife.Finder finder, final de.meldalio.tpd.sbp.ui.inbox.reply.ReplyViaMessageDialogFragment target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the string names the bound
    // method in that error. DebouncingOnClickListener drops rapid repeat taps, so one tap starts
    // one reply.
    view = finder.findRequiredView(source, R.id.button_reply_via_sms, "method 'replyViaSms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.replyViaSms();
        }
      });
    view = finder.findRequiredView(source, R.id.button_reply_via_email, "method 'replyViaEmail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.replyViaEmail();
        }
      });
  }
  /**
   * There is nothing to reset because only click listeners are bound here, not view fields.
   */
  @Override public void reset(de.meldalio.tpd.sbp.ui.inbox.reply.ReplyViaMessageDialogFragment target) {
  }
}
