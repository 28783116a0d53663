/*
 * Immutable Voicemail holding seven fields, which it writes to an Android Parcel and rebuilds from
 * one. The field constructor rejects a null folder name or type but allows a null sender number.
 * The Parcel constructor reads the seven values back in the order writeToParcel wrote them and
 * passes them through the same checks. CREATOR lets Parcel code rebuild single instances and
 * arrays.
 */
package de.meldalio.tpd.sbp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_Voicemail extends Voicemail {

    /**
     * createFromParcel goes through the Parcel constructor; newArray returns an array of the
     * requested size whose elements are all null.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public AutoParcel_Voicemail createFromParcel(Parcel in) {
            return new AutoParcel_Voicemail(in);
        }

        @Override
        public AutoParcel_Voicemail[] newArray(int size) {
            return new AutoParcel_Voicemail[size];
        }
    };

    /**
     * This loader is handed to each readValue call to resolve the classes of the values read back.
     */
    private static final ClassLoader classLoader = AutoParcel_Voicemail.class.getClassLoader();

    private final long id;
    private final long dateReceived;
    private final int duration;
    private final boolean read;
    private final String senderNumber;
    private final String folderName;
    private final MessageType messageType;

    AutoParcel_Voicemail(
            long id,
            long receivedTimestamp,
            int duration,
            boolean read,
            String senderNumber,
            String folderName,
            MessageType messageType) {
        this.id = id;
        this.dateReceived = receivedTimestamp;
        this.duration = duration;
        this.read = read;
        this.senderNumber = senderNumber;
        if (folderName == null) {
            throw new NullPointerException("Null folderName");
        }
        this.folderName = folderName;
        if (messageType == null) {
            throw new NullPointerException("Null type");
        }
        this.messageType = messageType;
    }

    /**
     * The casts unbox into primitive parameters, so a null read for id, date, duration or the read
     * flag would throw NullPointerException. The read order must match writeToParcel.
     */
    AutoParcel_Voicemail(Parcel in) {
        this(
                (Long) in.readValue(classLoader),
                (Long) in.readValue(classLoader),
                (Integer) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (MessageType) in.readValue(classLoader));
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getDateReceived() {
        return dateReceived;
    }

    @Override
    int getDuration() {
        return duration;
    }

    @Override
    public boolean isRead() {
        return read;
    }

    /**
     * Only longs, ints, booleans, strings and an enum are written, with no file descriptors, so
     * there are no content flags to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getSenderNumber() {
        return senderNumber;
    }

    @Override
    public String getFolderName() {
        return folderName;
    }

    @Override
    public MessageType getType() {
        return messageType;
    }

    @Override
    public String toString() {
        return "Voicemail{id=" + id + ", dateReceived=" + dateReceived + ", duration=" + duration + ", isRead=" + read
                + ", senderNumber=" + senderNumber + ", folderName=" + folderName + ", type=" + messageType + "}";
    }

    /**
     * Writes each value boxed through writeValue, in the same order the Parcel constructor reads
     * them. Changing one side without the other shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(getDateReceived());
        dest.writeValue(getDuration());
        dest.writeValue(isRead());
        dest.writeValue(getSenderNumber());
        dest.writeValue(getFolderName());
        dest.writeValue(getType());
    }
}
