/*
 * Holds the three ints of one menu entry and moves them through a Parcel: writeToParcel writes
 * them in a fixed order, and CREATOR reads them back in that same order to build a new instance.
 */
package de.meldalio.tpd.sbp.ui.menu;

import android.os.Parcel;
import android.os.Parcelable;

import de.meldalio.tpd.sbp.model.Voicemail;

/**
 * One context menu entry: action id, title and icon.
 */
public final class ContextMenuItem implements Parcelable {

    private final int id;
    private final int titleResId;
    private final int iconResId;

    public ContextMenuItem(int id, int titleResId, int iconResId, Voicemail voicemail) {
        this.id = id;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    public int getId() {
        return id;
    }

    public int getTitle() {
        return titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, title, icon is the parcel format; createFromParcel reads the ints back in
        // this order, so both sides must change together.
        dest.writeInt(id);
        dest.writeInt(titleResId);
        dest.writeInt(iconResId);
    }

    public static final Creator<ContextMenuItem> CREATOR = new Creator<ContextMenuItem>() {
        @Override
        public ContextMenuItem createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the three reads fill id, titleResId and
            // iconResId in the order they were written; the fourth argument is not parcelled.
            return new ContextMenuItem(source.readInt(), source.readInt(), source.readInt(), null);
        }

        @Override
        public ContextMenuItem[] newArray(int size) {
            return new ContextMenuItem[size];
        }
    };
}
