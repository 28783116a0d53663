/*
 * Builds SyncVoicemailController instances for Dagger. Each get call constructs a new controller
 * and runs the members injector on it before returning, so callers never see uninjected fields.
 */
package de.meldalio.tpd.sbp.sync;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SyncVoicemailController_Factory implements Factory<SyncVoicemailController> {
  private final MembersInjector<SyncVoicemailController> membersInjector;

  public SyncVoicemailController_Factory(MembersInjector<SyncVoicemailController> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SyncVoicemailController get() {  
    return createController();
  }

  /**
   * There is no caching: two calls yield two distinct controllers, each injected separately.
   */
  public SyncVoicemailController createController() {
    SyncVoicemailController controller = new SyncVoicemailController();
    membersInjector.injectMembers(controller);
    return controller;
  }

  public static Factory<SyncVoicemailController> create(MembersInjector<SyncVoicemailController> membersInjector){  
    return new SyncVoicemailController_Factory(membersInjector);
  }
}
