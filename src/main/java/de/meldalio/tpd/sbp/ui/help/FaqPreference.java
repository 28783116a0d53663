/*
 * Names the preference that records the last successful FAQ download. It is stored under its
 * constant name in the systemPreferences file.
 */
package de.meldalio.tpd.sbp.ui.help;

import de.meldalio.tpd.vvm.commons.preference.PreferenceKey;

enum FaqPreference implements PreferenceKey
{
   LAST_SUCESFULL_DOWNLOAD;

   @Override
   public String getKey()
   {
      return this.name();
   }

   @Override
   public String getPreferenceFile()
   {
      return "systemPreferences";
   }
}
