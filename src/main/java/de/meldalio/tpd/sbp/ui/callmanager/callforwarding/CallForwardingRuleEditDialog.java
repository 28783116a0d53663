/*
 * Dialog that edits where one call forwarding rule sends calls: to the "sprachbox" target or to a
 * typed or picked phone number, plus a timeout in minutes shown for the NOANSWER type. showDialog
 * and showSimpleDialog store the rule and timeout in the arguments, and showSimpleDialog also
 * stores a simple flag. onAttach injects the contacts cache, image loader and bus, onCreate reads
 * the arguments, and onViewCreated binds the views and fills them from the rule. The seek bar and
 * the number field keep timeoutMinutes and the radio selection current. OK builds the new rule and
 * hands it, with the timeout, to the target fragment.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.base.Optional;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import de.meldalio.pde.codelibrary.ui.components.inputfields.PDEInputField;
import de.meldalio.pde.codelibrary.ui.components.inputfields.PDEInputFieldEvent;
import de.meldalio.pde.codelibrary.ui.events.PDEEvent;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.phonebook.ContactsCache;
import de.meldalio.tpd.sbp.phonebook.model.Contact;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRule;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.event.PhoneNumberAvailableEvent;
import de.meldalio.tpd.sbp.ui.dialog.BaseCustomViewDialogFragment;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;
import de.meldalio.tpd.vvm.commons.pde.widget.CheckablePdeButton;

import javax.inject.Inject;

public final class CallForwardingRuleEditDialog extends BaseCustomViewDialogFragment implements View.OnClickListener {
    private static final String ARG_RULE = "rule";
    private static final String ARG_SIMPLE = "simple";
    private static final String ARG_TIMEOUT = "timeout";
    private static final String TAG = "CallForwardingRuleEditDialog";
    @InjectView(R.id.separator) View separator;
    @InjectView(R.id.source) View sourceContainer;
    @InjectView(R.id.type) View typeContainer;
    @InjectView(R.id.source_icon) ImageView sourceIcon;
    @InjectView(R.id.source_text) TextView sourceText;
    @InjectView(R.id.type_icon) ImageView typeIcon;
    @InjectView(R.id.type_text) TextView typeText;
    @InjectView(R.id.time_seekbar) SeekBar timeSeekbar;
    @InjectView(R.id.targetSprachboxRadio) CheckablePdeButton sprachboxRadio;
    @InjectView(R.id.targetSprachboxTv) TextView sprachboxText;
    @InjectView(R.id.targetNumberRadio) CheckablePdeButton numberRadio;
    @InjectView(R.id.targetNumberField) PDEInputField numberField;
    @InjectView(R.id.targetNumberPickButton) ImageView numberPickButton;
    @Inject ContactsCache contactsCache;
    @Inject Picasso picasso;
    @Inject Bus bus;
    /**
     * Timeout range in minutes: the seek bar runs from 0 to maxTimeout - minTimeout, so 0..55, and
     * progress p maps to minTimeout + p * timeoutStep; for example, progress 15 gives 20 minutes.
     */
    private final int minTimeout = 5;
    private final int maxTimeout = 60;
    private final int timeoutStep = 1;
    /**
     * Current timeout in minutes; it starts as the ARG_TIMEOUT argument, follows the seek bar
     * afterwards, and is the value the OK button reports to the target fragment.
     */
    int timeoutMinutes;
    private CallForwardingRule rule;
    /**
     * When true, the source and type rows and the separator are hidden, leaving only the target
     * choice; only showSimpleDialog sets the flag that turns it on.
     */
    private boolean simple = false;

    /**
     * Reached through the listener registered by name in onViewCreated, so its name and public
     * signature must match that string. Any text selects the number radio, while an empty or
     * cleared field falls back to the sprachbox radio, so the selection follows what the user
     * types.
     */
    public void onTargetNumberFieldChanged(PDEEvent event) {
        PDEInputFieldEvent inputEvent = (PDEInputFieldEvent) event;
        if (inputEvent.isType("PDEInputField.action.afterTextChanged")) {
            if (inputEvent.getCurrentText().length() > 0) {
                setTargetSprachbox(false);
            } else {
                setTargetSprachbox(true);
            }
        } else if (inputEvent.isType("PDEInputField.action.didClearText")) {
            setTargetSprachbox(true);
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attach ViewInjector to Fragment
        ButterKnife.inject(this, view);

        // Set Divider
        view.findViewById(R.id.separatorTop).setBackgroundResource(R.color.sbp_divider);

        // Click Listener
        sprachboxRadio.setOnClickListener(this);
        sprachboxText.setOnClickListener(this);
        numberRadio.setOnClickListener(this);
        numberPickButton.setOnClickListener(this);

        // Event Listener
        numberField.addListener(this, "onTargetNumberFieldChanged", "PDEInputField.action.*");
        // The number field listener is added before the views are filled, so text set from the
        // rule may already reach onTargetNumberFieldChanged. updateTargetView sets the radios
        // explicitly after setting the text, so the final selection does not depend on that
        // listener.
        hasTitle();
        // Registered only once the views exist, so phoneNumberAvailable cannot run before
        // numberField is bound; onDestroyView unregisters it.
        bus.register(this);
    }

    /**
     * The sprachbox radio decides the target: when it is selected the target is the literal
     * "sprachbox", otherwise the field's current text as a String. The rule starts from
     * rule.toBuilder(), and only the target is changed here.
     */
    private CallForwardingRule buildRule(CallForwardingRule rule) {
        CallForwardingRule.Builder builder = rule.toBuilder();
        if (sprachboxRadio.isSelected()) {
            builder.target("sprachbox");
        } else {
            builder.target("" + numberField.getText());
        }

        return builder.build();
    }

    // Sets up all views from the current rule
    private void hasTitle() {
        // The range and listener must come first, because setProgress in updateTimeoutProgress is
        // clamped to the current max and fires the listener, which then rewrites timeoutMinutes
        // from the progress.
        setupTimeoutSeekBar();
        getDismissListener();
        // Runs after the type row is drawn, and if the progress changes the listener redraws the
        // label. For example, timeout 20 gives progress 15, which the listener maps back to 20. A
        // timeout of 90 is clamped to progress 55 and, once the listener runs, is reported as 60.
        updateTimeoutProgress();
        updateSourceView();
        updateTargetView();
        setLayoutVisibility(simple);
    }

    /**
     * Opens the full dialog with a title chosen by the rule's type; a type other than BUSY,
     * NOANSWER or UNCONDITIONAL gets no title. target hosts the dialog through its fragment
     * manager and must implement RuleUpdatedListener, because the OK handler casts
     * getTargetFragment() to it.
     */
    public static void showDialog(FragmentActivity activity, CallForwardingRule rule, int timeout, Fragment target) {
        SbpDialogBuilder builder = SbpDialogBuilder.create((Context) activity);
        switch (rule.type()) {
        case BUSY:
            builder.setTitle(R.string.callforwarding_mode_busy);
            break;
        case NOANSWER:
            builder.setTitle(R.string.callforwarding_mode_noreply);
            break;
        case UNCONDITIONAL:
            builder.setTitle(R.string.callforwarding_mode_always);
            break;
        }

        builder.setPositiveButton(R.string.button_ok);
        builder.getArguments().putParcelable(ARG_RULE, rule);
        builder.getArguments().putInt(ARG_TIMEOUT, timeout);

        // Request code 43 is also used for the number pick in pickPhoneNumber.
        builder.setTargetFragmentWithCode(target, 43);
        builder.setTag(TAG);
        builder.show(target.getFragmentManager(), new CallForwardingRuleEditDialog());
    }

    /**
     * Same arguments as showDialog, plus ARG_SIMPLE and a title chosen by the caller, so onCreate
     * sets simple and only the target part stays visible.
     */
    public static void showSimpleDialog(FragmentActivity activity, int titleResId, CallForwardingRule rule, int timeout, Fragment target) {
        SbpDialogBuilder builder = SbpDialogBuilder.create((Context) activity);

        builder.setTitle(titleResId);
        builder.setPositiveButton(R.string.button_ok);
        builder.getArguments().putParcelable(ARG_RULE, rule);
        builder.getArguments().putBoolean(ARG_SIMPLE, true);
        builder.getArguments().putInt(ARG_TIMEOUT, timeout);

        builder.setTargetFragmentWithCode(target, 43);
        builder.setTag(TAG);
        builder.show(target.getFragmentManager(), new CallForwardingRuleEditDialog());
    }

    /**
     * Keeps the two radios exclusive: true selects sprachbox and clears number, and false does the
     * reverse.
     */
    private void setTargetSprachbox(boolean active) {
        numberRadio.setSelected(!active);
        sprachboxRadio.setSelected(active);
    }

    /**
     * Builds "prefix minutes suffix" and colours only the middle run, from the end of the prefix
     * to the start of the suffix; for 20 minutes that run is " 20 " with both spaces. It is called
     * from the NOANSWER branch of getDismissListener.
     */
    private void updateTimeoutLabel(int minutes) {
        String prefix = getString(R.string.callforwarding_get_please_wait);
        String suffix = getString(R.string.callforwarding_get_please_wait_minutes);
        String message = prefix + " " + minutes + " " + suffix;
        SpannableString sp = new SpannableString(message);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ics_secondarytext)), prefix.length(), message.length() - suffix.length(), 0);
        typeText.setText(sp);
    }

    private void setLayoutVisibility(boolean simple) {
        sourceContainer.setVisibility(simple ? View.GONE : View.VISIBLE);
        typeContainer.setVisibility(simple ? View.GONE : View.VISIBLE);
        separator.setVisibility(simple ? View.GONE : View.VISIBLE);
    }

    /**
     * Draws the type row for the rule's type. It reruns on every seek bar change, so the NOANSWER
     * label always shows the current timeoutMinutes. Only the NOANSWER branch makes the seek bar
     * visible; other cases leave its visibility to the layout, and a type not listed changes
     * nothing.
     */
    final void getDismissListener() {
        switch (rule.type()) {
        case BUSY:
            typeIcon.setImageResource(R.drawable.callforwarding_rule_busy);
            typeText.setText(R.string.callforwarding_get_device_already_used);
            break;
        case NOANSWER:
            typeIcon.setImageResource(R.drawable.callforwarding_rule_noreply);
            timeSeekbar.setVisibility(View.VISIBLE);
            updateTimeoutLabel(timeoutMinutes);
            break;
        case UNCONDITIONAL:
            typeIcon.setImageResource(R.drawable.callforwarding_rule_always);
            typeText.setText(R.string.callforwarding_get_active_for_unlimited);
            break;
        }
    }

    /**
     * Inverse of the listener's mapping: 20 minutes becomes progress 15. Values outside 5..60 are
     * clamped by the seek bar to 0..55.
     */
    private void updateTimeoutProgress() {
        timeSeekbar.setProgress(timeoutMinutes - minTimeout);
    }

    /**
     * A rule for all sources shows a fixed text and icon. Otherwise the source number is looked up
     * in the contacts cache. A hit shows the contact's name, with the type label on a second line
     * when that label is not empty, and loads the avatar from the contact's URI. A miss shows the
     * raw number with the placeholder image.
     */
    private void updateSourceView() {
        if (!rule.isSourceAll()) {
            String source = rule.source();
            Optional<Contact> contactResult = contactsCache.getContact(source);
            if (contactResult.isPresent()) {
                Contact contact = contactResult.get();
                String difference = contact.getName();
                CharSequence forwardingText = contact.getTypeLabel();

                if (!TextUtils.isEmpty(forwardingText)) {
                    difference = difference + "\n" + forwardingText;
                }

                sourceText.setText(difference);
                Uri contactUri = contact.getId();
                // The placeholder covers both the loading time and a failed load, and centerCrop
                // with resizeDimen fits the image into a square of avatar_max_dimen on each side.
                picasso.load(contactUri)
                        .placeholder(R.drawable.pdecontactlistsharedcomponents_placeholder)
                        .error(R.drawable.pdecontactlistsharedcomponents_placeholder)
                        .centerCrop()
                        .resizeDimen(R.dimen.avatar_max_dimen, R.dimen.avatar_max_dimen)
                        .into(sourceIcon);
            } else {
                sourceText.setText(source);
                sourceIcon.setImageResource(R.drawable.pdecontactlistsharedcomponents_placeholder);
            }
        } else {
            sourceText.setText(R.string.callforwarding_get_rule_always);
            sourceIcon.setImageResource(R.drawable.callforwarding_rule_all);
        }
    }

    /**
     * A non-sprachbox rule puts its target into the number field before the number radio is
     * selected.
     */
    private void updateTargetView() {
        if (rule.isTargetSprachbox()) {
            setTargetSprachbox(true);
        } else {
            String target = rule.target();
            numberField.setText(target);
            setTargetSprachbox(false);
        }
    }

    private void setupTimeoutSeekBar() {
        timeSeekbar.setMax(maxTimeout - minTimeout);

        timeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Recomputes the minutes from the progress on every change, including programmatic
                // setProgress calls, then redraws the type row; progress 0 gives 5 and progress 55
                // gives 60.
                timeoutMinutes = minTimeout + progress * timeoutStep;
                getDismissListener();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The sprachbox label acts as part of its radio. The pick button starts the pick intent
        // without changing the selection.
        switch (view.getId()) {
        case R.id.targetSprachboxTv:
        case R.id.targetSprachboxRadio:
            setTargetSprachbox(true);
            break;
        case R.id.targetNumberRadio:
            setTargetSprachbox(false);
            break;
        case R.id.targetNumberPickButton:
            pickPhoneNumber();
            break;
        }
    }

    /**
     * Started from the activity, not from this fragment, so the result goes to the activity's
     * onActivityResult. A number reaches this dialog through phoneNumberAvailable when a
     * PhoneNumberAvailableEvent is posted on the bus.
     */
    private void pickPhoneNumber() {
        Intent intent = PhoneNumberPickHelper.createPickIntent();
        getActivity().startActivityForResult(intent, 43);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Must run before onViewCreated uses bus, contactsCache and picasso; onAttach comes before
        // view creation in the fragment lifecycle.
        SbpInjector.from(activity).callManagerComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads what showDialog or showSimpleDialog stored. ARG_SIMPLE defaults to false for the
        // full dialog, and a missing ARG_TIMEOUT reads as 0.
        rule = getArguments().getParcelable(ARG_RULE);
        simple = getArguments().getBoolean(ARG_SIMPLE, false);
        timeoutMinutes = getArguments().getInt(ARG_TIMEOUT);
        setLayoutId(R.layout.view_callforwarding_get_dialog);
        config.setSeparatorOutlineColor(getResources().getColor(R.color.sbp_divider));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Keep the soft keyboard hidden when the dialog opens
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Paired with bus.register in onViewCreated, so no event reaches phoneNumberAvailable
        // after the views are gone.
        bus.unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void phoneNumberAvailable(PhoneNumberAvailableEvent event) {
        numberField.setText(event.phoneNumber);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // OK turns the dialog state into a rule and reports the original rule, the updated rule
        // and timeoutMinutes. The cast requires the target fragment set by showDialog or
        // showSimpleDialog to implement RuleUpdatedListener. Any other button only dismisses the
        // dialog and leaves the rule unchanged.
        switch (which) {
        case Dialog.BUTTON_POSITIVE:
            CallForwardingRule updatedRule = buildRule(rule);
            ((RuleUpdatedListener) getTargetFragment()).onRuleUpdated(rule, updatedRule, timeoutMinutes);

            dialog.dismiss();
            break;
        default:
            dialog.dismiss();
        }
    }
}
