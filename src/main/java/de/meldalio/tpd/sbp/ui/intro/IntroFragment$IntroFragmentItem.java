/*
 * Parcelable holder of three resource ids for one intro page, so a page description can travel in
 * a fragment's arguments Bundle. writeToParcel writes title, text and image in that order, and
 * CREATOR reads them back in the same order into the constructor.
 */
package de.meldalio.tpd.sbp.ui.intro;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Resources of one intro page: title, text and image.
 */
final class IntroFragment$IntroFragmentItem implements Parcelable {
  final int titleRes;
  final int textRes;
  final int imageRes;

  IntroFragment$IntroFragmentItem(int titleRes, int textRes, int imageRes) {
    this.titleRes = titleRes;
    this.textRes = textRes;
    this.imageRes = imageRes;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(titleRes);
    dest.writeInt(textRes);
    dest.writeInt(imageRes);
  }

  public static final Creator<IntroFragment$IntroFragmentItem> CREATOR = new Creator<IntroFragment$IntroFragmentItem>() {
    @Override
    public IntroFragment$IntroFragmentItem createFromParcel(Parcel source) {
      // Java evaluates the three reads left to right, which keeps them aligned with the write
      // order.
      return new IntroFragment$IntroFragmentItem(source.readInt(), source.readInt(), source.readInt());
    }

    @Override
    public IntroFragment$IntroFragmentItem[] newArray(int size) {
      return new IntroFragment$IntroFragmentItem[size];
    }
  };
}
