package de.meldalio.tpd.sbp.taita;

import dagger.MembersInjector;

import javax.inject.Provider;

// Holds the component's bindings for this package.
public final class DaggerOberComponent_PackageProxy {
  /**
   * Filled from outside this class; nothing here sets it.
   */
  public Provider provider;
  public MembersInjector membersInjector;
}
