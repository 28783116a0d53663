/*
 * Parcelable creator that rebuilds ContactMethod values through the parcel-reading constructor and
 * allocates typed arrays of the requested size.
 */
package de.meldalio.tpd.sbp.phonebook.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_ContactMethod$Creator implements Parcelable.Creator {

  @Override
  public AutoParcel_ContactMethod createFromParcel(Parcel in) {
    return new AutoParcel_ContactMethod(in);
  }

  @Override
  public AutoParcel_ContactMethod[] newArray(int size) {
    return new AutoParcel_ContactMethod[size];
  }

}
