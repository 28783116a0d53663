/*
 * Wraps AuthModule.provideAuthFlowController as a Dagger Factory. On each call it takes a
 * Sam3AuthFlowController from the provider, passes it through the module and returns the result as
 * an AuthFlowController.
 */
package de.meldalio.tpd.sbp.inject;

import dagger.internal.Factory;

import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.sbp.auth.sam3.Sam3AuthFlowController;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthFlowControllerFactory implements Factory {
  private final AuthModule module;

  private final Provider sam3AuthFlowControllerProvider;

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public AuthModule_ProvideAuthFlowControllerFactory(AuthModule module,
       Provider sam3AuthFlowControllerProvider) {
    // The null checks depend on assertions being enabled; without them a null provider is accepted
    // and fails on first use.
    assert module != null;
    this.module = module;
    assert sam3AuthFlowControllerProvider != null;
    this.sam3AuthFlowControllerProvider = sam3AuthFlowControllerProvider;
  }

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public static Factory create(AuthModule module, Provider sam3AuthFlowControllerProvider) {
    return new AuthModule_ProvideAuthFlowControllerFactory(module, sam3AuthFlowControllerProvider);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public AuthFlowController provide() {
    // The provider is queried on every call. Whether callers share one controller therefore
    // depends on how that provider is scoped, not on this factory.
    AuthFlowController result =
        module.provideAuthFlowController(
            (Sam3AuthFlowController) sam3AuthFlowControllerProvider.get());
    // Turns a null from the module into an immediate NullPointerException with a fixed message,
    // instead of letting the null reach the injection target.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
