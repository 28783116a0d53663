/*
 * Immutable Greeting value with value-based equals, hashCode and toString, which can also travel
 * through an Android Parcel. writeToParcel writes the five fields in a fixed order, and the Parcel
 * constructor reached through CREATOR reads them back in that same order. The two lists must
 * therefore change together.
 */
package de.meldalio.tpd.sbp.greeting;

import android.os.Parcel;
import android.os.Parcelable;

 final class AutoParcel_Greeting extends Greeting {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
      @Override
      public AutoParcel_Greeting createFromParcel(Parcel in) {
        return new AutoParcel_Greeting(in);
      }

      @Override
      public AutoParcel_Greeting[] newArray(int size) {
        return new AutoParcel_Greeting[size];
      }
    };
  /**
   * Class loader handed to readValue so the stored GreetingType can be resolved when it is read
   * back.
   */
  private static final ClassLoader classLoader = AutoParcel_Greeting.class.getClassLoader();
  private final long id;
  private final long dateReceived;
  private final int duration;
  private final GreetingType type;
  private final boolean active;

  AutoParcel_Greeting(
      long id,
      long dateReceived,
      int duration,
      GreetingType type,
      boolean active) {
    this.id = id;
    this.dateReceived = dateReceived;
    this.duration = duration;
    // type is the only reference field and is rejected when null, so equals and hashCode can call
    // its methods without checks.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.active = active;
  }

  AutoParcel_Greeting(Parcel in) {
    // Each readValue result is cast to its box type and unboxed into the primitive constructor, so
    // a null value fails with a NullPointerException.
    this(
        (Long) in.readValue(classLoader),
        (Long) in.readValue(classLoader),
        (Integer) in.readValue(classLoader),
        (GreetingType) in.readValue(classLoader),
        (Boolean) in.readValue(classLoader)
    );
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long dateReceived() {
    return dateReceived;
  }

  @Override
  public int duration() {
    return duration;
  }

  @Override
  public GreetingType type() {
    return type;
  }

  public int describeContents() {
    return 0;
  }

  @Override
  public boolean active() {
    return active;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Greeting through its accessors, not only this class, so two
    // implementations with the same five values are equal.
    if (o instanceof Greeting) {
      Greeting that = (Greeting) o;
      return (this.id == that.id())
           && (this.dateReceived == that.dateReceived())
           && (this.duration == that.duration())
           && (this.type.equals(that.type()))
           && (this.active == that.active());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded to 32 bits as (x >>> 32) ^ x, and the compound ^= narrows the result to
    // int. Example with id = 5: h becomes 1 * 1000003, then 1000003 ^ 5 = 1000006.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (dateReceived >>> 32) ^ dateReceived;
    h *= 1000003;
    h ^= duration;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
    h ^= active ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "Greeting{"
        + "id=" + id
         + ", " + "dateReceived=" + dateReceived
         + ", " + "duration=" + duration
         + ", " + "type=" + type
         + ", " + "active=" + active
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeValue(dateReceived);
    dest.writeValue(duration);
    dest.writeValue(type);
    dest.writeValue(active);
  }
}
