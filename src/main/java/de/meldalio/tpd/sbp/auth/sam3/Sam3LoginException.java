/*
 * Turns a SAM3 error into a typed login failure. create first derives a Reason from the error type
 * and the description text. For the reasons that carry a waiting period, it then reads the tar pit
 * time from the description's last ';'-separated part; every other reason gets zero.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import android.text.TextUtils;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import timber.log.Timber;

public class Sam3LoginException extends Exception {

    public enum Reason {
        UNKNOWN,
        INVALID_REFRESH_TOKEN,
        INVALID_USERNAME_OR_PASSWORD,
        INVALID_USERNAME_OR_PASSWORD_LOCKED_TEMPORARILY,
        INVALID_USERNAME_OR_PASSWORD_LOCKED_PERMANENTLY,
        ACCOUNT_LOCKED_TEMPORARILY,
        ACCOUNT_LOCKED,
        REFRESH_TOKEN_NOT_STORED,
        UNABLE_TO_PARSE_RESPONSE,
        INVALID_ACCOUNT
    }

    private int tarPitTime;
    private Reason reason = Reason.UNKNOWN;

    Sam3LoginException(String message, Reason reason, int tarPitTime) {
        // The message is the reason name followed directly by the given text, so UNKNOWN with a
        // body "{..}" gives "UNKNOWN{..}".
        super(reason + message);
        this.reason = reason;
        this.tarPitTime = tarPitTime;
    }

    /**
     * Any failure yields 0 and is logged. This includes a non-numeric last part, such as the empty
     * string left after a trailing ';'.
     */
    private static int parseTarPitTime(String errorDescription) {
        int tarPitTime;

        try {
            // the tar pit time is the last ';'-separated part of the description
            //noinspection ConstantConditions
            tarPitTime = Integer.parseInt(Iterables.getLast(Splitter.on(";").trimResults().split(errorDescription)));
        } catch (Exception e) {
            tarPitTime = 0;
            Timber.e(e, "Failed parsing tar pit time");
        }

        return tarPitTime;
    }

    /**
     * Only an invalid_grant type with a non-empty description maps to a specific reason. The
     * checks go from the most to the least specific text, since shorter phrases are contained in
     * longer ones. For example, "Invalid username or password; Account locked temporarily; 30"
     * matches the second check, not the later ones.
     */
    static Reason parseReason(String errorType, String errorDescription) {
        Reason result;
        if (TextUtils.equals("invalid_grant", errorType) && !TextUtils.isEmpty(errorDescription)) {
            if (errorDescription.contains("Invalid refresh_token")) {
                result = Reason.INVALID_REFRESH_TOKEN;
            } else if (errorDescription.contains("Invalid username or password; Account locked temporarily;")) {
                result = Reason.INVALID_USERNAME_OR_PASSWORD_LOCKED_TEMPORARILY;
            } else if (errorDescription.contains("Invalid username or password; Account locked")) {
                result = Reason.INVALID_USERNAME_OR_PASSWORD_LOCKED_PERMANENTLY;
            } else if (errorDescription.contains("Invalid username or password")) {
                result = Reason.INVALID_USERNAME_OR_PASSWORD;
            } else if (errorDescription.contains("Account locked temporarily")) {
                result = Reason.ACCOUNT_LOCKED_TEMPORARILY;
            } else if (errorDescription.contains("Account locked")) {
                result = Reason.ACCOUNT_LOCKED;
            } else {
                result = Reason.UNKNOWN;
            }
        } else {
            result = Reason.UNKNOWN;
        }

        return result;
    }

    static Sam3LoginException create(String message, String errorType, String errorDescription) {
        Reason reason = parseReason(errorType, errorDescription);

        int tarPitTime;
        // Example: "Invalid username or password; Account locked temporarily; 30" gives
        // INVALID_USERNAME_OR_PASSWORD_LOCKED_TEMPORARILY with tar pit time 30. The permanent and
        // plain lock reasons fall to the default and get 0.
        switch (reason) {
            case INVALID_USERNAME_OR_PASSWORD:
            case INVALID_USERNAME_OR_PASSWORD_LOCKED_TEMPORARILY:
            case ACCOUNT_LOCKED_TEMPORARILY:
                tarPitTime = parseTarPitTime(errorDescription);
                break;
            default:
                tarPitTime = 0;
        }

        return new Sam3LoginException(message, reason, tarPitTime);
    }

    public int getTarPitTime() {
        return tarPitTime;
    }

    public Reason getReason() {
        return reason;
    }
}
