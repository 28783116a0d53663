/*
 * Injects a LogoutConfirmDialog by first running the StyledDialogFragment injector and then
 * setting its own authFlowController. The supertype injector is passed in so that the base class's
 * fields are filled the same way for every subclass.
 */
package de.meldalio.tpd.sbp.auth;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.ui.dialog.StyledDialogFragment;

import javax.inject.Provider;

public final class LogoutConfirmDialog_MembersInjector implements MembersInjector<LogoutConfirmDialog> {
  private final MembersInjector<StyledDialogFragment> supertypeInjector;

  private final Provider<AuthFlowController> authFlowControllerProvider;

  public LogoutConfirmDialog_MembersInjector(
      MembersInjector<StyledDialogFragment> supertypeInjector,
      Provider<AuthFlowController> authFlowControllerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert authFlowControllerProvider != null;
    this.authFlowControllerProvider = authFlowControllerProvider;  
  }

  public static MembersInjector<LogoutConfirmDialog> create(
      MembersInjector<StyledDialogFragment> supertypeInjector,
      Provider<AuthFlowController> authFlowControllerProvider) {  
    return new LogoutConfirmDialog_MembersInjector(supertypeInjector, authFlowControllerProvider);
  }

  @Override
  public void injectMembers(LogoutConfirmDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The supertype goes first, so the base-class fields are set before the subclass field that
    // builds on them.
    supertypeInjector.injectMembers(instance);  
    instance.authFlowController = authFlowControllerProvider.get();  
  }
}
