/*
 * Adapts AuthModule.provideAbstractLoginController to Dagger's Factory. Each get or provide call
 * pulls a LoginController from the stored provider, hands it to the module and returns what comes
 * back, rejecting null.
 */
package de.meldalio.tpd.sbp.inject;

import dagger.internal.Factory;

import de.meldalio.tpd.sbp.auth.AbstractLoginController;
import de.meldalio.tpd.sbp.auth.sam3.LoginController;

import javax.inject.Provider;

public final class AuthModule_ProvideAbstractLoginControllerFactory implements Factory {
  private final AuthModule module;

  private final Provider loginControllerProvider;

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public AuthModule_ProvideAbstractLoginControllerFactory(AuthModule module,
       Provider loginControllerProvider) {
    // These asserts only run when the JVM enables assertions. Otherwise a null argument is stored
    // and only surfaces later, as a NullPointerException inside provide.
    assert module != null;
    this.module = module;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  @SuppressWarnings({
       "unchecked", "rawtypes"
  })
  public static Factory create(AuthModule module, Provider loginControllerProvider) {
    return new AuthModule_ProvideAbstractLoginControllerFactory(module, loginControllerProvider);
  }

  /** This method simply delegates to {@link #provide} in order to satisfy the {@link Factory} interface. */
    @SuppressWarnings({
         "unchecked", "rawtypes"
    })
  @Override
  public Object get() {
    return provide();
  }

  public AbstractLoginController provide() {
    // The raw provider's result is cast to LoginController, so a provider yielding another type
    // fails here with a ClassCastException.
    AbstractLoginController result =
        module.provideAbstractLoginController((LoginController) loginControllerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
