/*
 * Asks the user to confirm logout. On confirmation it starts the authentication flow through the
 * injected AuthFlowController. The controller is injected from the app component when the fragment
 * attaches, so it is set before any button can be pressed.
 */
package de.meldalio.tpd.sbp.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;
import de.meldalio.tpd.sbp.ui.dialog.StyledDialogFragment;

public class LogoutConfirmDialog extends StyledDialogFragment {

	AuthFlowController authFlowController;

	public LogoutConfirmDialog() {
		super();
	}

	public static void show(FragmentActivity activity) {
		new SbpDialogBuilder(activity)
				.setTitle(R.string.UITextTitleLogout)
				.setMessage(R.string.LogoutConfirmMessage)
				.setPositiveButton(R.string.OK)
				.setNegativeButton(R.string.discard)
				.show(activity, new LogoutConfirmDialog());
	}

	@Override
	public void onPositiveClick(DialogInterface dialog) {
		// The two calls run in this order: first the subclass-defined authentication start, then
		// the flow activity with REFRESH_TYPE_NONE.
		authFlowController.startAuthentication(getActivity());
		authFlowController.startWithoutRefresh(getActivity());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Injection happens here rather than in the constructor, because the component is reached
		// through the host activity.
		SbpInjector.from(activity).appComponent().inject(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
