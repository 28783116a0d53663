/*
 * Dialog that lets the user edit the outbound-call blocking policy and hands the edited policy
 * back to the fragment that opened it. show packs the starting policy into the arguments, onCreate
 * reads it, and onViewCreated binds the rows, writes the policy into them and starts listening.
 * Each user toggle goes through onCheckboxChecked, which keeps the options consistent, and then
 * updateControls. getDismissListener rebuilds a policy from the checkboxes; that policy is saved
 * across recreation and passed to the target fragment on the positive button.
 */
package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import de.meldalio.pde.codelibrary.ui.components.buttons.PDEButton;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.settings.blocking.BlackAndWhitelistMode;
import de.meldalio.tpd.sbp.tcs.settings.blocking.OutboundCallsPolicy;
import de.meldalio.tpd.sbp.tcs.settings.blocking.OutboundCallsPolicy.PredefinedBlacklistItem;
import de.meldalio.tpd.sbp.ui.dialog.BaseCustomViewDialogFragment;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class DialBlockingDialogFragment extends BaseCustomViewDialogFragment implements DialBlockingField$OnCheckboxCheckedListener {
    /**
     * Starting policy, never changed here. It is the base that edits are copied onto and the
     * reference that decides whether submit is enabled.
     */
    private OutboundCallsPolicy currentPolicy;
    DialBlockingField optionServiceNumbers;
    DialBlockingField optionTVoteCall;
    DialBlockingField optionPremium;
    DialBlockingField foreignAll;
    DialBlockingField foreignExpensive;
    DialBlockingField blockingAll;
    DialBlockingField whitelist;
    DialBlockingField blacklist;
    PDEButton submitButton;

    /**
     * The target fragment is set with request code 0 and is later cast to
     * DialBlockingUpdatedListener in hasTitle, so the fragment passed in must implement it.
     */
    public static void show(FragmentActivity activity, OutboundCallsPolicy outboundCallsPolicy, DialBlockingFragment fragment) {
        SbpDialogBuilder builder = SbpDialogBuilder.create((Context) activity);
        builder.setPositiveButton(R.string.callmanager_blocking_apply);
        builder.setTitle(R.string.dial_blocking_dialog_title);
        builder.getArguments().putParcelable("argument_settings", outboundCallsPolicy);
        builder.setTargetFragmentWithCode(fragment, 0);
        builder.setTag("DialBlockingDialogFragment");
        builder.show(fragment.getFragmentManager(), new DialBlockingDialogFragment());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("argument_settings")) {
            currentPolicy = getArguments().getParcelable("argument_settings");
        }
        setLayoutId(R.layout.dialogfragment_dialblocking);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the edited policy, not the starting one, so unsaved checkbox changes survive
        // recreation. The value is null when no starting policy was given.
        outState.putParcelable("key_new_settings", getDismissListener());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        applyMaxWidth();
        View contentView = view.findViewById(R.id.content);
        contentView.setBackgroundResource(R.color.DTGrey208);

        // Fetched before applyPolicy because updateControls, which applyPolicy reaches, enables or
        // disables it.
        submitButton = getPrimaryButton();
        applyPolicy(currentPolicy);
        // Listeners are registered after the initial state is written. setChecked on a row does
        // not call the listener; only user clicks do.
        registerListeners(optionServiceNumbers, optionTVoteCall, optionPremium, foreignAll, foreignExpensive, blockingAll, whitelist, blacklist);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onViewCreated, so a saved edited policy overwrites the starting state that
        // onViewCreated just applied.
        if (savedInstanceState != null && savedInstanceState.containsKey("key_new_settings")) {
            applyPolicy((OutboundCallsPolicy) savedInstanceState.getParcelable("key_new_settings"));
        }
    }

    /**
     * BLOCK_ALL checks block all. BLACKLIST checks blacklist. BLACKLIST_EXCEPT_WHITELIST checks
     * blacklist and whitelist. WHITELIST checks block all and whitelist. Any other mode leaves all
     * three unchecked. A null policy changes nothing.
     */
    private void applyPolicy(OutboundCallsPolicy settings) {
        if (settings != null) {
            boolean blockingAllChecked = false;
            boolean blacklistChecked = false;
            boolean whitelistChecked = false;
            switch (settings.getBlackAndWhitelistMode()) {
                case BLOCK_ALL:
                    blockingAllChecked = true;
                    break;
                case BLACKLIST:
                    blacklistChecked = true;
                    break;
                case BLACKLIST_EXCEPT_WHITELIST:
                    blacklistChecked = true;
                    whitelistChecked = true;
                    break;
                case WHITELIST:
                    blockingAllChecked = true;
                    whitelistChecked = true;
                    break;
            }
            blockingAll.setChecked(blockingAllChecked);
            blacklist.setChecked(blacklistChecked);
            whitelist.setChecked(whitelistChecked);

            blacklist.setVisibility(settings.isBlacklistEmpty() ? View.GONE : View.VISIBLE);

            applyBlacklistItems(settings.getPredefinedBlacklist());
            updateControls();
        }
    }

    /**
     * Sets each predefined item's row from membership in the set. The set must be non-null, and an
     * enum value with no case in getFieldForItem throws.
     */
    private void applyBlacklistItems(Set<OutboundCallsPolicy.PredefinedBlacklistItem> predefinedBlacklist) {
        for (OutboundCallsPolicy.PredefinedBlacklistItem blacklistItem : OutboundCallsPolicy.PredefinedBlacklistItem.values()) {
            DialBlockingField field = getFieldForItem(blacklistItem);
            field.setChecked(predefinedBlacklist.contains(blacklistItem));
        }
    }

    private void registerListeners(DialBlockingField... fields) {
        for (DialBlockingField field : fields) {
            field.setOnCheckboxCheckedListener(this);
        }
    }

    /**
     * Builds the policy the checkboxes describe and copies everything else from currentPolicy.
     * Example: block all, whitelist and service numbers checked gives an empty predefined set and
     * mode WHITELIST. Blacklist and premium checked gives {PREMIUM_RATED_SERVICES} with mode
     * BLACKLIST. Nothing checked gives BLOCK_NONE.
     */
    private OutboundCallsPolicy getDismissListener() {
        if (currentPolicy == null) {
            return null;
        }

        Set<OutboundCallsPolicy.PredefinedBlacklistItem> predefinedBlacklistItems = new HashSet<>();
        for (OutboundCallsPolicy.PredefinedBlacklistItem blacklistItem : OutboundCallsPolicy.PredefinedBlacklistItem.values()) {
            DialBlockingField field = getFieldForItem(blacklistItem);
            if (field.isChecked()) {
                predefinedBlacklistItems.add(blacklistItem);
            }
        }

        BlackAndWhitelistMode mode = BlackAndWhitelistMode.BLOCK_NONE;
        if (blockingAll.isChecked()) {
            // With block all checked the predefined items are dropped. This matches
            // onCheckboxChecked, which unchecks them when block all is checked.
            predefinedBlacklistItems.clear();
            mode = whitelist.isChecked() ? BlackAndWhitelistMode.WHITELIST : BlackAndWhitelistMode.BLOCK_ALL;
        } else if (blacklist.isChecked()) {
            mode = BlackAndWhitelistMode.BLACKLIST;
        }
        return currentPolicy.toBuilder()
            .setBlackAndWhitelistMode(mode)
            .setPredefinedBlacklist(predefinedBlacklistItems)
            .build();
    }

    /**
     * An item with no case throws IllegalArgumentException, and every loop over
     * PredefinedBlacklistItem.values() would hit it.
     */
    private DialBlockingField getFieldForItem(OutboundCallsPolicy.PredefinedBlacklistItem blacklistItem) {
        DialBlockingField field;
        switch (blacklistItem) {
            case SERVICE_NUMBERS:
                field = optionServiceNumbers;
                break;
            case PREMIUM_RATED_SERVICES:
                field = optionPremium;
                break;
            case OFFSHORE_CONNECTIONS:
                field = foreignAll;
                break;
            case FREE_BASED_INTERCONTINENTAL:
                field = foreignExpensive;
                break;
            case T_VOTE_CALL:
                field = optionTVoteCall;
                break;
            default:
                throw new IllegalArgumentException("Unexpected item: " + blacklistItem);
        }
        return field;
    }

    /**
     * The whitelist row shows only when the starting policy has whitelist entries. Checking
     * foreign all disables foreign expensive. Submit is enabled only while the rebuilt policy
     * differs from currentPolicy, so undoing every change disables it again.
     */
    private void updateControls() {
        if (currentPolicy != null) {
            whitelist.setVisibility(currentPolicy.isWhitelistEmpty() ? View.GONE : View.VISIBLE);
        }
        foreignExpensive.setEnabled(!foreignAll.isChecked());
        submitButton.setEnabled(!currentPolicy.equals(getDismissListener()));
    }

    /**
     * Sends the rebuilt policy to the target fragment and closes the dialog. The cast throws
     * ClassCastException if the target fragment does not implement DialBlockingUpdatedListener.
     */
    public void hasTitle() {
        DialBlockingUpdatedListener listener = (DialBlockingUpdatedListener) getTargetFragment();
        listener.onPolicyUpdated(getDismissListener());
        dismiss();
    }

    @Override
    public void onCheckboxChecked(int id, boolean isChecked) {
        Timber.d("Checkbox checked in DialBlockingField with id " + id + " to state " + isChecked);

        // checking a predefined item or the blacklist unchecks "block all" and the whitelist;
        // checking the whitelist also checks "block all", and checking "block all" unchecks
        // all predefined items; unchecking "block all" unchecks the whitelist
        switch (id) {
            case R.id.option_service_numbers:
            case R.id.option_premium:
            case R.id.option_t_vote_call:
            case R.id.foreign_all:
            case R.id.foreign_expensive:
            case R.id.blacklist:
                if (isChecked) {
                    blockingAll.setChecked(false);
                    whitelist.setChecked(false);
                }
                break;
            // There is no break here. Checking the whitelist checks block all and then, in the
            // block all case, unchecks every predefined item. Unchecking the whitelist falls
            // through with isChecked false and unchecks it again, leaving block all as it was.
            case R.id.whitelist:
                if (isChecked) {
                    blockingAll.setChecked(true);
                }
            case R.id.blocking_all:
                if (isChecked) {
                    for (OutboundCallsPolicy.PredefinedBlacklistItem item : OutboundCallsPolicy.PredefinedBlacklistItem.values()) {
                        DialBlockingField field = getFieldForItem(item);
                        field.setChecked(false);
                    }
                } else {
                    whitelist.setChecked(false);
                }
                break;
        }
        updateControls();
    }

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        hasTitle();
    }

    /**
     * Implemented by the target fragment; it receives the policy rebuilt from the checkboxes when
     * the positive button is pressed.
     */
    public interface DialBlockingUpdatedListener {
        void onPolicyUpdated(OutboundCallsPolicy blacklistModeRepresentation);
    }
}
