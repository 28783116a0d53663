/*
 * Abstract fluent builder for Voicemail. Each setter returns the builder for chaining, and build()
 * produces the Voicemail. Voicemail.builder() returns the AutoParcel_Voicemail$Builder
 * implementation.
 */
package de.meldalio.tpd.sbp.model;

public abstract class Voicemail$Builder {
    public abstract Voicemail$Builder setId(long id);

    public abstract Voicemail$Builder setDateReceived(long receivedTimestamp);

    public abstract Voicemail$Builder setDuration(int duration);

    public abstract Voicemail$Builder setType(MessageType type);

    public abstract Voicemail$Builder setRead(boolean read);

    public abstract Voicemail$Builder setSenderNumber(String senderNumber);

    public abstract Voicemail$Builder setFolderName(String folderName);

    public abstract Voicemail build();
}
