/*
 * An undoable swipe delete of one voicemail. execute adds it to the owning controller's
 * pendingDeletes set, undo removes it again, and commit deletes it through VoicemailController as
 * a one-item batch. Each step calls the superclass version first.
 */
package de.meldalio.tpd.sbp.controller;

import android.content.Context;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.model.VoicemailsBatch;

public class SwipeDeleteUndoController$SwipeDeleteAction extends UndoController.UndoableAction
{

	final Voicemail voicemail;
	final SwipeDeleteUndoController controller;

	public SwipeDeleteUndoController$SwipeDeleteAction(SwipeDeleteUndoController controller,
	                                                   Voicemail voicemail)
	{
		this.controller = controller;
		this.voicemail = voicemail;
	}

	@Override
	public CharSequence describe(Context context)
	{
		return context.getText(R.string.swipe_delete_voicemail_message);
	}

	@Override
	public void execute()
	{
		super.execute();

		// Only marks the voicemail, so the message stays stored and isPendingDelete reports it
		// until commit.
		controller.pendingDeletes.add(voicemail);
	}

	@Override
	public void undo()
	{
		super.undo();

		controller.pendingDeletes.remove(voicemail);
	}

	@Override
	public void commit()
	{
		super.commit();

		// The real deletion happens only here.
		controller.voicemailController.deleteAll(new VoicemailsBatch(voicemail));
	}
}
