/*
 * Creates VoicemailController objects for Dagger. get calls newInstance, which runs the
 * package-private constructor and then has the stored MembersInjector set the content resolver,
 * storage, converter, command store and application fields. Nothing is cached, so each call to get
 * returns a separate instance.
 */
package de.meldalio.tpd.sbp.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VoicemailController_Factory implements Factory<VoicemailController>
{
   private final MembersInjector<VoicemailController> voicemailControllerMembersInjector;

   public VoicemailController_Factory(MembersInjector<VoicemailController> voicemailControllerMembersInjector)
   {
      assert voicemailControllerMembersInjector != null;
      this.voicemailControllerMembersInjector = voicemailControllerMembersInjector;
   }

   public static Factory<VoicemailController> create(MembersInjector<VoicemailController> voicemailControllerMembersInjector)
   {
      return new VoicemailController_Factory(voicemailControllerMembersInjector);
   }

   @Override
   public VoicemailController get()
   {
      return newInstance();
   }

   public VoicemailController newInstance()
   {
      VoicemailController instance = new VoicemailController();
      voicemailControllerMembersInjector.injectMembers(instance);
      return instance;
   }
}
