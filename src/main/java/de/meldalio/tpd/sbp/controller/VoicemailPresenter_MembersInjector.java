/*
 * Fills a VoicemailPresenter's application, contactsController and dateFormatter fields from three
 * providers, implementing Dagger's MembersInjector. create and the constructor take the providers
 * in that order and store them unchanged. Each injectMembers call reads every provider once, so
 * the presenter gets whatever instance each binding supplies at that moment.
 */
package de.meldalio.tpd.sbp.controller;

import android.app.Application;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.phonebook.ContactsController;
import de.meldalio.tpd.vvm.commons.format.RelativeDateFormatter;

import javax.inject.Provider;

public final class VoicemailPresenter_MembersInjector implements MembersInjector<VoicemailPresenter>
{
   private final Provider<Application> applicationProvider;
   private final Provider<ContactsController> contactsControllerProvider;
   private final Provider<RelativeDateFormatter> dateFormatterProvider;

   public VoicemailPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<ContactsController> contactsControllerProvider, Provider<RelativeDateFormatter> dateFormatterProvider)
   {
      assert applicationProvider != null;
      this.applicationProvider = applicationProvider;
      assert contactsControllerProvider != null;
      this.contactsControllerProvider = contactsControllerProvider;
      assert dateFormatterProvider != null;
      this.dateFormatterProvider = dateFormatterProvider;
   }

   public static MembersInjector<VoicemailPresenter> create(Provider<Application> applicationProvider, Provider<ContactsController> contactsControllerProvider, Provider<RelativeDateFormatter> dateFormatterProvider)
   {
      return new VoicemailPresenter_MembersInjector(applicationProvider,
            contactsControllerProvider,
            dateFormatterProvider);
   }

   @Override
   public void injectMembers(VoicemailPresenter instance)
   {
      // A null target throws NullPointerException before any provider is read.
      if (instance == null)
      {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      // getDisplayName uses application and contactsController, and getRelativeDate uses
      // dateFormatter, so a null value shows up only when the method that needs it runs.
      instance.application = applicationProvider.get();
      instance.contactsController = contactsControllerProvider.get();
      instance.dateFormatter = dateFormatterProvider.get();
   }
}
