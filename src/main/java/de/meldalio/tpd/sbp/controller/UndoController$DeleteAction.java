package de.meldalio.tpd.sbp.controller;

import android.content.Context;

import de.meldalio.tpd.sbp.model.VoicemailsBatch;

/**
 * Hides a batch from the list straight away and deletes it in storage only on commit. Until then
 * undo can bring it back.
 */
public class UndoController$DeleteAction extends UndoController$UndoableAction {
   final UndoController owner;
   final VoicemailsBatch batch;

   public UndoController$DeleteAction(UndoController owner, VoicemailsBatch batch)
   {
      super();
      this.owner = owner;
      this.batch = batch;
   }

   @Override
   public CharSequence describe(Context context)
   {
      // The toast text is chosen by the number of voicemails in the batch.
      return ToastHelper.getQuantityText(context, batch.getVoicemails().size());
   }

   @Override
   public void execute()
   {
      super.execute();
      // Adds the batch to the owner's pending list. Nothing is deleted from storage yet.
      owner.pendingVoicemails.addAll(batch.getVoicemails());
   }

   @Override
   public void undo()
   {
      super.undo();
      // removeAll drops every equal entry, including entries added by other batches for the same
      // voicemail.
      owner.pendingVoicemails.removeAll(batch.getVoicemails());
   }

   @Override
   public void commit()
   {
      super.commit();
      // This is the only step that deletes rows, one delete per voicemail.
      owner.voicemailController.deleteAll(batch);
   }
}
