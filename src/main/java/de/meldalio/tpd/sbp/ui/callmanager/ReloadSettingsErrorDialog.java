/*
 * Shows an OK dialog whose message is chosen from the server's rejection reason, and reloads the
 * call manager settings of the target fragment once the dialog goes away. Pressing OK dismisses
 * the dialog, and dismissal asks the target fragment's task manager to reload. When show is called
 * with required false, the builder is not given the target fragment, so dismissal finds no
 * fragment to reload through. The dialog is always tagged "ReloadSettingsErrorDialog".
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.TcsExceptionReason;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;
import de.meldalio.tpd.sbp.ui.dialog.StyledDialogFragment;

public final class ReloadSettingsErrorDialog extends StyledDialogFragment {

	public ReloadSettingsErrorDialog() {}

	/**
	 * A null reason throws NullPointerException at the switch, since Java cannot switch on a null
	 * enum. Own-number and non-E.164 targets both keep the initial own-number message, and any
	 * reason not listed gets the generic message.
	 */
	private static @StringRes int getMessageResId(TcsExceptionReason reason) {
		@StringRes int messageResId = R.string.callmanager_error_target_own_number;

		switch (reason) {
			case CALL_FORWARDING_TARGET_OWN_NUMBER:
			case CALL_FORWARDING_TARGET_NOT_E164:
			{
				break;
			}
			case CALL_FORWARDING_TARGET_INVALID:
			{
				messageResId = R.string.callmanager_error_target_invalid;
				break;
			}
			case CALL_FORWARDING_TARGET_INTERNATIONAL_NOT_SUPPORTED:
			{
				messageResId = R.string.callmanager_error_target_international;
				break;
			}
			case CALL_FORWARDING_CALL_BY_CALL_BLOCKED:
			{
				messageResId = R.string.callmanager_error_call_by_call;
				break;
			}
			case CALL_FORWARDING_TARGET_DTAG_VBN:
			{
				messageResId = R.string.callmanager_error_target_vbn;
				break;
			}
			case CALL_FORWARDING_TARGET_IN_OUT_BLACKLIST:
			{
				messageResId = R.string.callmanager_error_target_blacklist;
				break;
			}
			case DISPLAY_NUMBER_INSTANCE_SETTINGS_TAKES_PRECEDENCE: {
				messageResId = R.string.display_number_instance_precedence;
				break;
			}
			default: {
				messageResId = R.string.callmanager_error_other;
				break;
			}
		}

		return messageResId;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		super.onDismiss(dialog);

		// The cast assumes the target is an AbstractCallManagerFragment; with no target, or a
		// target without a task manager, nothing is reloaded.
		AbstractCallManagerFragment cmFragment =
				(AbstractCallManagerFragment)getTargetFragment();
		if (cmFragment != null) {
			CachedCallManagerTaskManager taskManager = cmFragment.getTaskManager();
			if (taskManager != null) {
				taskManager.reload();
			}
		}
	}

	public static void show(@NonNull FragmentActivity activity, TcsExceptionReason reason, AbstractCallManagerFragment
			targetFragment) {

		show(activity, reason, targetFragment, true);
	}

	public static void show(@NonNull FragmentActivity activity, TcsExceptionReason reason, AbstractCallManagerFragment
			targetFragment, boolean required) {
		SbpDialogBuilder builder = SbpDialogBuilder.create((Context) activity);
		builder.setMessage(getMessageResId(reason));
		builder.setPositiveButton(R.string.ok);
		if (required) {
			builder.setTargetFragment(targetFragment);
		}
		builder.setTag("ReloadSettingsErrorDialog");
		// targetFragment supplies the fragment manager even when required is false, so it must not
		// be null.
		builder.show(targetFragment.getFragmentManager(), new ReloadSettingsErrorDialog());
	}

}
