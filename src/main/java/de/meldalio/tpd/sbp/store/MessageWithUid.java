package de.meldalio.tpd.sbp.store;

import com.android.email.mail.internet.MimeMessage;

/**
 * Just a helper class to store the UID in a message.
 */
final class MessageWithUid extends MimeMessage
{
    /**
     * Builds an otherwise empty message that carries only the given UID, so commands can address
     * server messages by UID.
     */
    public MessageWithUid(String uid)
    {
        this.mUid = uid;
    }
}
