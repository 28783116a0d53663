/*
 * Binds the dialog's eight DialBlockingField rows from a view hierarchy into the fragment's
 * package-private fields, and clears them again. The typed inject looks up each id with
 * findRequiredView, casts the view to DialBlockingField and stores it. The description string is
 * what the finder reports when the id is missing or has the wrong type. The Object-typed overloads
 * only cast and delegate, and ButterKnife calls them through the Injector interface.
 */
package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

import android.view.View;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;

public class DialBlockingDialogFragment$$ViewInjector implements ButterKnife.Injector {
  public void inject(ButterKnife.Finder finder, final DialBlockingDialogFragment target, Object source) {
    View view;
    // Each row takes a lookup and then a cast, so a missing view fails at injection time instead
    // of later as a null field in the fragment.
    view = (View) finder.findRequiredView(source, R.id.option_service_numbers, "field 'optionServiceNumbers'");
    target.optionServiceNumbers = (DialBlockingField) finder.castView(view, R.id.option_service_numbers, "field 'optionServiceNumbers'");
    view = (View) finder.findRequiredView(source, R.id.option_t_vote_call, "field 'optionTVoteCall'");
    target.optionTVoteCall = (DialBlockingField) finder.castView(view, R.id.option_t_vote_call, "field 'optionTVoteCall'");
    view = (View) finder.findRequiredView(source, R.id.option_premium, "field 'optionPremium'");
    target.optionPremium = (DialBlockingField) finder.castView(view, R.id.option_premium, "field 'optionPremium'");
    view = (View) finder.findRequiredView(source, R.id.foreign_all, "field 'foreignAll'");
    target.foreignAll = (DialBlockingField) finder.castView(view, R.id.foreign_all, "field 'foreignAll'");
    view = (View) finder.findRequiredView(source, R.id.foreign_expensive, "field 'foreignExpensive'");
    target.foreignExpensive = (DialBlockingField) finder.castView(view, R.id.foreign_expensive, "field 'foreignExpensive'");
    view = (View) finder.findRequiredView(source, R.id.blocking_all, "field 'blockingAll'");
    target.blockingAll = (DialBlockingField) finder.castView(view, R.id.blocking_all, "field 'blockingAll'");
    view = (View) finder.findRequiredView(source, R.id.whitelist, "field 'whitelist'");
    target.whitelist = (DialBlockingField) finder.castView(view, R.id.whitelist, "field 'whitelist'");
    view = (View) finder.findRequiredView(source, R.id.blacklist, "field 'blacklist'");
    target.blacklist = (DialBlockingField) finder.castView(view, R.id.blacklist, "field 'blacklist'");
  }

  @Override
  public void inject(ButterKnife.Finder finder, Object target, Object source) {
    inject(finder, (DialBlockingDialogFragment) target, source);
  }

  /**
   * Nulls every bound row. After this the fragment's methods that touch these fields must not run
   * until inject is called again.
   */
  public void reset(DialBlockingDialogFragment target) {
    target.optionServiceNumbers = null;
    target.optionTVoteCall = null;
    target.optionPremium = null;
    target.foreignAll = null;
    target.foreignExpensive = null;
    target.blockingAll = null;
    target.whitelist = null;
    target.blacklist = null;
  }

  @Override
  public void reset(Object target) {
    reset((DialBlockingDialogFragment) target);
  }
}
