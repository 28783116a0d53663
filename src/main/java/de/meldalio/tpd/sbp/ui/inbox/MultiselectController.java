/*
 * Keeps the multiselect selection as a sparse array keyed by voicemail id, so a selection follows
 * the voicemail rather than its row. Every change notifies the adapter, which the presenter
 * assigns in onCreate and which must be set before any change. saveState and restoreState hand the
 * array to Icepick.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.os.Bundle;

import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.ui.inbox.util.ParcelableSparseBooleanArray;

import icepick.Icepick;

public class MultiselectController {
   MessagesAdapter adapter;
   ParcelableSparseBooleanArray selectedItems = new ParcelableSparseBooleanArray();

   public void clearSelection() {
      this.selectedItems.clear();
      this.adapter.notifyDataSetChanged();
   }

   void saveState(Bundle outState) {
      Icepick.saveInstanceState(this, outState);
   }

   /**
    * Example: an unselected voicemail becomes selected, and a second toggle removes it again.
    */
   public void toggleSelection(Voicemail voicemail, int position) {
      this.setSelected(voicemail, position, !this.isSelected(voicemail));
   }

   public void setSelected(Voicemail voicemail, int position, boolean value) {
      // Ids are narrowed to int to serve as sparse array keys. isSelected narrows the same way, so
      // lookups match.
      int voicemailId = (int) voicemail.getVoicemailId();
      if (value) {
         selectedItems.put(voicemailId, true);
      }
      else {
         // Deleting rather than storing false keeps only selected ids in the array.
         selectedItems.delete(voicemailId);
      }
      this.adapter.notifyItemChanged(position);
   }

   public boolean isSelected(Voicemail voicemail) {
      return this.selectedItems.get((int) voicemail.getVoicemailId(), false);
   }

   void restoreState(Bundle savedInstanceState) {
      Icepick.restoreInstanceState(this, savedInstanceState);
   }
}
