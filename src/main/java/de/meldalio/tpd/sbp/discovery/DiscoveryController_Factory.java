/*
 * Supplies DiscoveryController instances to the injector: each get call builds a new controller
 * with its no-argument constructor and then lets the members injector fill in its injected field.
 */
package de.meldalio.tpd.sbp.discovery;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DiscoveryController_Factory
  implements Factory<DiscoveryController>
{
  private final MembersInjector<DiscoveryController> discoveryControllerMembersInjector;

  public DiscoveryController_Factory(MembersInjector<DiscoveryController> membersInjector)
  {
    assert (membersInjector != null);
    this.discoveryControllerMembersInjector = membersInjector;
  }

  public static Factory<DiscoveryController> create(MembersInjector<DiscoveryController> membersInjector)
  {
    return new DiscoveryController_Factory(membersInjector);
  }

  @Override
  public DiscoveryController get()
  {
    return createInstance();
  }

  public DiscoveryController createInstance()
  {
    DiscoveryController discoveryController = new DiscoveryController();
    // Injection has to run before the controller is returned, because the fetch in
    // getValuesObservable reads the resource field.
    this.discoveryControllerMembersInjector.injectMembers(discoveryController);
    return discoveryController;
  }
}
