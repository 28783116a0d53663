/*
 * Coordinates sign-in and sign-out across two token managers, one for sync and one for tcs, on top
 * of the login state kept by the base controller. The reactive login invalidates cached discovery,
 * runs the version check, logs both managers in, fetches user properties and only then records the
 * username. The blocking login goes through loginAndRevoke on both managers without fetching
 * properties or clearing user data. Logged-in status needs tokens in either manager plus the base
 * check, and logout empties both managers before the base logout.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import android.text.TextUtils;

import de.meldalio.tpd.sbp.auth.AbstractLoginController;
import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.UnsupportedVersionException;
import de.meldalio.tpd.sbp.tcs.user.UserController;
import de.meldalio.tpd.sbp.util.AssertUtils;

import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

import timber.log.Timber;

public class LoginController extends AbstractLoginController {

    /**
     * Injected through its own provider, separate from syncTokenManager; both fields share a type,
     * so which manager each receives is decided by the injection bindings.
     */
    @Inject TokenManager tcsTokenManager;
    @Inject TokenManager syncTokenManager;
    @Inject DiscoveryController discoveryController;

    LoginController() {
        super();
    }

    /**
     * The user counts as changed only when a current username exists and differs from the incoming
     * one, ignoring case and the fixed mail suffix on either side. Example: incoming "Anna"
     * against current "anna" plus the suffix gives false. An empty or null current name gives
     * false without comparing, while a null incoming name with a non-empty current name throws on
     * toLowerCase.
     */
    static boolean isUserChanged(String incomingUsername, String currentUsername) {
        boolean result = false;

        if (!TextUtils.isEmpty(currentUsername)) {
            String incomingNormalized = incomingUsername.toLowerCase();
            String currentNormalized = currentUsername.toLowerCase();

            // a name with or without the "@t-online.de" suffix counts as the same user
            result = !(TextUtils.equals(currentNormalized, incomingNormalized) ||
                    TextUtils.equals(incomingNormalized + "@t-online.de", currentNormalized) ||
                    TextUtils.equals(incomingNormalized, currentNormalized + "@t-online.de"));
        }

        return result;
    }

    /**
     * Revokes the sync manager's stored token first, then the tcs manager's. It is final, so
     * subclasses cannot change this order.
     */
    final void clearTokens() {

        syncTokenManager.revokeStoredToken();
        tcsTokenManager.revokeStoredToken();
    }

    /**
     * True if either manager holds tokens, so a login that finished for only one manager still
     * counts here.
     */
    private boolean hasStoredTokens() {
        return syncTokenManager.hasTokens() || tcsTokenManager.hasTokens();
    }

    /**
     * Returns a cold observable: nothing runs until subscription. It emits true once both managers
     * are logged in, user properties are fetched and the username is recorded. Any failure,
     * including one from the property fetch, ends in onError and skips the final login(username)
     * call.
     */
    public Observable<Boolean> loginObservable(final String username,
                                               final String password,
                                               final boolean keepTokens) {

        // Null arguments fail here at call time, before the deferred work is built.
        AssertUtils.assertNoneNull(username, password);

        return Observable.defer(new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                Observable<Object> observable;

                try {
                    // Compared before any login step runs, so the result reflects the username
                    // stored before this attempt.
                    final boolean isDifferentUser = isDifferentUser(username);
                    discoveryController.invalidate();
                    checkVersionSupported();
                    syncTokenManager.login(username, password);
                    // User data is cleared only after the sync login succeeded, so a failed sync
                    // login leaves the previous user's data in place.
                    if (isDifferentUser) {
                        clearUserData();
                    }
                    tcsTokenManager.login(username, password);

                    observable = Observable.just((Object) true);
                } catch (Exception e) {
                    Timber.e(e, "exception during login %s", e);
                    observable = Observable.error(e);
                }
                return observable;
            }
        })
                .flatMap(new Func1<Object, Observable<UserController.UserProperties>>() {
                    @Override
                    public Observable<UserController.UserProperties> call(Object loginResult) {
                        return userControllerLazy.get().fetchUserProperties();
                    }
                })
                .map(new Func1<UserController.UserProperties, Boolean>() {
                    @Override
                    public Boolean call(UserController.UserProperties userProperties) {
                        // With keepTokens false, the tokens obtained above are revoked again once
                        // the properties have been fetched.
                        if (!keepTokens) {
                            clearTokens();
                        }

                        login(username);
                        return true;
                    }
                });
    }


    /**
     * Blocking variant that throws the checked exceptions directly and uses loginAndRevoke on both
     * managers. It does not compare users, clear user data or record the username.
     */
    public void login(String username, String password) throws Sam3LoginException, UnsupportedVersionException, IOException {
        AssertUtils.assertNoneNull(username, password);

        discoveryController.invalidate();
        checkVersionSupported();
        syncTokenManager.loginAndRevoke(username, password);
        tcsTokenManager.loginAndRevoke(username, password);
    }

    @Override
    public boolean isLoggedIn() {
        // Because of short-circuit evaluation, the base check runs only when some token is
        // present.
        return hasStoredTokens() && super.isLoggedIn();
    }

    @Override
    public void logout() {
        // Both managers are emptied before the base logout runs.
        syncTokenManager.clearAllTokens();
        tcsTokenManager.clearAllTokens();
        super.logout();
    }

    public boolean isDifferentUser(String username) {
        return isUserChanged(username, getUsername());
    }
}
