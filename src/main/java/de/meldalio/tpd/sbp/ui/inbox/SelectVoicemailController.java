/*
 * Base class for inbox selection. It holds at most one selected voicemail, matches items by
 * voicemail id, routes playback to the MessagesPlayerController, and saves and restores the
 * selection through Icepick. Subclasses decide in bindItem how a row shows the selection.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.os.Bundle;
import android.support.annotation.Nullable;

import de.meldalio.tpd.sbp.model.MessageType;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.vvm.commons.utils.Objects;

import icepick.Icepick;

import java.util.EnumSet;
import java.util.Set;

/**
 * You shouldn't change anything about the name of the state variables, because it could mean the loss of the state
 * if something is changed here.
 */

public abstract class SelectVoicemailController {

	/**
	 * Types that show the player when selected. Of these, only VOICEMAIL starts playback in
	 * playVoicemail; ECC resets the player.
	 */
	static final Set selectableTypes = EnumSet.of(MessageType.VOICEMAIL, MessageType.ECC);
	private final MessagesPlayerController playerController;
	/**
	 * Package-private so that subclasses and the generated state class can assign it directly.
	 */
	Voicemail selectedVoicemail = null;

	public SelectVoicemailController(MessagesPlayerController playerController) {
		this.playerController = playerController;
	}

	void restoreState(Bundle savedState) {
		Icepick.restoreInstanceState(this, savedState);
	}

	abstract void bindItem(InboxListItemView vv, Voicemail voicemail);

	@Nullable
	public Voicemail getSelectedVoicemail() {
		return selectedVoicemail;
	}

	void saveState(Bundle outstate) {
		Icepick.saveInstanceState(this, outstate);
	}

	boolean isSelected(Voicemail voicemail) {
		// Matching by id lets a restored Parcelable copy still match the list's own object.
		return selectedVoicemail != null &&
				selectedVoicemail.getVoicemailId() == voicemail.getVoicemailId();
	}

	public final void playSelected() {
		playVoicemail(getSelectedVoicemail());
	}

	void playVoicemail(@Nullable Voicemail voicemail) {
		// Null, or any type other than VOICEMAIL, resets the player. Selecting the voicemail that
		// is already playing leaves playback running instead of restarting it.
		if (voicemail != null && voicemail.isType(MessageType.VOICEMAIL)) {
			if (playerController.isPlaying() && Objects.equals(voicemail, playerController.getVoicemail())) { // do nothing
			} else {
				playerController.play(voicemail);
			}
		} else {
			playerController.reset();
		}
	}
}
