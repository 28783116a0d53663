package de.meldalio.tpd.sbp.ui.callmanager.callblocking;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds each view by resource id, looking it up and then casting it, into the fields of the
 * fragment; the description strings appear in errors raised when a view is missing.
 */
public class CallBlockingDialogFragment$$ViewInjector implements ButterKnife.Injector<CallBlockingDialogFragment> {

  @Override
  public void inject(ButterKnife.Finder finder, final CallBlockingDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755236, "field 'individual'");
    target.individualLayout = finder.castView(view, 2131755236, "field 'individual'");
    view = finder.findRequiredView(source, 2131755227, "field 'callBlockingAll'");
    target.callBlockingAll = finder.castView(view, 2131755227, "field 'callBlockingAll'");
    view = finder.findRequiredView(source, 2131755228, "field 'callBlockingForwarded'");
    target.callBlockingForwarded = finder.castView(view, 2131755228, "field 'callBlockingForwarded'");
    view = finder.findRequiredView(source, 2131755229, "field 'callBlockingAnonymous'");
    target.callBlockingAnonymous = finder.castView(view, 2131755229, "field 'callBlockingAnonymous'");
    view = finder.findRequiredView(source, 2131755230, "field 'callBlockingBlacklistVirtual'");
    target.callBlockingBlacklistVirtual = finder.castView(view, 2131755230, "field 'callBlockingBlacklistVirtual'");
    view = finder.findRequiredView(source, 2131755231, "field 'callBlockingBlacklistStandard'");
    target.callBlockingBlacklistStandard = finder.castView(view, 2131755231, "field 'callBlockingBlacklistStandard'");
    view = finder.findRequiredView(source, 2131755232, "field 'callBlockingWhitelist'");
    target.callBlockingWhitelist = finder.castView(view, 2131755232, "field 'callBlockingWhitelist'");
  }

  /**
   * Clears every bound view so the fragment keeps no views after they are destroyed.
   */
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
