/*
 * Shows the inbound call blocking policy for a line as a set of rule rows and lets the user open
 * an editor for it. Loaded data arrives in onLoaded, is stored by setPolicy and rendered by
 * bindPolicy. bindPolicy shows one row per active rule and then switches the header between a
 * "none" and an "active" state, depending on whether any row ended up visible. Edit clicks pass
 * the stored policy to CallBlockingDialogFragment with this fragment as listener. An updated
 * policy comes back through onPolicyUpdated and is handed to the task manager as its argument.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callblocking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.settings.blocking.InboundCallsPolicy;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment;
import de.meldalio.tpd.sbp.ui.callmanager.CallManagerSettingsType;
import de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField;

public class CallBlockingFragment extends AbstractCallManagerFragment implements CallBlockingDialogFragment.CallBlockingUpdatedListener
{
	ImageView callBlockingIcon;

	TextView callBlockingTitle;

	View editButtonArea;

	View rulesList;

	DialBlockingField callBlockingAll;

	DialBlockingField callBlockingForwarded;

	DialBlockingField callBlockingAnonymous;

	DialBlockingField callBlockingBlacklistVirtual;

	DialBlockingField callBlockingBlacklistStandard;

	DialBlockingField callBlockingWhitelist;

	FloatingActionButton editButton;

	/**
	 * Holds the last value passed to setPolicy and stays null until the first load, so an early
	 * edit click hands null to the dialog.
	 */
	private InboundCallsPolicy policy;

	public CallBlockingFragment()
	{
		// Registers the screen as CALL_BLOCKING and gives the parent the layout that the view
		// injector binds against.
		super(CallManagerSettingsType.CALL_BLOCKING, R.layout.fragment_callmanager_callblocking);
	}

	/**
	 * GONE rather than INVISIBLE, so hidden rule rows take no space in the list.
	 */
	private static void setViewsVisible(boolean visible, View... views)
	{
		for (View v : views)
		{
			v.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	private void hideViews(View... views)
	{
		setViewsVisible(false, views);
	}

	/**
	 * A null policy changes nothing, and every view keeps whatever state it had before.
	 */
	private void bindPolicy(InboundCallsPolicy policy)
	{
		if (policy != null)
		{
			// INDIVIDUAL RULES
			hideAllRules();
			// All rule rows are hidden just before this, so rows from an earlier policy do not
			// stay visible. The anonymous and diverted rows then follow their own flags,
			// independent of the main mode.
			setViewsVisible(policy.isAlwaysBlockAnonymous(), callBlockingAnonymous);
			setViewsVisible(policy.isAlwaysBlockDiverted(), callBlockingForwarded);

			// MAIN POLICY
			boolean blockAll = false, whitelist = false, blacklist = false;
			// Maps the mode to rows; for example, BLACKLIST_EXCEPT_WHITELIST shows both the
			// standard blacklist and the whitelist rows, and any mode not listed leaves all three
			// rows hidden.
			switch (policy.getBlackAndWhitelistMode())
			{
				case BLACKLIST_EXCEPT_WHITELIST:
					whitelist = blacklist = true;
					break;
				case BLACKLIST:
					blacklist = true;
					break;
				case WHITELIST:
					whitelist = true;
					break;
				case BLOCK_ALL:
					blockAll = true;
					break;
			}
			setViewsVisible(blockAll, callBlockingAll);
			setViewsVisible(blacklist, callBlockingBlacklistStandard);
			setViewsVisible(whitelist, callBlockingWhitelist);

			// BLACKLISTS
			setViewsVisible(policy.isVirtualBlacklistEnabled(), callBlockingBlacklistVirtual);

			// CALL BLOCKING
			boolean unsubcribe = unsubscribe();
			// unsubscribe reads back the visibilities set above, so it must run after every
			// setViewsVisible call. If no row is visible, the screen shows the "none" header and
			// the edit area, and hides the list and the floating button.
			if (!unsubcribe)
			{
				editButtonArea.setVisibility(View.VISIBLE);
				callBlockingIcon.setImageResource(R.drawable.call_blocking_none);
				callBlockingTitle.setText(R.string.call_blocking_title_none);
				rulesList.setVisibility(View.GONE);
				editButton.setVisibility(View.GONE);
			}
			else
			{
				editButtonArea.setVisibility(View.GONE);
				callBlockingIcon.setImageResource(R.drawable.callmanager_blocking_active);
				callBlockingTitle.setText(R.string.call_blocking_title_active);
				rulesList.setVisibility(View.VISIBLE);
				editButton.setVisibility(View.VISIBLE);
			}

		}
	}

	// true if at least one blocking rule is shown
	private boolean unsubscribe()
	{
		// For example, a policy with only the virtual blacklist enabled makes this true, because
		// that row alone is VISIBLE.
		return callBlockingBlacklistVirtual.getVisibility() == View.VISIBLE || callBlockingWhitelist.getVisibility() == View.VISIBLE || callBlockingForwarded.getVisibility() == View.VISIBLE || callBlockingBlacklistStandard.getVisibility() == View.VISIBLE || callBlockingAll.getVisibility() == View.VISIBLE || callBlockingAnonymous.getVisibility() == View.VISIBLE;
	}

	private void hideAllRules()
	{
		hideViews(callBlockingAll, callBlockingForwarded, callBlockingAnonymous, callBlockingBlacklistVirtual, callBlockingBlacklistStandard, callBlockingWhitelist);
	}

	@Override
	public void onPolicyUpdated(InboundCallsPolicy policy)
	{
		// Neither the policy field nor the views change here; they change only when setPolicy runs
		// again.
		getTaskManager().setArgument(policy);
	}

	@Override
	public void onLoaded(Object data)
	{
		// The cast relies on the task's download returning an InboundCallsPolicy, as
		// CallBlockingTask.download does.
		final InboundCallsPolicy policyResult = (InboundCallsPolicy) data;
		setPolicy(policyResult);
	}

	public void setPolicy(InboundCallsPolicy policy)
	{
		this.policy = policy;
		bindPolicy(this.policy);
	}

	public void onEditClick()
	{
		// Passes the stored policy as it stands, which is null before the first successful load.
		CallBlockingDialogFragment.show(getActivity(), policy, this);
	}
}
