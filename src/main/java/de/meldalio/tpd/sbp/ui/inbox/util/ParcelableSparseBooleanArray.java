/*
 * Adds Parcelable to SparseBooleanArray: writeToParcel writes the entry count and then each key
 * with its value as 1 or 0, and CREATOR reads the same layout back by putting the pairs into a
 * fresh array.
 */
package de.meldalio.tpd.sbp.ui.inbox.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

/**
 * SparseBooleanArray that can be put into a Bundle.
 */
public class ParcelableSparseBooleanArray extends SparseBooleanArray implements Parcelable {

    public static final Creator<ParcelableSparseBooleanArray> CREATOR = new Creator<ParcelableSparseBooleanArray>() {
        @Override
        public ParcelableSparseBooleanArray createFromParcel(Parcel source) {
            ParcelableSparseBooleanArray array = new ParcelableSparseBooleanArray();
            int size = source.readInt();
            for (int i = 0; i < size; i++) {
                // Java evaluates arguments left to right, so the key is read before its flag,
                // matching the write order.
                array.put(source.readInt(), source.readInt() != 0);
            }
            return array;
        }

        @Override
        public ParcelableSparseBooleanArray[] newArray(int size) {
            return new ParcelableSparseBooleanArray[size];
        }
    };

    public ParcelableSparseBooleanArray() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (int i = 0; i < size(); i++) {
            dest.writeInt(keyAt(i));
            dest.writeInt(valueAt(i) ? 1 : 0);
        }
    }
}
