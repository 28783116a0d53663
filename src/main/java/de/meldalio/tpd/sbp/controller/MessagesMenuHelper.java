/*
 * Decides which voicemail menu actions are enabled and runs the chosen action.
 * getBatchActionStates builds a map from action id to enabled flag for a batch, and adds contact,
 * ringtone and transfer states when the batch holds one message. The perform methods route an
 * action id through two switches: single-message list actions are wrapped into a one-item batch,
 * and batch actions that only make sense for one message are routed back to the single switch.
 * None of the cases reached that way calls back into the batch switch.
 */
package de.meldalio.tpd.sbp.controller;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.google.common.base.Optional;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.controller.share.ShareMessageController;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.model.VoicemailsBatch;
import de.meldalio.tpd.sbp.phonebook.ContactsController;
import de.meldalio.tpd.sbp.phonebook.model.Contact;
import de.meldalio.tpd.sbp.util.DeviceUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class MessagesMenuHelper
{

	@Inject
	ContactsController contactsController;

	@Inject
	VoicemailController voicemailController;

	@Inject
	MessageActionController messageActionController;

	@Inject
	ShareMessageController shareMessageController;

	@Inject
	UndoController undoController;

	MessagesMenuHelper() {}

	private void populateActionStates(SparseBooleanArray actionStates,
	                                  Voicemail item)
	{
		// The contact is looked up once and reused for both the open and the add state.
		Optional<Contact> contact = contactsController.findContactForVoicemail(item);

		actionStates.put(R.id.vvm_action_ringtone, item.isVoicemailType());

		// Contact actions are only added on phones; elsewhere their keys stay absent, and
		// SparseBooleanArray.get then returns false.
		if (DeviceUtils.isPhone())
		{
			// With a sender, exactly one of open or add is enabled, depending on whether a contact
			// matches; without a sender both are disabled.
			actionStates.put(R.id.vvm_action_contact_open, item.hasSender() && contact.isPresent());
			actionStates.put(R.id.vvm_action_contact_add, item.hasSender() && !contact.isPresent());
		}

		// TextUtils.isEmpty treats null as empty, so a missing sender disables transfer too.
		actionStates.put(R.id.vvm_action_transfer_to_message, !TextUtils.isEmpty(item.getSender()));
	}

	private boolean dispatchSingleAction(
		FragmentActivity activity, int itemId, Voicemail item)
	{
		boolean actionHandled;
		switch (itemId)
		{
			// These batch-capable actions are wrapped into a one-item batch and handled by
			// dispatchBatchAction.
			case R.id.vvm_action_delete:
			case R.id.vvm_action_mark_unread:
			case R.id.vvm_action_save:
			case R.id.vvm_action_unsave_all:
            {
				// The batch result is not propagated; the action counts as handled.
				dispatchBatchAction(activity, itemId, new VoicemailsBatch(item));
				actionHandled = true;
				break;
			}
			case R.id.vvm_action_share:
            {
				shareMessageController.shareVoicemail(activity, item);
				actionHandled = true;
				break;
			}
			case R.id.vvm_action_ringtone:
            {
				shareMessageController.shareVoicemailWithProvider(activity, item);
				actionHandled = true;
				break;
			}
			case R.id.vvm_action_transfer_to_message:
            {
				messageActionController.forward(activity, item);
				actionHandled = true;
				break;
			}
			case R.id.vvm_action_contact_add:
			case R.id.vvm_action_contact_open:
			// Call, add and open all go to openContact, which chooses between viewing an existing
			// contact and showing or creating one.
			case R.id.vvm_action_call:
            {
				messageActionController.openContact(activity, item);
				actionHandled = true;
				break;
			}
			default:
            {
				actionHandled = false;
				// Unknown ids are logged and return false, so the caller can treat the menu item
				// as unhandled.
				Timber.w("Unknown actionId: " + itemId);
			}
		}
		return actionHandled;
	}

	private boolean dispatchBatchAction(FragmentActivity activity, int itemId,
	                                    VoicemailsBatch batch)
	{
		boolean actionHandled;
		switch (itemId)
		{
			case R.id.vvm_action_delete:
            {
				// Deletion goes through UndoController, not directly to storage.
				undoController.delete(batch);
				actionHandled = true;
				break;
			}
			case R.id.vvm_action_share:
			case R.id.vvm_action_contact_open:
			case R.id.vvm_action_contact_add:
			case R.id.vvm_action_ringtone:
            {
				// These actions are only run for a single message; a larger batch is logged and
				// reported as unhandled.
				if (batch.isSingle())
				{
					// The single switch handles share, ringtone and contact actions without
					// calling back into this method, so the two switches cannot recurse endlessly.
					actionHandled = dispatchSingleAction(activity, itemId, batch.getSingleVoicemail());
				}
                else
				{
					Timber.w("Unknown action caller ID: " + itemId);
					actionHandled = false;
				}
				break;
			}
			case R.id.vvm_action_mark_unread:
            {
				// Mark-unread passes false to setSavedForAll for every message in the batch.
				messageActionController.setSavedForAll(batch.getVoicemails(), false);
				actionHandled = true;
				break;
			}
			case R.id.vvm_action_save:
            {
				// Both save cases go through notifySaved, differing only in the flag passed on.
				messageActionController.notifySaved(activity, batch.getVoicemails(), false);
				actionHandled = true;
				break;
			}
			case R.id.vvm_action_unsave_all:
            {
				messageActionController.notifySaved(activity, batch.getVoicemails(), true);
				actionHandled = true;
				break;
			}
			default:
            {
				actionHandled = false;
				Timber.w("Unknown action caller ID: " + itemId);
			}
		}
		return actionHandled;
	}

	public SparseBooleanArray getActionStates(Voicemail message)
	{
		return getBatchActionStates(new VoicemailsBatch(message));
	}

	public SparseBooleanArray getBatchActionStates(VoicemailsBatch batch)
	{
		SparseBooleanArray actionStates = new SparseBooleanArray();

		// Mark-unread is always disabled here.
		actionStates.put(R.id.vvm_action_mark_unread, false);
		// Delete is enabled for any non-empty batch.
		actionStates.put(R.id.vvm_action_delete, !batch.isEmpty());

		boolean hasNotSaved = false;
		// The save action is enabled when at least one message is not saved. For a batch of three
		// with one unsaved message it is true.
		for (Voicemail message : batch) hasNotSaved |= message.isNotSaved();

		actionStates.put(R.id.vvm_action_save, hasNotSaved);

		boolean hasSaved = false;
		// Unsave-all is enabled when any message reports isDeletable against the voicemail
		// controller.
		for (Voicemail message : batch) hasSaved |= message.isDeletable(voicemailController);
		actionStates.put(R.id.vvm_action_unsave_all, hasSaved);

		// Per-message states are only added for a single message; for larger batches those keys
		// stay absent and read as false.
		if (batch.isSingle())
		{
			populateActionStates(actionStates, batch.getSingleVoicemail());
		}

		return actionStates;
	}

	public boolean performAction(
		final FragmentActivity activity, int actionId, Voicemail voicemail)
	{
		return dispatchSingleAction(activity, actionId, voicemail);
	}

	public boolean performBatchAction(
		final FragmentActivity activity, int actionId, VoicemailsBatch batch)
	{
		return dispatchBatchAction(activity, actionId, batch);
	}

}
