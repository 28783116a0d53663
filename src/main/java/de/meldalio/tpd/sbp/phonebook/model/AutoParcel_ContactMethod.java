/*
 * Immutable, parcelable pair of an address and a label, created through ContactMethod.create.
 * writeToParcel writes the address and then the label, and the Parcel constructor reads them back
 * in that order and passes them to the null-checking constructor, so a parcel holding a null value
 * fails with NullPointerException. Equality and hash use both fields.
 */
package de.meldalio.tpd.sbp.phonebook.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_ContactMethod extends ContactMethod {

  /**
   * Class loader passed to Parcel.readValue when the fields are read back.
   */
  private final static ClassLoader classLoader = AutoParcel_ContactMethod.class.getClassLoader();

  public final static Parcelable.Creator CREATOR = new AutoParcel_ContactMethod$Creator();

  private final String address;
  
  private final String label;

  AutoParcel_ContactMethod(
      String address,
      String label) {
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
  }

  @Override
  public String getAddress() {
    return address;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written into the parcel, so no special content flags are reported.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContactMethod) {
      ContactMethod that = (ContactMethod) o;
      return (this.address.equals(that.getAddress()))
           && (this.label.equals(that.getLabel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= address.hashCode();
    h *= 1000003;
    h ^= label.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ContactMethod{"
        + "address=" + address
        + ", label=" + label
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the read order in the Parcel constructor below, or address and label
    // swap on the way back.
    dest.writeValue(address);
    dest.writeValue(label);
  }

  AutoParcel_ContactMethod(Parcel in) {
    // Reads address first, then label; a value that is not a String fails the cast with
    // ClassCastException.
    this(
        (String) in.readValue(classLoader),
        (String) in.readValue(classLoader));
  }

}
