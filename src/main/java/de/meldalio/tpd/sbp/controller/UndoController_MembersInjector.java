/*
 * Supplies an UndoController with its Otto Bus and VoicemailController by reading two providers
 * whenever injectMembers runs. UndoController_Factory calls it right after construction. Until
 * then the controller's eventBus is null, and every execute posts to it.
 */
package de.meldalio.tpd.sbp.controller;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UndoController_MembersInjector implements MembersInjector<UndoController>
{
   private final Provider<Bus> busProvider2;
   private final Provider<VoicemailController> voicemailControllerProvider;

   public UndoController_MembersInjector(Provider<Bus> busProvider2, Provider<VoicemailController> voicemailControllerProvider)
   {
      assert busProvider2 != null;
      this.busProvider2 = busProvider2;
      assert voicemailControllerProvider != null;
      this.voicemailControllerProvider = voicemailControllerProvider;
   }

   public static MembersInjector<UndoController> create(Provider<Bus> busProvider2, Provider<VoicemailController> voicemailControllerProvider)
   {
      return new UndoController_MembersInjector(busProvider2,
            voicemailControllerProvider);
   }

   @Override
   public void injectMembers(UndoController instance)
   {
      // Rejects a null target before touching either provider.
      if (instance == null)
      {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      instance.eventBus = busProvider2.get();
      instance.voicemailController = voicemailControllerProvider.get();
   }
}
