/*
 * Abstract parcelable voicemail record whose data getters come from a subclass; builder() returns
 * the builder that produces it. On top of those getters it adds derived checks: folder membership,
 * voicemail-or-fax type, sender presence and deletability, plus a content Uri from
 * VoicemailController. Equality and hash code depend on the id alone.
 */
package de.meldalio.tpd.sbp.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import de.meldalio.tpd.sbp.controller.VoicemailController;

import java.util.EnumSet;
import java.util.Set;

public abstract class Voicemail implements Parcelable {
    /**
     * Only these two types count for isVoicemailOrFax, and so for isDeletable.
     */
    private static final Set<MessageType> voicemailTypes = EnumSet.of(MessageType.VOICEMAIL, MessageType.FAX);

    public static Voicemail$Builder builder() {
        return new AutoParcel_Voicemail$Builder();
    }

    public abstract long getId();

    /**
     * True only for a saved voicemail or fax for which the controller reports no exported file.
     * Because && short-circuits, the controller is asked only when the first two checks pass.
     */
    public boolean isDeletable(VoicemailController controller) {
        return isSaved() && isVoicemailOrFax() && !controller.hasExportedFile(getId());
    }

    public abstract long getDateReceived();

    abstract int getDuration();

    public abstract boolean isRead();

    public abstract String getSenderNumber();

    public abstract String getFolderName();

    public abstract MessageType getType();

    public boolean isType(MessageType type) {
        return getType() == type;
    }

    public long getVoicemailId() {
        return getId();
    }

    public Uri getUri() {
        return VoicemailController.voicemailUri(getVoicemailId());
    }

    public int getDurationValue() {
        return getDuration();
    }

    public int getDurationInt() {
        return getDuration();
    }

    public boolean isNotRead() {
        return !isRead();
    }

    public String getSender() {
        return getSenderNumber();
    }

    public boolean hasSender() {
        // False for both a null and an empty sender number.
        return !TextUtils.isEmpty(getSender());
    }

    public boolean isSaved() {
        // The folder name must match exactly, case included, so saved in lower case would not
        // count.
        return "Saved".equals(getFolderName());
    }

    public boolean isNotSaved() {
        return !isSaved();
    }

    public boolean isVoicemailType() {
        return isVoicemailOrFax();
    }

    public boolean isVoicemailOrFax() {
        return voicemailTypes.contains(getType());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Voicemail that = (Voicemail) o;

        // Two voicemails of the same class are equal when their ids match, whatever their other
        // fields hold.
        return getId() == that.getId();
    }

    @Override
    public int hashCode() {
        // >>> binds tighter than ^, so the upper 32 bits are folded into the lower ones. For
        // example, id 5 gives 5.
        return (int) (getId() ^ getId() >>> 32);
    }
}
