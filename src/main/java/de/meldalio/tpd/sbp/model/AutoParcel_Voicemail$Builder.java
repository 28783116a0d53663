/*
 * Collects Voicemail fields through chained setters and builds an AutoParcel_Voicemail once every
 * required field has been given. Each setter except setSenderNumber marks its field in setFlags.
 * build() throws IllegalStateException naming each missing field; otherwise it hands all seven
 * values to the AutoParcel_Voicemail constructor, which also rejects a null folder name or type.
 */
package de.meldalio.tpd.sbp.model;

import java.util.BitSet;

final class AutoParcel_Voicemail$Builder extends Voicemail$Builder {
    /**
     * Bit i is set once property i of the name table in build() has been set: 0 id, 1
     * dateReceived, 2 duration, 3 isRead, 4 folderName, 5 type.
     */
    private final BitSet setFlags = new BitSet();
    private long id;
    private long dateReceived;
    private int duration;
    private boolean isRead;
    private String senderNumber;
    private String folderName;
    private MessageType type;

    @Override
    public Voicemail$Builder setDuration(int duration) {
        this.duration = duration;
        setFlags.set(2);
        return this;
    }

    @Override
    public Voicemail$Builder setId(long id) {
        this.id = id;
        setFlags.set(0);
        return this;
    }

    @Override
    public Voicemail$Builder setType(MessageType type) {
        this.type = type;
        setFlags.set(5);
        return this;
    }

    /**
     * senderNumber has no bit and is not required, so it may stay null.
     */
    @Override
    public Voicemail$Builder setSenderNumber(String senderNumber) {
        this.senderNumber = senderNumber;
        return this;
    }

    @Override
    public Voicemail$Builder setRead(boolean read) {
        this.isRead = read;
        setFlags.set(3);
        return this;
    }

    @Override
    public Voicemail build() {
        // Example: if only setId and setType were called, bits 0 and 5 are set, so cardinality is
        // 2 and the message reads Missing required properties: dateReceived duration isRead
        // folderName.
        if (setFlags.cardinality() < 6) {
            String[] propertyNames = { "id", "dateReceived", "duration", "isRead", "folderName", "type" };
            StringBuilder missingProperties = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                if (!setFlags.get(i)) {
                    missingProperties.append(' ').append(propertyNames[i]);
                }
            }
            throw new IllegalStateException("Missing required properties:" + missingProperties);
        }
        return new AutoParcel_Voicemail(
                this.id,
                this.dateReceived,
                this.duration,
                this.isRead,
                this.senderNumber,
                this.folderName,
                this.type);
    }

    @Override
    public Voicemail$Builder setDateReceived(long receivedTimestamp) {
        this.dateReceived = receivedTimestamp;
        setFlags.set(1);
        return this;
    }

    @Override
    public Voicemail$Builder setFolderName(String folderName) {
        this.folderName = folderName;
        setFlags.set(4);
        return this;
    }
}
