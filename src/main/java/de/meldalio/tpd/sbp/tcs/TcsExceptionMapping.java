/*
 * Turns an HTTP error status and a parsed error body into a TcsRestException carrying a
 * TcsExceptionReason. Statuses 401 and 500 map straight to a reason, while 400 and 404 defer to
 * the body's errorCode string. Any other status, or a 400 or 404 whose code is empty or unmatched,
 * returns normally, so the caller must throw its own fallback.
 */
package de.meldalio.tpd.sbp.tcs;

import android.text.TextUtils;

class TcsExceptionMapping {

    /**
     * body must be non-null when status is 400 or 404, because its errorCode is read without a
     * check.
     */
    public static void throwForStatus(int status, TcsRestClient.PassThroughErrorResult.Status errorStatus, TcsRestClient.TcsErrorResult body) throws TcsRestException {
        switch (status) {
            case 400:
            case 404:
                throwForErrorCode(body.errorCode);
                break;
            case 401:
                throw new TcsRestException(TcsExceptionReason.INVALID_TOKEN);
            case 500:
                throw new TcsRestException(TcsExceptionReason.INTERNAL_SERVER_ERROR);
        }
    }

    private static void throwForErrorCode(final String errorCode) throws TcsRestException {
        // Null or empty codes return without throwing, leaving the caller's fallback to apply.
        if (TextUtils.isEmpty(errorCode)) {
            return;
        }
        // Several codes share a reason: 0-0007, 1-0140, 1-0144 and 1-0145 all give
        // CALL_FORWARDING_TARGET_INVALID, and 1-0146 and 1-0050 both give
        // CALL_FORWARDING_TARGET_IN_OUT_BLACKLIST. Codes that match no case fall out of the switch
        // and return.
        switch (errorCode) {
            case "2-0004":
                throw new TcsRestException(TcsExceptionReason.PSTN_CUSTOMER);
            case "1-0140":
                throw new TcsRestException(TcsExceptionReason.CALL_FORWARDING_TARGET_INVALID);
            case "1-0141":
                throw new TcsRestException(TcsExceptionReason.CALL_FORWARDING_TARGET_DTAG_VBN);
            case "1-0142":
                throw new TcsRestException(TcsExceptionReason.CALL_FORWARDING_TARGET_INTERNATIONAL_NOT_SUPPORTED);
            case "1-0143":
                throw new TcsRestException(TcsExceptionReason.CALL_FORWARDING_TARGET_OWN_NUMBER);
            case "1-0035":
                throw new TcsRestException(TcsExceptionReason.DISPLAY_NUMBER_INSTANCE_SETTINGS_TAKES_PRECEDENCE);
            case "0-0007":
                throw new TcsRestException(TcsExceptionReason.CALL_FORWARDING_TARGET_INVALID);
            case "1-0046":
                throw new TcsRestException(TcsExceptionReason.CALL_FORWARDING_CALL_BY_CALL_BLOCKED);
            case "1-0144":
                throw new TcsRestException(TcsExceptionReason.CALL_FORWARDING_TARGET_INVALID);
            case "1-0145":
                throw new TcsRestException(TcsExceptionReason.CALL_FORWARDING_TARGET_INVALID);
            case "1-0146":
            case "1-0050":
                throw new TcsRestException(TcsExceptionReason.CALL_FORWARDING_TARGET_IN_OUT_BLACKLIST);
        }
    }

}
