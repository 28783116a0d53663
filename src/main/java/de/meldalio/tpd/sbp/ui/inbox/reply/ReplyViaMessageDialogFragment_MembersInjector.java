/*
 * Fills ReplyViaMessageDialogFragment's presenter and ReplyUtil through dagger's MembersInjector,
 * after first running the base dialog class's injector. The three collaborators are fixed at
 * construction, and create() simply forwards to the constructor.
 */
package de.meldalio.tpd.sbp.ui.inbox.reply;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.VoicemailPresenter;
import de.meldalio.tpd.sbp.ui.dialog.BaseCustomViewDialogFragment;

import javax.inject.Provider;

public final class ReplyViaMessageDialogFragment_MembersInjector implements MembersInjector<ReplyViaMessageDialogFragment> {
  private final MembersInjector<BaseCustomViewDialogFragment> superInjector;
  private final Provider<VoicemailPresenter> presenterProvider;
  private final Provider<ReplyUtil> utilProvider;

  public ReplyViaMessageDialogFragment_MembersInjector(
      MembersInjector<BaseCustomViewDialogFragment> superInjector,
      Provider<VoicemailPresenter> presenterProvider,
      Provider<ReplyUtil> utilProvider) {
    // These asserts guard against null only when Java assertions are switched on.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
  }

  public static MembersInjector<ReplyViaMessageDialogFragment> create(
      MembersInjector<BaseCustomViewDialogFragment> superInjector,
      Provider<VoicemailPresenter> presenterProvider,
      Provider<ReplyUtil> utilProvider) {
    return new ReplyViaMessageDialogFragment_MembersInjector(
        superInjector, presenterProvider, utilProvider);
  }

  @Override
  public void injectMembers(ReplyViaMessageDialogFragment instance) {
    // Rejecting null up front gives a clear message instead of a failure inside the base class
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first. Then each field is taken from its provider again on every
    // call.
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.util = utilProvider.get();
  }
}
