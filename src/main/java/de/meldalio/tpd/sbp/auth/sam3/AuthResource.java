/*
 * Contract for credential calls against an endpoint path: a plain login, a login that also carries
 * an extra login token and reports Sam3LoginException, and a validation call that returns nothing.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import de.meldalio.tpd.sbp.auth.OAuthException;

import java.io.IOException;

public interface AuthResource {

    LoginResult loginWithCredentials(String path, String username, String password)
            throws OAuthException, IOException;

    LoginResult loginWithAdditionalToken(String path,
                                         String username, String password, String loginToken)
            throws Sam3LoginException, IOException;

    void validateCredentials(String username, String password)
            throws OAuthException, IOException;
}
