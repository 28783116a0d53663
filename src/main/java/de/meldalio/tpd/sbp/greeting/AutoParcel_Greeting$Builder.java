/*
 * Collects the five Greeting properties and builds an AutoParcel_Greeting only after every setter
 * has been called at least once. Each setter records its property in a BitSet, one bit per
 * property, in the order id, dateReceived, duration, type, active.
 */
package de.meldalio.tpd.sbp.greeting;

import java.util.BitSet;

 final class AutoParcel_Greeting$Builder extends Greeting.Builder {
  private long id;
  private long dateReceived;
  private int duration;
  private GreetingType type;
  private boolean active;
  private final BitSet flags = new BitSet();

  @Override
  public Greeting.Builder setDuration(int duration) {
    this.duration = duration;
    flags.set(2);
    return this;
  }

  @Override
  public Greeting.Builder setId(long id) {
    this.id = id;
    flags.set(0);
    return this;
  }

  @Override
  public Greeting.Builder setType(GreetingType type) {
    this.type = type;
    flags.set(3);
    return this;
  }

  @Override
  public Greeting.Builder setActive(boolean active) {
    this.active = active;
    flags.set(4);
    return this;
  }

  @Override
  public Greeting build() {
    // Example: after only setId and setType, bits 0 and 3 are set and the cardinality is 2, so the
    // message reads "Missing required properties: dateReceived duration active". A null type still
    // counts as set; the constructor then rejects it.
    if (flags.cardinality() < 5) {
      String[] fieldNames = {
          "id",
          "dateReceived",
          "duration",
          "type",
          "active"
      };
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < 5; i++) {
        if (!flags.get(i)) {
          builder.append(' ').append(fieldNames[i]);
        }
      }
      throw new IllegalStateException("Missing required properties:" + builder);
    }
    return new AutoParcel_Greeting(
        this.id,
        this.dateReceived,
        this.duration,
        this.type,
        this.active);
  }

  @Override
  public Greeting.Builder setDateReceived(long dateReceived) {
    this.dateReceived = dateReceived;
    flags.set(1);
    return this;
  }
}
