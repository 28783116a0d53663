/*
 * Fills the four package-private fields of a SyncEventHandler: application, bus, GCM notification
 * utils and notification controller. Each comes from its own provider and is cast to the field's
 * type. The matching factory calls it right after construction. Each provider's get() is called
 * once per injection, so the binding decides whether instances are shared.
 */
package de.meldalio.tpd.sbp.sync;

import android.app.Application;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.gcm.GcmNotificationUtils;
import de.meldalio.tpd.sbp.notification.NotificationController;

import javax.inject.Provider;

public final class SyncEventHandler_MembersInjector 
  implements MembersInjector
{
  
  private final Provider applicationProvider;
  private final Provider busProvider;
  private final Provider gcmNotificationUtilsProvider;
  private final Provider notificationControllerProvider;
  
  /**
   * All four providers must be non-null. The asserts check this only when assertions are enabled,
   * so a null provider may only surface later, in injectMembers.
   */
  public SyncEventHandler_MembersInjector(Provider applicationProvider, Provider busProvider, Provider gcmNotificationUtilsProvider, Provider notificationControllerProvider)
  {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert gcmNotificationUtilsProvider != null;
    this.gcmNotificationUtilsProvider = gcmNotificationUtilsProvider;
    assert notificationControllerProvider != null;
    this.notificationControllerProvider = notificationControllerProvider;
  }

  public static MembersInjector create(Provider applicationProvider, Provider busProvider, Provider gcmNotificationUtilsProvider, Provider notificationControllerProvider)
  {
    return new SyncEventHandler_MembersInjector(applicationProvider, busProvider, gcmNotificationUtilsProvider, notificationControllerProvider);
  }

  public void injectMembers(SyncEventHandler instance)
  {
    // A null instance throws NullPointerException before any provider is called.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else
    {
      // Fields are assigned one at a time. If a provider throws, the earlier fields stay set and
      // the later ones stay null.
      instance.application = (Application)applicationProvider.get();
      instance.bus = (Bus)busProvider.get();
      instance.gcmNotificationUtils = (GcmNotificationUtils)gcmNotificationUtilsProvider.get();
      instance.notificationController = (NotificationController)notificationControllerProvider.get();
      return;
    }
  }

  @Override
  public void injectMembers(Object instance)
  {
    // Bridges the raw MembersInjector interface. A non-SyncEventHandler argument throws
    // ClassCastException.
    injectMembers((SyncEventHandler)instance);
  }
}
