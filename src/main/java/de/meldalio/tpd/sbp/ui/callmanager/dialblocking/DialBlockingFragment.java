/*
 * Shows the outbound-call blocking policy on screen. A loaded policy arrives in onLoaded and is
 * stored by setPolicy. showPolicy then turns its black/whitelist mode and its predefined blacklist
 * items into rule rows that are shown or hidden, and it switches between an empty "none" state and
 * an active rule list. The edit button opens DialBlockingDialogFragment with the stored policy.
 * The dialog's update callback passes the new policy to the task manager as its argument.
 */
package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.settings.blocking.OutboundCallsPolicy;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment;
import de.meldalio.tpd.sbp.ui.callmanager.CallManagerSettingsType;

import java.util.Set;

public class DialBlockingFragment extends AbstractCallManagerFragment implements DialBlockingDialogFragment.DialBlockingUpdatedListener {

    ImageView dialBlockingIcon;
    TextView dialBlockingTitle;
    View editButtonArea;
    View rulesList;
    DialBlockingField dialBlockingOptionServiceNumbers;
    DialBlockingField dialBlockingOptionTVoteCall;
    DialBlockingField dialBlockingOptionPremium;
    DialBlockingField dialBlockingForeignAll;
    DialBlockingField dialBlockingForeignExpensive;
    DialBlockingField dialBlockingAll;
    View dialBlockingWhitelist;
    View dialBlockingWhitelistSeparator;
    DialBlockingField dialBlockingBlacklist;
    FloatingActionButton editButton;
    /**
     * This holds the last policy passed to setPolicy, so onEditClick can hand it to the dialog; it
     * stays null until the first load.
     */
    private OutboundCallsPolicy policy;

    public DialBlockingFragment() {
        super(CallManagerSettingsType.DIAL_BLOCKING, R.layout.fragment_callmanager_dialblocking);
    }

    private void showPolicy(OutboundCallsPolicy policy) {
        // A null policy leaves every view as it was.
        if (policy == null) {
            return;
        }
        // Every rule row is hidden first because the code below only ever sets rows to VISIBLE;
        // without this, rows from an earlier policy would stay on screen.
        unsubscribe();
        boolean allVisible;
        boolean blacklistVisible;
        boolean whitelistVisible;
        // WHITELIST shows both the whitelist row and the block-all row. BLACKLIST_EXCEPT_WHITELIST
        // shows the blacklist and whitelist rows.
        switch (policy.getBlackAndWhitelistMode()) {
            case BLOCK_ALL:
                allVisible = true;
                blacklistVisible = whitelistVisible = false;
                break;

            case BLACKLIST:
                blacklistVisible = true;
                allVisible = whitelistVisible = false;
                break;

            case WHITELIST:
                whitelistVisible = allVisible = true;
                blacklistVisible = false;
                break;

            case BLACKLIST_EXCEPT_WHITELIST:
                blacklistVisible = whitelistVisible = true;
                allVisible = false;
                break;

            // Any other mode hides all three mode rows.
            default:
                allVisible = blacklistVisible = whitelistVisible = false;
        }
        dialBlockingAll.setVisibility(allVisible ? View.VISIBLE : View.GONE);
        dialBlockingBlacklist.setVisibility(blacklistVisible ? View.VISIBLE : View.GONE);
        dialBlockingWhitelist.setVisibility(whitelistVisible ? View.VISIBLE : View.GONE);
        // unsubscribe does not hide the separator, so it is set here each time. For example,
        // BLACKLIST hides it, while WHITELIST or BLOCK_ALL shows it.
        dialBlockingWhitelistSeparator.setVisibility(allVisible || whitelistVisible ? View.VISIBLE : View.GONE);

        final Set<OutboundCallsPolicy.PredefinedBlacklistItem> items = policy.getPredefinedBlacklist();
        for (final OutboundCallsPolicy.PredefinedBlacklistItem item : items) {
            switch (item) {
                case PREMIUM_RATED_SERVICES:
                    dialBlockingOptionPremium.setVisibility(View.VISIBLE);
                    break;

                case T_VOTE_CALL:
                    dialBlockingOptionTVoteCall.setVisibility(View.VISIBLE);
                    break;

                case SERVICE_NUMBERS:
                    dialBlockingOptionServiceNumbers.setVisibility(View.VISIBLE);
                    break;

                case OFFSHORE_CONNECTIONS:
                    dialBlockingForeignAll.setVisibility(View.VISIBLE);
                    break;

                case FREE_BASED_INTERCONTINENTAL:
                    dialBlockingForeignExpensive.setVisibility(View.VISIBLE);
                    break;

                default:
                    // Any predefined item other than these five aborts the rendering with an
                    // exception, after the mode rows have already been updated.
                    throw new IllegalArgumentException("Unexpected item: " + item);
            }
        }

        // The screen counts as disabled only when there are no predefined items and no mode row is
        // shown. For example, BLACKLIST with an empty item set is still active because the
        // blacklist row is visible.
        final boolean disabled = items.isEmpty() && !allVisible && !blacklistVisible && !whitelistVisible;
        if (disabled) {
            // In the "none" state only the edit area is offered, while the rule list and the
            // floating edit button are hidden.
            editButtonArea.setVisibility(View.VISIBLE);
            dialBlockingIcon.setImageResource(R.drawable.dial_blocking_none);
            dialBlockingTitle.setText(R.string.dial_blocking_title_none);
            rulesList.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        } else {
            editButtonArea.setVisibility(View.GONE);
            dialBlockingIcon.setImageResource(R.drawable.callmanager_blocking_active);
            dialBlockingTitle.setText(R.string.dial_blocking_title_active);
            rulesList.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
        }
    }

    // Hides all rule views before the current policy is shown.
    private void unsubscribe() {
        hideViews(dialBlockingOptionPremium, dialBlockingOptionTVoteCall, dialBlockingOptionServiceNumbers, dialBlockingForeignAll, dialBlockingForeignExpensive, dialBlockingBlacklist, dialBlockingWhitelist, dialBlockingAll);
    }

    private void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void onEditClick() {
        // policy is null if nothing has loaded yet, so the dialog may get null.
        DialBlockingDialogFragment.show(getActivity(), policy, this);
    }

    @Override
    public void onLoaded(Object data) {
        setPolicy((OutboundCallsPolicy) data);
    }

    public void setPolicy(OutboundCallsPolicy policy) {
        this.policy = policy;
        showPolicy(this.policy);
    }

    @Override
    public void onPolicyUpdated(OutboundCallsPolicy policy) {
        // showPolicy is not called here, so the screen keeps showing the old policy until onLoaded
        // or setPolicy runs again.
        getTaskManager().setArgument(policy);
    }
}
