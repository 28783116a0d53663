package de.meldalio.tpd.sbp.ui.inbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseBooleanArray;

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

	@Inject MessagesMenuHelper menuHelper;

	private Voicemail voicemail;

	/**
	 * Each entry appears only if its action state is set; list order here is the order shown in
	 * the menu.
	 */
	private ArrayList<ContextMenuItem> buildMenuItems(Voicemail voicemail) {

		SparseBooleanArray actionState = menuHelper.getActionStates(voicemail);
		ArrayList<ContextMenuItem> menuItems = new ArrayList<>();

		if (actionState.get(2131755011)) {
			menuItems.add(new ContextMenuItem(
					2131755011,
					2131231060,
					2130837631,
					voicemail));
		}

		if (actionState.get(2131755018)) {
			menuItems.add(new ContextMenuItem(
					2131755018,
					2131231063,
					2130837632,
					voicemail));
		}

		if (actionState.get(2131755020)) {
			menuItems.add(new ContextMenuItem(
					2131755020,
					2131231064,
					2130837630,
					voicemail));
		}

		if (actionState.get(2131755017)) {
			menuItems.add(new ContextMenuItem(
					2131755017,
					2131231062,
					2130837647,
					voicemail));
		}

		if (actionState.get(2131755012)) {
			menuItems.add(new ContextMenuItem(
					2131755012,
					2131231061,
					2130837658,
					voicemail));
		}

		// Shares its icon with the previous entry.
		if (actionState.get(2131755021)) {
			menuItems.add(new ContextMenuItem(
					2131755021,
					2131231065,
					2130837658,
					voicemail));
		}

		if (actionState.get(2131755016)) {
			menuItems.add(new ContextMenuItem(
					2131755016,
					2131231056,
					2130837628,
					voicemail));
		}

		// Shares its icon with the previous entry.
		if (actionState.get(2131755019)) {
			menuItems.add(new ContextMenuItem(
					2131755019,
					2131231057,
					2130837628,
					voicemail));
		}
		return menuItems;
	}

	public static void show(FragmentActivity context, Voicemail voicemail) {
		SbpDialogBuilder builder = SbpDialogBuilder.create((Context) context);
		// The layout id and voicemail travel in the arguments so the fragment can rebuild itself
		// after recreation.
		putLayoutId(builder.getArguments(), 2130968619);
		builder.getArguments().putParcelable("voicemail", voicemail);
		// The tag identifies this dialog in the fragment manager.
		builder.setTag("VoicemailContextMenu");
		builder.show(context, new VoicemailContextMenu());
	}

	public void performAction(int menuItem, Voicemail voicemail) {
		final FragmentActivity activity = getActivity();
		menuHelper.performAction(activity, menuItem, voicemail);
	}

	@Override public void onContextMenuItemSelected(ContextMenuItem contextMenuItem) {
		performAction(contextMenuItem.getId(), voicemail);
	}

	/**
	 * Injection happens on attach, before onCreate uses menuHelper to build the items.
	 */
	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		SbpInjector.from(activity).appComponent().inject(this);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		// Reads the voicemail stored by show under the same key; a fragment not created through
		// show has no such argument.
		voicemail = args.getParcelable("voicemail");
		menuItems = buildMenuItems(voicemail);
		// The fragment handles its own item clicks.
		listener = this;
	}
}
