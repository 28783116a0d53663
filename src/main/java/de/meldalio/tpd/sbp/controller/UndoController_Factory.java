/*
 * Builds UndoController instances for Dagger through the Factory interface. get delegates to
 * newInstance, which calls the package-private no-argument constructor and then lets the stored
 * MembersInjector fill in the event bus and voicemail controller. Nothing is cached, so each call
 * to get returns a new, fully injected object.
 */
package de.meldalio.tpd.sbp.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UndoController_Factory implements Factory<UndoController>
{
   private final MembersInjector<UndoController> undoControllerMembersInjector;

   public UndoController_Factory(MembersInjector<UndoController> undoControllerMembersInjector)
   {
      assert undoControllerMembersInjector != null;
      this.undoControllerMembersInjector = undoControllerMembersInjector;
   }

   public static Factory<UndoController> create(MembersInjector<UndoController> undoControllerMembersInjector)
   {
      return new UndoController_Factory(undoControllerMembersInjector);
   }

   @Override
   public UndoController get()
   {
      return newInstance();
   }

   public UndoController newInstance()
   {
      UndoController instance = new UndoController();
      undoControllerMembersInjector.injectMembers(instance);
      return instance;
   }
}
