/*
 * Produces VersionCheckController instances for the injector, building each with the
 * package-private no-argument constructor and then running the members injector, so its
 * discoveryController field is set before the instance is returned.
 */
package de.meldalio.tpd.sbp.discovery;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VersionCheckController_Factory
  implements Factory<VersionCheckController>
{
  private final MembersInjector<VersionCheckController> versionCheckControllerMembersInjector;

  public VersionCheckController_Factory(MembersInjector<VersionCheckController> membersInjector)
  {
    assert (membersInjector != null);
    this.versionCheckControllerMembersInjector = membersInjector;
  }

  public static Factory<VersionCheckController> create(MembersInjector<VersionCheckController> membersInjector)
  {
    return new VersionCheckController_Factory(membersInjector);
  }

  @Override
  public VersionCheckController get()
  {
    return createInstance();
  }

  public VersionCheckController createInstance()
  {
    VersionCheckController versionCheckController = new VersionCheckController();
    // Skipping this would leave discoveryController null: checkVersion would then throw at once,
    // while isUpdateRequired would log the failure and return false.
    this.versionCheckControllerMembersInjector.injectMembers(versionCheckController);
    return versionCheckController;
  }
}
