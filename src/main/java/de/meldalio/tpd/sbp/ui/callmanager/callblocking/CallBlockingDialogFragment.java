/*
 * Lets the user edit an inbound-call blocking policy through checkbox fields and hands the edited
 * policy back to the target fragment on apply. show stores the policy in the arguments and
 * onCreate reads it back. onViewCreated binds the views and copies the policy onto the checkboxes.
 * The positive button rebuilds a policy from the checkboxes and passes it to the target's
 * onPolicyUpdated. Across recreation the checkbox state is saved as a policy and reapplied in
 * onViewStateRestored.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callblocking;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import de.meldalio.pde.codelibrary.ui.components.buttons.PDEButton;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.settings.blocking.BlackAndWhitelistMode;
import de.meldalio.tpd.sbp.tcs.settings.blocking.InboundCallsPolicy;
import de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField;
import de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField$OnCheckboxCheckedListener;
import de.meldalio.tpd.sbp.ui.dialog.BaseCustomViewDialogFragment;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;

import timber.log.Timber;

public class CallBlockingDialogFragment extends BaseCustomViewDialogFragment implements DialBlockingField$OnCheckboxCheckedListener {

	LinearLayout individualLayout;

	DialBlockingField callBlockingAll;

	DialBlockingField callBlockingForwarded;

	DialBlockingField callBlockingAnonymous;

	DialBlockingField callBlockingBlacklistVirtual;

	DialBlockingField callBlockingBlacklistStandard;

	DialBlockingField callBlockingWhitelist;

	private PDEButton confirmButton;

	private InboundCallsPolicy policy;


	public CallBlockingDialogFragment() {
	}

	/**
	 * applyChanges casts the target to CallBlockingUpdatedListener, so the fragment passed here
	 * must implement it; the request code is 0.
	 */
	public static void show(@NonNull final FragmentActivity activity, InboundCallsPolicy policy, CallBlockingFragment targetFragment) {
		SbpDialogBuilder builder = SbpDialogBuilder.create((Context) activity);
		builder.setPositiveButton(R.string.callmanager_blocking_apply);
		builder.setTitle(R.string.call_blocking_dialog_title);
		builder.getArguments().putParcelable("argument_settings", policy);
		builder.setTargetFragmentWithCode(targetFragment, 0);
		builder.setTag("CallBlockingDialogFragment");
		builder.show(targetFragment.getFragmentManager(), new CallBlockingDialogFragment());
	}

	/**
	 * With a null policy the fields are left as they are.
	 */
	private void applyPolicy(@Nullable InboundCallsPolicy policy) {
		if (policy != null) {
			callBlockingAnonymous.setChecked(policy.isAlwaysBlockAnonymous());
			callBlockingForwarded.setChecked(policy.isAlwaysBlockDiverted());

			boolean allIsChecked = false;
			boolean blacklistIsChecked = false;
			boolean whitelistIsChecked = false;

			// Each mode maps onto the three list checkboxes. For example,
			// BLACKLIST_EXCEPT_WHITELIST checks both the blacklist and the whitelist and leaves
			// "all" unchecked.
			switch (policy.getBlackAndWhitelistMode()) {
				case BLOCK_ALL: {
					allIsChecked = true;
					break;
				}
				case BLACKLIST_EXCEPT_WHITELIST: {
					blacklistIsChecked = true;
					whitelistIsChecked = true;
					break;
				}
				case BLACKLIST: {
					blacklistIsChecked = true;
					break;
				}
				case WHITELIST: {
					whitelistIsChecked = true;
					break;
				}
				case BLOCK_NONE: {
					break;
				}
			}

			callBlockingAll.setChecked(allIsChecked);
			callBlockingBlacklistStandard.setChecked(blacklistIsChecked);
			callBlockingWhitelist.setChecked(whitelistIsChecked);
			callBlockingBlacklistVirtual.setChecked(policy.isVirtualBlacklistEnabled());

			// Show only the fields the policy does not hide
			setViewsVisible(!policy.isBlacklistEmpty(), callBlockingBlacklistStandard);
			setViewsVisible(!policy.isVirtualBlacklistEmpty(), callBlockingBlacklistVirtual);
			setViewsVisible(!policy.isWhitelistEmpty(), callBlockingWhitelist);

			// The individual section is shown when either list has entries; an empty or filled
			// virtual blacklist does not count toward it.
			setViewsVisible(!policy.isBlacklistEmpty() || !policy.isWhitelistEmpty(), individualLayout);
		}
	}

	private static void setViewsVisible(boolean isVisible, View... views) {
		for (View view : views) {
			view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	private void registerCheckboxListeners(DialBlockingField... fields) {
		for (DialBlockingField field : fields) {
			field.setOnCheckboxCheckedListener(this);
		}
	}

	/**
	 * Rebuilds the policy from the checkboxes as the inverse of applyPolicy. "All" wins over both
	 * lists, so all plus whitelist gives BLOCK_ALL. Blacklist plus whitelist gives
	 * BLACKLIST_EXCEPT_WHITELIST, whitelist alone gives WHITELIST and nothing checked gives
	 * BLOCK_NONE. Hidden fields still count with their checked state. Other settings carry over
	 * from the original policy through toBuilder, and the result is null when no policy came in.
	 */
	private InboundCallsPolicy getDismissListener() {
		InboundCallsPolicy result;

		if (policy == null) {
			result = null;
		} else {
			BlackAndWhitelistMode blackAndWhitelistMode;
			if (callBlockingAll.isChecked()) {
				blackAndWhitelistMode = BlackAndWhitelistMode.BLOCK_ALL;
			} else if (callBlockingBlacklistStandard.isChecked()) {
				blackAndWhitelistMode = callBlockingWhitelist.isChecked() ? BlackAndWhitelistMode.BLACKLIST_EXCEPT_WHITELIST : BlackAndWhitelistMode.BLACKLIST;
			} else {
				blackAndWhitelistMode = callBlockingWhitelist.isChecked() ? BlackAndWhitelistMode.WHITELIST : BlackAndWhitelistMode.BLOCK_NONE;
			}

			result = policy.toBuilder().setBlackAndWhitelistMode(blackAndWhitelistMode).setAlwaysBlockDiverted(callBlockingForwarded.isChecked())
					.setAlwaysBlockAnonymous(callBlockingAnonymous.isChecked()).setVirtualBlacklistEnabled(callBlockingBlacklistVirtual.isChecked()).build();
		}
		return result;
	}

	public void applyChanges() {
		// Passes null to the listener when the dialog received no policy.
		CallBlockingUpdatedListener dismissListener = (CallBlockingUpdatedListener) getTargetFragment();
		dismissListener.onPolicyUpdated(getDismissListener());
		dismiss();
	}

	@Override
	public void onPositiveClick(final DialogInterface dialog) {
		applyChanges();
	}

	@Override
	public void onCheckboxChecked(int id, boolean isChecked) {
		Timber.d("Checkbox checked in DialBlockingField with id " + id + " to state " + isChecked);
		// Mutual exclusive checkboxes
		switch (id) {
			case R.id.call_blocking_whitelist:
			case R.id.call_blocking_blacklist_standard: {
				if (isChecked) {
					callBlockingAll.setChecked(false);
				}
				break;
			}
			case R.id.call_blocking_all: {
				if (isChecked) {
					callBlockingWhitelist.setChecked(false);
					callBlockingBlacklistStandard.setChecked(false);
				}
				break;
			}
			default: {
				break;
			}
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without this argument the policy stays null and the dialog reports null on apply.
		if (getArguments() != null && getArguments().containsKey("argument_settings")) {
			policy = getArguments().getParcelable("argument_settings");
		}

		setLayoutId(R.layout.dialogfragment_callblocking);
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saves the current checkbox edits rather than the argument policy, so they survive
		// recreation.
		InboundCallsPolicy currentSettings = getDismissListener();
		outState.putParcelable("key_new_settings", currentSettings);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.inject(this, view);

		applyMaxWidth();

		view.findViewById(R.id.dialog_button_area).setBackgroundResource(R.color.DTGrey208);

		confirmButton = getPrimaryButton();

		// The policy is applied before the listeners are registered, so setting the initial states
		// cannot reach onCheckboxChecked.
		applyPolicy(policy);

		registerCheckboxListeners(callBlockingAll, callBlockingForwarded, callBlockingAnonymous, callBlockingBlacklistVirtual, callBlockingBlacklistStandard,
				callBlockingWhitelist);
	}

	@Override
	public void onViewStateRestored(final Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.containsKey("key_new_settings")) {
			InboundCallsPolicy oldPolicy = savedInstanceState.getParcelable("key_new_settings");
			// Runs after onViewCreated, so the saved edits replace the states copied from the
			// argument policy.
			applyPolicy(oldPolicy);
		}
	}

	public interface CallBlockingUpdatedListener {
		void onPolicyUpdated(InboundCallsPolicy inboundCallsPolicy);
	}
}
