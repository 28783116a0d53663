/*
 * Dagger factory that creates a TiffConvert with its no-argument constructor and then fills its
 * injected fields through the members injector; each get call returns a new instance.
 */
package de.meldalio.tpd.sbp.util;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TiffConvert_Factory implements Factory<TiffConvert> {
  private final MembersInjector<TiffConvert> membersInjector;

  public TiffConvert_Factory(MembersInjector<TiffConvert> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TiffConvert get() {
    TiffConvert instance = new TiffConvert();
    // Without this step, application and contentResolver stay null, and getPagePath and
    // updateDuration would fail.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TiffConvert> create(MembersInjector<TiffConvert> membersInjector) {
    return new TiffConvert_Factory(membersInjector);
  }
}
