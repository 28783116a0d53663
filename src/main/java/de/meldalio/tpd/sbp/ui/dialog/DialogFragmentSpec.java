/*
 * Holds the title, message, three button texts and cancelable flag that a styled dialog is built
 * from, and flattens them into a Parcel so they can travel inside a fragment's arguments Bundle
 * and survive recreation.
 */
package de.meldalio.tpd.sbp.ui.dialog;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class DialogFragmentSpec implements Parcelable {

    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public CharSequence neutralButtonText;
    public boolean cancelable = true;

    public static final Creator CREATOR = new DialogFragmentSpecCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (title, message, positive, negative, neutral, then the flag) must
        // match the read order in DialogFragmentSpecCreator.readSpec, or every field after a
        // mismatch is read into the wrong place.
        TextUtils.writeToParcel(title, dest, 0);
        TextUtils.writeToParcel(message, dest, 0);
        TextUtils.writeToParcel(positiveButtonText, dest, 0);
        TextUtils.writeToParcel(negativeButtonText, dest, 0);
        TextUtils.writeToParcel(neutralButtonText, dest, 0);
        // The flag is written as a one-element boolean array, and the creator reads it back the
        // same way.
        dest.writeBooleanArray(new boolean[] {cancelable});
    }

}
