/*
 * Holds the full greeting and the name-only greeting found in a cursor, and works out which
 * greeting type is in use. loadGreetings clears the state, stores both greetings, then recomputes
 * the type, so getGreetingType and isTypeSelected reflect the last loaded cursor. Before any load,
 * or after reset, the type is DEFAULT_GREETING and both greetings are null. getGreetingUri maps a
 * type to the stored greeting's message URI.
 */
package de.meldalio.tpd.sbp.ui.greeting.selection;

import android.database.Cursor;
import android.net.Uri;

import de.meldalio.tpd.sbp.greeting.Greeting;
import de.meldalio.tpd.sbp.greeting.GreetingHelper;
import de.meldalio.tpd.sbp.greeting.GreetingType;

final class GreetingSettings
{
   private GreetingType greetingType;
   private Greeting fullGreeting;
   private Greeting nameOnlyGreeting;

   GreetingSettings()
   {
      reset();
   }

   /**
    * An active full greeting wins over an active name-only greeting, and DEFAULT_GREETING is the
    * fallback. For example, with the full greeting inactive and the name-only greeting active, the
    * type becomes NAME_ONLY.
    */
   private void updateGreetingType()
   {
      if (fullGreeting != null && fullGreeting.active())
      {
         greetingType = GreetingType.FULL_GREETING;
      }
      else if (nameOnlyGreeting != null && nameOnlyGreeting.active())
      {
         greetingType = GreetingType.NAME_ONLY;
      }
      else
      {
         greetingType = GreetingType.DEFAULT_GREETING;
      }
   }

   /**
    * Returns null when the requested greeting was not loaded. DEFAULT_GREETING has no recording,
    * so asking for it throws IllegalStateException.
    */
   Uri getGreetingUri(GreetingType greetingType)
   {
      Greeting greeting = null;
      Uri uri = null;
      switch (greetingType)
      {
         case FULL_GREETING:
            greeting = fullGreeting;
            break;
         case NAME_ONLY:
            greeting = nameOnlyGreeting;
            break;
         case DEFAULT_GREETING:
            throw new IllegalStateException("DEFAULT_GREETING cannot be recorded");
      }

      if (greeting != null)
      {
         uri = GreetingHelper.getMessageUri(greeting.id());
      }

      return uri;
   }

   public void reset()
   {
      greetingType = GreetingType.DEFAULT_GREETING;
      fullGreeting = null;
      nameOnlyGreeting = null;
   }

   void loadGreetings(Cursor cursor)
   {
      // Both lookups go into locals first; reset then clears the fields and the type before they
      // are replaced.
      Greeting fullGreeting = GreetingSelectionLoader.findGreeting(cursor, GreetingType.FULL_GREETING);
      Greeting nameOnlyGreeting = GreetingSelectionLoader.findGreeting(cursor, GreetingType.NAME_ONLY);

      // initialize greeting
      reset();
      this.fullGreeting = fullGreeting;
      this.nameOnlyGreeting = nameOnlyGreeting;

      // Must follow the field assignments, since the type is derived from them.
      updateGreetingType();
   }

   public GreetingType getGreetingType()
   {
      return greetingType;
   }

   public boolean isTypeSelected(GreetingType greetingType)
   {
      return greetingType == getGreetingType();
   }

   public boolean hasFullGreeting()
   {
      return fullGreeting != null;
   }

   public boolean hasNameOnlyGreeting()
   {
      return nameOnlyGreeting != null;
   }
}
