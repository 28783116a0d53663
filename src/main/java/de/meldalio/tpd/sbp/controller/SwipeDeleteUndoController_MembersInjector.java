/*
 * Fills the voicemailController and undoController fields of a SwipeDeleteUndoController from two
 * providers, implementing Dagger's MembersInjector. The providers are stored by the constructor or
 * by create. Each call to injectMembers asks both providers for a value, so whether two targets
 * share one controller depends on how those providers are bound.
 */
package de.meldalio.tpd.sbp.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwipeDeleteUndoController_MembersInjector implements MembersInjector<SwipeDeleteUndoController>
{
   private final Provider<VoicemailController> voicemailControllerProvider2;
   private final Provider<UndoController> undoControllerProvider;

   public SwipeDeleteUndoController_MembersInjector(Provider<VoicemailController> voicemailControllerProvider2, Provider<UndoController> undoControllerProvider)
   {
      assert voicemailControllerProvider2 != null;
      this.voicemailControllerProvider2 = voicemailControllerProvider2;
      assert undoControllerProvider != null;
      this.undoControllerProvider = undoControllerProvider;
   }

   public static MembersInjector<SwipeDeleteUndoController> create(Provider<VoicemailController> voicemailControllerProvider2, Provider<UndoController> undoControllerProvider)
   {
      return new SwipeDeleteUndoController_MembersInjector(voicemailControllerProvider2,
            undoControllerProvider);
   }

   @Override
   public void injectMembers(SwipeDeleteUndoController instance)
   {
      // A null target is rejected with an exception before either provider is asked for a value.
      if (instance == null)
      {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      instance.voicemailController = voicemailControllerProvider2.get();
      instance.undoController = undoControllerProvider.get();
   }
}
