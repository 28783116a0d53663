/*
 * Checked exception carrying a TcsExceptionReason. Its message starts with the reason's enum name,
 * followed by any extra text given.
 */
package de.meldalio.tpd.sbp.tcs;

public class TcsRestException extends Exception {

    private TcsExceptionReason reason;

    public TcsRestException(TcsExceptionReason reason) {
        super(reason.name());
        this.reason = reason;
    }

    public TcsRestException(TcsExceptionReason reason, final String message, final Exception cause) {
        super(reason.name() + " " + message, cause);
        this.reason = reason;
    }

    public TcsExceptionReason getReason() {
        return this.reason;
    }
}
