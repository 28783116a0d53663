/*
 * Supplies the authentication objects. Five methods return their Sam3 argument unchanged, which
 * binds that implementation to the more general type. The rest build two token managers and two
 * token stores. Both managers share the environment's client id and a lazily resolved
 * AuthResource, and differ only in their string argument, "tcs" or "vvm-fn", and in the store they
 * receive. Each store is built from the application plus its own name, "TCS" or "VVM".
 */
package de.meldalio.tpd.sbp.inject;

import android.app.Application;

import dagger.Lazy;

import de.meldalio.tpd.sbp.Environment;
import de.meldalio.tpd.sbp.auth.AbstractLoginController;
import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.sbp.auth.TokenManagerAdapter;
import de.meldalio.tpd.sbp.auth.sam3.AuthResource;
import de.meldalio.tpd.sbp.auth.sam3.LoginController;
import de.meldalio.tpd.sbp.auth.sam3.Sam3AuthFlowController;
import de.meldalio.tpd.sbp.auth.sam3.Sam3SyncLoginAdapter;
import de.meldalio.tpd.sbp.auth.sam3.Sam3TcsAuthAdapter;
import de.meldalio.tpd.sbp.auth.sam3.Sam3VvmAuthAdapter;
import de.meldalio.tpd.sbp.auth.sam3.TokenManager;
import de.meldalio.tpd.sbp.auth.sam3.TokenStore;
import de.meldalio.tpd.sbp.sync.SyncLoginAdapter;

public class AuthModule {

   AbstractLoginController provideAbstractLoginController(LoginController loginController) {
      return loginController;
   }

   AuthFlowController provideAuthFlowController(Sam3AuthFlowController authFlowController) {
      return authFlowController;
   }

   TokenManagerAdapter provideTcsTokenManagerAdapter(Sam3TcsAuthAdapter sam3AuthAdapter) {
      return sam3AuthAdapter;
   }

   /**
    * Lazy defers obtaining the AuthResource until the manager first calls get on it. The generated
    * factory wraps the provider in DoubleCheckLazy, so later get calls on that lazy reuse the
    * first instance.
    */
   TokenManager provideTcsTokenManager(Environment environment, Lazy<AuthResource> tokenManagerAdapterLazy, TokenStore tcsTokenStore) {
      return new TokenManager(tokenManagerAdapterLazy, environment.getClientId(), "tcs", tcsTokenStore);
   }

   /**
    * Builds a new TokenStore on every call. It differs from the VVM store only in the name passed
    * in.
    */
   TokenStore provideTcsTokenStore(Application application) {
      return new TokenStore(application, "TCS");
   }

   SyncLoginAdapter provideSyncLoginAdapter(Sam3SyncLoginAdapter sam3SyncLoginAdapter) {
      return sam3SyncLoginAdapter;
   }

   /**
    * Mirrors the TCS manager above: same client id and lazy AuthResource, but with the "vvm-fn"
    * string and the VVM store.
    */
   TokenManager provideVvmTokenManager(Environment environment, Lazy<AuthResource> tokenManagerAdapterLazy, TokenStore vvmTokenStore) {
      return new TokenManager(tokenManagerAdapterLazy, environment.getClientId(), "vvm-fn", vvmTokenStore);
   }

   TokenStore provideVvmTokenStore(Application application) {
      return new TokenStore(application, "VVM");
   }

   TokenManagerAdapter provideVvmTokenManagerAdapter(Sam3VvmAuthAdapter sam3AuthAdapter) {
      return sam3AuthAdapter;
   }
}
