/*
 * Shows an update-required dialog. Its positive button opens the app store, and any other button
 * cancels the dialog. LoginActivityHelper.handleError shows it when an UnsupportedVersionException
 * arrives.
 */
package de.meldalio.tpd.sbp.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;
import de.meldalio.tpd.sbp.ui.dialog.StyledDialogFragment;
import de.meldalio.tpd.sbp.util.NavigationUtils;

public class InsufficientVersionDialog extends StyledDialogFragment {
	private FragmentActivity hostActivity;

	public InsufficientVersionDialog() {
		super();
	}

	public static void show(FragmentActivity context) {
		new SbpDialogBuilder(context)
				.setTitle(R.string.UpdateRequired)
				.setMessage(R.string.UpdateRequiredMessage)
				.setPositiveButton(R.string.update)
				.setNegativeButton(R.string.discard)
				.show(context, new InsufficientVersionDialog());
	}

	@Override
	public void onPositiveClick(DialogInterface dialog) {
		// getActivity() is used here instead of hostActivity.
		NavigationUtils.openAppStore(getActivity());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws a ClassCastException if the dialog is attached to an activity that is
		// not a FragmentActivity.
		hostActivity = (FragmentActivity) activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		super.onClick(dialog, which);
		// The superclass handles the click first. Then any button other than the positive one,
		// such as the negative one, cancels the dialog.
		if (DialogInterface.BUTTON_POSITIVE != which) {
			dialog.cancel();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// buttonsBuilder comes from StyledDialogFragment and is not ready before super.onCreate.
		buttonsBuilder.applyDefaultSecondaryColor();
	}

}
