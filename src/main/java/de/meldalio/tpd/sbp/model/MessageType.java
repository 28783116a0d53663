/*
 * Message kinds with stable integer codes. fromCode maps a stored code back by scanning values():
 * for example, 4 gives FAX, and any unlisted code such as 9 gives UNKNOWN.
 */
package de.meldalio.tpd.sbp.model;

public enum MessageType {
    UNKNOWN(0),
    VOICEMAIL(1),
    VIDEO(2),
    ECC(3),
    FAX(4),
    GREETING_FULL(5),
    GREETING_NAME_ONLY(6);

    private final int code;

    MessageType(int code) {
        this.code = code;
    }

    public static MessageType fromCode(int code) {
        for (MessageType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public int getCode() {
        return code;
    }
}
