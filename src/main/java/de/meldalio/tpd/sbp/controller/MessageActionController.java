/*
 * Carries out user actions on voicemails: opening or creating the sender's contact, replying by
 * call or by message through ReplyUtil, and changing the saved state of single messages or
 * batches. Batch saving reports the overall outcome in a toast and posts a MessageSavedUpdateEvent
 * on the Otto bus so listeners can refresh.
 */
package de.meldalio.tpd.sbp.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.common.base.Optional;
import com.squareup.otto.Bus;

import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.phonebook.ContactsController;
import de.meldalio.tpd.sbp.phonebook.model.Contact;
import de.meldalio.tpd.sbp.ui.inbox.MessageSavedUpdateEvent;
import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyUtil;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import java.util.List;

import javax.inject.Inject;

public final class MessageActionController
{

	@Inject
	VoicemailController voicemailController;

	@Inject
	PreferenceHelper preferenceHelper;

	@Inject
	Bus eventBus;

	@Inject
	ContactsController contactsController;

	@Inject
	ReplyUtil replyUtil;

	MessageActionController() {}

	void openContact(Activity activity, Voicemail voicemail)
	{
		Intent intent;
		// A voicemail without a sender opens nothing and starts no activity.
		if (voicemail.hasSender())
		{
			Optional<Contact> contact = contactsController.findContactForVoicemail(voicemail);
			if (contact.isPresent())
			{
				// A known contact is viewed directly by its id.
				intent = new Intent(Intent.ACTION_VIEW, contact.get().getId());
			}
			else
			{
				// Otherwise the sender's number goes into a tel: URI so the contacts app can show
				// a matching entry or offer to create one.
				intent = new Intent("com.android.contacts.action.SHOW_OR_CREATE_CONTACT");
				intent.setData(Uri.parse("tel:" + voicemail.getSender()));
			}
			activity.startActivity(intent);
		}
	}

	public void reply(FragmentActivity activity, Voicemail voicemail)
	{
		replyUtil.replyByCall(activity, activity.getSupportFragmentManager(), voicemail);
	}

	void notifySaved(FragmentActivity activity, List<Voicemail> batch, boolean saved)
	{
		boolean success = true;
		for (Voicemail vmsg : batch)
		{
			// The compound &= always evaluates the call, so every voicemail is processed even
			// after a failure. For results true, false, true all three are handled and success
			// ends up false.
			success &= voicemailController.saveAndExport(vmsg);
		}

		// The saved flag and the batch size only shape the toast text, and success selects its
		// wording.
		ToastHelper.showToast(activity, ToastHelper.getQuantityHtml(activity, success, saved, batch.size()));

		// Posted whether or not every save succeeded.
		eventBus.post(new MessageSavedUpdateEvent());
	}

	public void setSaved(Voicemail voicemail, boolean saved)
	{
		// The saved flag is passed on as the read state of the voicemail's URI.
		voicemailController.setRead(voicemail.getUri(), saved);
	}

	public void setSavedForAll(List<Voicemail> batch, boolean saved)
	{
		for (Voicemail voicemail : batch)
		{
			setSaved(voicemail, saved);
		}
	}

	public void forward(FragmentActivity activity, Voicemail voicemail)
	{
		replyUtil.replyByMessage(activity, activity.getSupportFragmentManager(), voicemail);
	}

}
