/*
 * Rebuilds a DialogFragmentSpec from a Parcel by reading values back in the order
 * DialogFragmentSpec.writeToParcel wrote them. The two Parcelable.Creator callbacks only delegate
 * to the typed public methods, which is how DialogFragmentSpec.CREATOR serves the framework when a
 * Bundle holding a spec is unparcelled.
 */
package de.meldalio.tpd.sbp.ui.dialog;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

final class DialogFragmentSpecCreator implements Parcelable.Creator {

    @Override
    public DialogFragmentSpec createFromParcel(Parcel source) {
        return readSpec(source);
    }

    @Override
    public DialogFragmentSpec[] newArray(int size) {
        return newSpecArray(size);
    }

    /**
     * Starts from a fresh spec, so cancelable begins as true but is always overwritten by the
     * stored flag.
     */
    public DialogFragmentSpec readSpec(Parcel source) {
        DialogFragmentSpec target = new DialogFragmentSpec();

        target.title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        target.message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        target.positiveButtonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        target.negativeButtonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        target.neutralButtonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        // The buffer is sized to one so it matches the one-element array written by writeToParcel.
        boolean[] buffer = new boolean[1];
        source.readBooleanArray(buffer);
        target.cancelable = buffer[0];

        return target;
    }

    public DialogFragmentSpec[] newSpecArray(int size) {
        return new DialogFragmentSpec[size];
    }

}
