/*
 * Runs swipe-to-delete through UndoController. Each swipe becomes a SwipeDeleteAction, which
 * records the voicemail in pendingDeletes while the delete can still be undone. undoDelete reverts
 * only when the current undoable action is a swipe delete of that same voicemail.
 */
package de.meldalio.tpd.sbp.controller;

import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.vvm.commons.utils.Objects;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class SwipeDeleteUndoController
{

	@Inject
	VoicemailController voicemailController;

	@Inject
	UndoController undoController;

	/**
	 * Membership uses HashSet semantics, so it depends on Voicemail's equals and hashCode.
	 */
	final Set<Voicemail> pendingDeletes = new HashSet<Voicemail>();

	SwipeDeleteUndoController() {}

	public void delete(Voicemail message)
	{
		undoController.execute(new SwipeDeleteUndoController$SwipeDeleteAction(this, message));
	}

	public synchronized void undoDelete(Voicemail voicemail)
	{
		UndoController.UndoableAction currentAction = undoController.getCurrentAction();
		// If the current action is not a swipe delete, or there is none, nothing happens.
		if (currentAction instanceof SwipeDeleteUndoController$SwipeDeleteAction)
		{
			Voicemail pendingVoicemail = ((SwipeDeleteUndoController$SwipeDeleteAction) currentAction).voicemail;
			// Objects.equals compares the pending voicemail with the requested one. A mismatch is
			// logged as an error instead of undoing some other message's delete.
			if (Objects.equals(pendingVoicemail, voicemail))
			{
				undoController.undo();
			}
            else
			{
				Timber.e("Undo swipe voicemail, that is not undoable %s %s", pendingVoicemail, voicemail);
			}
		}
	}

	public boolean isPendingDelete(Voicemail voicemail)
	{
		return pendingDeletes.contains(voicemail);
	}

}
