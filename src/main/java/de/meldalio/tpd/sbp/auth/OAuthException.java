/*
 * A checked exception that carries an OAuthException.Reason and builds its message from it.
 */
package de.meldalio.tpd.sbp.auth;

public class OAuthException extends Exception {

    private final OAuthException.Reason reason;

    public OAuthException(OAuthException.Reason reason) {
        // The message is the reason's name alone, such as LOGIN_REQUIRED.
        super(reason.name());
        this.reason = reason;
    }

    public OAuthException(OAuthException.Reason reason, String message) {
        // The reason and the text are joined with no separator, so LOGIN_REQUIRED with "x" gives
        // "LOGIN_REQUIREDx".
        super(reason + message);
        this.reason = reason;
    }

    public enum Reason {
        UNKNOWN,
        REFRESH_TOKEN_NOT_STORED,
        INVALID_REFRESH_TOKEN,
        INVALID_ACCOUNT,
        LOGIN_REQUIRED
    }
}
