/*
 * Tracks which inbox rows show as selected and animates changes to that selection, starting
 * playback for selected voicemails. toggleSelection and dismissSelection first cancel any running
 * animation, then clear the selection through deselectAll; toggleSelection then selects the tapped
 * item through selectItem and plays both animations together. bindItem reapplies selection to
 * recycled views without animation. The selectedItems set, the inherited selectedVoicemail and
 * currentAnimator are shared state that all of these methods update.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.animation.Animator;
import android.animation.AnimatorSet;

import de.meldalio.tpd.sbp.model.MessageType;
import de.meldalio.tpd.sbp.model.Voicemail;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class PhoneSelectVoicemailController extends SelectVoicemailController {

	/**
	 * Holds the row views, not the voicemails, currently drawn as selected, so that deselectAll
	 * can reach and un-highlight them.
	 */
	private Set selectedItems = new HashSet();
	/**
	 * The animation started by the last toggle or dismiss, kept so that the next call can cancel
	 * it.
	 */
	private AnimatorSet currentAnimator;

	public PhoneSelectVoicemailController(MessagesPlayerController playerController) {
		super(playerController);
	}

	/**
	 * Returns null and changes nothing for fax messages. Otherwise it records the selection; the
	 * player is shown and playback starts only for types in selectableTypes.
	 */
	private Animator selectItem(Voicemail voicemail, InboxListItemView view, boolean animate) {
		if (voicemail.isType(MessageType.FAX)) {
			return null;
		}

		selectedVoicemail = voicemail;
		Animator animator = view.animateSelection(true, animate);
		selectedItems.add(view);
		if (selectableTypes.contains(voicemail.getType())) {
			playVoicemail(voicemail);
			view.getPlayerView().setPlayerShown(true);
		}
		return animator;
	}

	/**
	 * With animate false this returns null. With animate true it returns a set of every view's
	 * deselection animation, which may be empty. The selection state is cleared in both cases.
	 */
	private Animator deselectAll(boolean animate) {
		List animators = new LinkedList();
		for (Object o : selectedItems) {
			InboxListItemView currentSelectedItem = (InboxListItemView) o;
			animators.add(currentSelectedItem.animateSelection(false, animate));
			currentSelectedItem.hidePlayer();
			playVoicemail(null);
		}
		selectedItems.clear();
		selectedVoicemail = null;

		AnimatorSet result = null;
		if (animate) {
			result = new AnimatorSet();
			result.playTogether(animators);
		}
		return result;
	}

	private boolean hasSelectedItems() {
		return !selectedItems.isEmpty();
	}

	@Override
	void bindItem(InboxListItemView vv, Voicemail voicemail) {

		// Views are recycled, so each bind must set the player and highlight explicitly and
		// re-register a selected view for a later deselectAll.
		boolean isSelected = isSelected(voicemail);

		if (isSelected) {
			if (selectableTypes.contains(voicemail.getType())) {
				vv.getPlayerView().setPlayerShown(true);
			}
		} else {
			vv.hidePlayer();
		}

		vv.animateSelection(isSelected, false);
		if (isSelected) {
			selectedItems.add(vv);
		}
	}

	public void toggleSelection(InboxListItemView view, Voicemail voicemail, int id, Animator.AnimatorListener animatorListener) {
		if (currentAnimator != null) {
			// Listeners are removed before cancel, so the previous caller's callbacks do not fire
			// for an interrupted animation.
			currentAnimator.removeAllListeners();
			currentAnimator.cancel();
			currentAnimator = null;
		}
		AnimatorSet animatorSet = new AnimatorSet();

		// Tapping the already selected item, or any fax, only clears the selection.
		if (isSelected(voicemail) || voicemail.isType(MessageType.FAX)) {
			animatorSet.play(deselectAll(true));
		} else {
			// Arguments are evaluated left to right, so deselectAll resets playback and empties
			// selectedItems before selectItem adds the new view and starts its playback.
			animatorSet.playTogether(deselectAll(true), selectItem(voicemail, view, true));
		}

		animatorSet.addListener(animatorListener);
		animatorSet.start();

		currentAnimator = animatorSet;
	}

	public boolean dismissSelection() {
		// deselects all remaining selected items; returns whether there were any
		boolean hadSelectedItems = hasSelectedItems();

		if (hadSelectedItems) {
			if (currentAnimator != null) {
				currentAnimator.removeAllListeners();
				currentAnimator.cancel();
				currentAnimator = null;
			}

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(deselectAll(true));
			animatorSet.start();

			currentAnimator = animatorSet;
		}
		return hadSelectedItems;
	}
}
