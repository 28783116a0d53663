/*
 * Supplies VoicemailPresenter instances for Dagger. get forwards to newInstance, which calls the
 * package-private constructor and then lets the stored MembersInjector set the application,
 * contacts controller and date formatter. A new presenter is built on every call, and injection
 * must finish before any formatting method runs.
 */
package de.meldalio.tpd.sbp.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VoicemailPresenter_Factory implements Factory<VoicemailPresenter>
{
   private final MembersInjector<VoicemailPresenter> voicemailPresenterMembersInjector;

   public VoicemailPresenter_Factory(MembersInjector<VoicemailPresenter> voicemailPresenterMembersInjector)
   {
      assert voicemailPresenterMembersInjector != null;
      this.voicemailPresenterMembersInjector = voicemailPresenterMembersInjector;
   }

   public static Factory<VoicemailPresenter> create(MembersInjector<VoicemailPresenter> voicemailPresenterMembersInjector)
   {
      return new VoicemailPresenter_Factory(voicemailPresenterMembersInjector);
   }

   @Override
   public VoicemailPresenter get()
   {
      return newInstance();
   }

   public VoicemailPresenter newInstance()
   {
      VoicemailPresenter instance = new VoicemailPresenter();
      voicemailPresenterMembersInjector.injectMembers(instance);
      return instance;
   }
}
