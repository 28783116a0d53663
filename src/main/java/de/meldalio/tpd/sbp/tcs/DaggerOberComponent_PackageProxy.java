/*
 * Holds one untyped Provider and one MembersInjector as public fields.
 */
package de.meldalio.tpd.sbp.tcs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerOberComponent_PackageProxy {

  public Provider provider;

  public MembersInjector membersInjector;

}
