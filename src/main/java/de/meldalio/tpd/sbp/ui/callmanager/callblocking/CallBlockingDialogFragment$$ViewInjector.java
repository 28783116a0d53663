/*
 * Binds the seven view fields of CallBlockingDialogFragment to views found by id in the given
 * source, and clears them again. inject looks up each id as a required view, so a layout lacking
 * any of the ids fails at binding time rather than later with a null field; the quoted text names
 * the field in that error. reset sets all seven fields to null, so the fragment must not use them
 * until inject runs again.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callblocking;

import android.view.View;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;

public class CallBlockingDialogFragment$$ViewInjector implements ButterKnife.Injector<CallBlockingDialogFragment> {

  @Override
  public void inject(ButterKnife.Finder finder, final CallBlockingDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.callmanager_individual, "field 'individual'");
    // castView converts to the field's declared type: LinearLayout here and DialBlockingField for
    // the other six.
    target.individualLayout = finder.castView(view, R.id.callmanager_individual, "field 'individual'");
    view = finder.findRequiredView(source, R.id.call_blocking_all, "field 'callBlockingAll'");
    target.callBlockingAll = finder.castView(view, R.id.call_blocking_all, "field 'callBlockingAll'");
    view = finder.findRequiredView(source, R.id.call_blocking_forwarded, "field 'callBlockingForwarded'");
    target.callBlockingForwarded = finder.castView(view, R.id.call_blocking_forwarded, "field 'callBlockingForwarded'");
    view = finder.findRequiredView(source, R.id.call_blocking_anonymous, "field 'callBlockingAnonymous'");
    target.callBlockingAnonymous = finder.castView(view, R.id.call_blocking_anonymous, "field 'callBlockingAnonymous'");
    view = finder.findRequiredView(source, R.id.call_blocking_blacklist_virtual, "field 'callBlockingBlacklistVirtual'");
    target.callBlockingBlacklistVirtual = finder.castView(view, R.id.call_blocking_blacklist_virtual, "field 'callBlockingBlacklistVirtual'");
    view = finder.findRequiredView(source, R.id.call_blocking_blacklist_standard, "field 'callBlockingBlacklistStandard'");
    target.callBlockingBlacklistStandard = finder.castView(view, R.id.call_blocking_blacklist_standard, "field 'callBlockingBlacklistStandard'");
    view = finder.findRequiredView(source, R.id.call_blocking_whitelist, "field 'callBlockingWhitelist'");
    target.callBlockingWhitelist = finder.castView(view, R.id.call_blocking_whitelist, "field 'callBlockingWhitelist'");
  }

  @Override
  public void reset(CallBlockingDialogFragment target) {
    target.individualLayout = null;
    target.callBlockingAll = null;
    target.callBlockingForwarded = null;
    target.callBlockingAnonymous = null;
    target.callBlockingBlacklistVirtual = null;
    target.callBlockingBlacklistStandard = null;
    target.callBlockingWhitelist = null;
  }
}
