/*
 * Dialog menu of actions for one voicemail. show() stores the voicemail and the layout in the
 * builder's arguments and displays a new instance. onAttach injects MessagesMenuHelper before
 * onCreate reads the voicemail back, builds the enabled entries and registers itself as listener.
 * A chosen entry is handed back to the helper with its action id.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseBooleanArray;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.controller.MessagesMenuHelper;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;
import de.meldalio.tpd.sbp.ui.menu.ContextMenuFragment;
import de.meldalio.tpd.sbp.ui.menu.ContextMenuItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class VoicemailContextMenu extends ContextMenuFragment
		implements ContextMenuFragment.OnContextMenuItemSelectedListener {

	/**
	 * Injected in onAttach, which must happen before onCreate calls buildMenuItems.
	 */
	@Inject MessagesMenuHelper menuHelper;

	private Voicemail voicemail;

	/**
	 * Adds entries in a fixed order: delete, ringtone, transfer, mark unread, save, unsave, open
	 * contact, add contact. An entry is added only when its id maps to true; an id missing from
	 * the array reads as false. If no action is enabled, the list is empty.
	 */
	private ArrayList<ContextMenuItem> buildMenuItems(Voicemail voicemail) {

		SparseBooleanArray actionState = menuHelper.getActionStates(voicemail);
		ArrayList<ContextMenuItem> menuItems = new ArrayList<>();

		if (actionState.get(R.id.vvm_action_delete)) {
			menuItems.add(new ContextMenuItem(
					R.id.vvm_action_delete,
					R.string.context_menu_delete,
					R.drawable.ic_menu_delete,
					voicemail));
		}

		if (actionState.get(R.id.vvm_action_ringtone)) {
			menuItems.add(new ContextMenuItem(
					R.id.vvm_action_ringtone,
					R.string.context_menu_ringtone,
					R.drawable.ic_menu_ringtone,
					voicemail));
		}

		if (actionState.get(R.id.vvm_action_transfer_to_message)) {
			menuItems.add(new ContextMenuItem(
					R.id.vvm_action_transfer_to_message,
					R.string.context_menu_transfer_to_message,
					R.drawable.ic_menu_forward,
					voicemail));
		}

		if (actionState.get(R.id.vvm_action_mark_unread)) {
			menuItems.add(new ContextMenuItem(
					R.id.vvm_action_mark_unread,
					R.string.context_menu_mark_unread,
					R.drawable.ic_menu_mark_unread,
					voicemail));
		}

		if (actionState.get(R.id.vvm_action_save)) {
			menuItems.add(new ContextMenuItem(
					R.id.vvm_action_save,
					R.string.context_menu_save,
					R.drawable.ic_menu_save,
					voicemail));
		}

		// Unsave reuses the save icon with its own label.
		if (actionState.get(R.id.vvm_action_unsave_all)) {
			menuItems.add(new ContextMenuItem(
					R.id.vvm_action_unsave_all,
					R.string.context_menu_unsave,
					R.drawable.ic_menu_save,
					voicemail));
		}

		if (actionState.get(R.id.vvm_action_contact_open)) {
			menuItems.add(new ContextMenuItem(
					R.id.vvm_action_contact_open,
					R.string.context_menu_contact_open,
					R.drawable.ic_menu_contact,
					voicemail));
		}

		if (actionState.get(R.id.vvm_action_contact_add)) {
			menuItems.add(new ContextMenuItem(
					R.id.vvm_action_contact_add,
					R.string.context_menu_contact_add,
					R.drawable.ic_menu_contact,
					voicemail));
		}
		return menuItems;
	}

	public static void show(FragmentActivity context, Voicemail voicemail) {
		SbpDialogBuilder builder = SbpDialogBuilder.create((Context) context);
		putLayoutId(builder.getArguments(), R.layout.context_menu);
		// This key must match the one that onCreate reads.
		builder.getArguments().putParcelable("voicemail", voicemail);
		// The tag identifies this dialog instance to the fragment manager.
		builder.setTag("VoicemailContextMenu");
		builder.show(context, new VoicemailContextMenu());
	}

	/**
	 * Runs the action against the hosting activity.
	 */
	public void performAction(int menuItem, Voicemail voicemail) {
		final FragmentActivity activity = getActivity();
		menuHelper.performAction(activity, menuItem, voicemail);
	}

	@Override public void onContextMenuItemSelected(ContextMenuItem contextMenuItem) {
		// Uses the voicemail from the arguments rather than the one stored in the item.
		performAction(contextMenuItem.getId(), voicemail);
	}

	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fragments attach before onCreate, so menuHelper is ready for buildMenuItems.
		SbpInjector.from(activity).appComponent().inject(this);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		// Arguments survive fragment recreation, so the voicemail is also available after a
		// restore.
		voicemail = args.getParcelable("voicemail");
		// menuItems and listener are fields inherited from ContextMenuFragment.
		menuItems = buildMenuItems(voicemail);
		listener = this;
	}
}
