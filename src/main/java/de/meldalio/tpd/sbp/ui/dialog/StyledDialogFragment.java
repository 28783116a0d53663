/*
 * A dialog fragment whose content comes from a DialogFragmentSpec in its arguments. onCreate reads
 * the spec and configures title, message and up to three buttons through the base class's config
 * and buttonsBuilder. Each button's view click is routed into onClick with the matching
 * DialogInterface.BUTTON_ constant. onClick runs the overridable hook, notifies a click listener
 * and then dismisses. Click, cancel and dismiss listeners are looked up at event time: the target
 * fragment is used if it implements the interface, otherwise the host activity is used if it does.
 */
package de.meldalio.tpd.sbp.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class StyledDialogFragment extends BaseSbpDialogFragment implements DialogInterface.OnClickListener {

    /**
     * Null until onCreate runs, and set there on every creation.
     */
    protected DialogFragmentSpec spec;

    /**
     * The activity is consulted whenever the target fragment is null or does not implement the
     * interface; if neither qualifies, the result is null and no listener is called.
     */
    private OnDialogClickListener getClickListener() {
        OnDialogClickListener target = null;
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof OnDialogClickListener) {
            target = (OnDialogClickListener) targetFragment;
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof OnDialogClickListener) target = (OnDialogClickListener) activity;
        }

        return target;
    }

    /**
     * An empty hook for subclasses, called for every non-positive button before the listener and
     * before dismissal.
     */
    public void onOtherButtonClick(DialogInterface dialog, int which) {
    }

    public void onPositiveClick(DialogInterface dialog) {
    }

    /**
     * The key must match the one read in onCreate.
     */
    static void putSpec(Bundle b, DialogFragmentSpec spec) {
        b.putParcelable("dialog_fragment_spec", spec);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        OnDialogCancelListener listener = getCancelListener();
        if (listener != null) listener.onDialogCancel(getTag(), dialog);
    }

    private OnDialogCancelListener getCancelListener() {
        OnDialogCancelListener listener = null;
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof OnDialogCancelListener) {
            listener = (OnDialogCancelListener) targetFragment;
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof OnDialogCancelListener) listener = (OnDialogCancelListener) activity;
        }
        return listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative and neutral presses both go to onOtherButtonClick, and which tells them apart.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            onPositiveClick(dialog);
        } else {
            onOtherButtonClick(dialog, which);
        }

        OnDialogClickListener listener = getClickListener();
        // The extras passed on are the arguments Bundle, which holds the spec plus anything the
        // caller added through SbpDialogBuilder.getArguments.
        if (listener != null) listener.onDialogClick(getTag(), dialog, which, getArguments());
        // Dismissal comes last, so the hook and the listener run while the dialog is still
        // showing; dismissing then triggers onDismiss and the dismiss listener.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments or without the key, a default spec is used: no title or message,
        // cancelable true, and null button texts.
        if (arguments != null && arguments.containsKey("dialog_fragment_spec")) {
            spec = arguments.getParcelable("dialog_fragment_spec");
        } else {
            spec = new DialogFragmentSpec();
        }

        // Title and message are converted to plain Strings before being handed to config.
        if (spec.title != null) config.setTitle(spec.title.toString());
        if (spec.message != null) config.setMessage(spec.message.toString());
        // The spec's flag overrides the fragment's cancelable state; NewVersionDialog passes
        // false, so back presses and outside touches do not cancel it.
        this.setCancelable(spec.cancelable);
        buttonsBuilder.setPrimaryButton(spec.positiveButtonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog from getDialog() is passed as the DialogInterface, so the view clicks
                // reach the same onClick path as framework dialog clicks.
                StyledDialogFragment.this.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            }
        });
        buttonsBuilder.setSecondaryButton(spec.negativeButtonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StyledDialogFragment.this.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
            }
        });
        buttonsBuilder.setTertiaryButton(spec.neutralButtonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StyledDialogFragment.this.onClick(getDialog(), DialogInterface.BUTTON_NEUTRAL);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass runs first, then the dismiss listener, which receives the fragment's tag.
        super.onDismiss(dialog);
        OnDialogDismissListener listener = getDismissListener();

        if (listener != null) listener.onDialogDismiss(getTag(), dialog);
    }

    private OnDialogDismissListener getDismissListener() {
        OnDialogDismissListener listener = null;
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof OnDialogDismissListener) {
            listener = (OnDialogDismissListener) targetFragment;
        } else {
            final FragmentActivity activity = getActivity();
            if (activity instanceof OnDialogDismissListener) listener = (OnDialogDismissListener) activity;
        }
        return listener;
    }

    public interface OnDialogCancelListener {

        void onDialogCancel(String tag, DialogInterface dialog);
    }

    /**
     * The tag tells the receiver which dialog was clicked when one activity or fragment listens to
     * several dialogs.
     */
    public interface OnDialogClickListener {

        void onDialogClick(String tag, DialogInterface dialog, int which, Bundle extras);
    }

    public interface OnDialogDismissListener {

        void onDialogDismiss(String tag, DialogInterface dialog);
    }
}
