/*
 * Fluent builder for StyledDialogFragment. Setters resolve string resources immediately against
 * the stored context and record them in a DialogFragmentSpec. show() packs that spec into the
 * arguments Bundle, wires the target fragment and request code, and shows the fragment under the
 * chosen tag. Any fragment already registered under that tag is removed first.
 */
package de.meldalio.tpd.sbp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class SbpDialogBuilder {

    final Context context;
    final DialogFragmentSpec spec = new DialogFragmentSpec();
    /**
     * Handed to the fragment as its arguments; callers may add their own extras through
     * getArguments before show, and StyledDialogFragment passes this Bundle back to click
     * listeners.
     */
    final Bundle arguments = new Bundle();
    private Fragment targetFragment;
    private String tag;
    private int requestCode;

    public SbpDialogBuilder(Context context) {
        this.context = context;
    }

    public static SbpDialogBuilder create(Context context) {
        return new SbpDialogBuilder(context);
    }

    private SbpDialogBuilder self() {
        return this;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public SbpDialogBuilder setTitle(int resourceId) {
        // The string is fetched now rather than when the dialog appears, so the context must be
        // able to resolve resources at build time.
        spec.title = context.getString(resourceId);
        return self();
    }

    public SbpDialogBuilder setTargetFragment(Fragment target) {
        // Uses request code 0 when the caller gives none.
        return setTargetFragmentWithCode(target, 0);
    }

    public SbpDialogBuilder setTargetFragmentWithCode(Fragment target, int requestCode) {
        targetFragment = target;
        this.requestCode = requestCode;
        return self();
    }

    public SbpDialogBuilder setTag(String tag) {
        this.tag = tag;
        return self();
    }

    public SbpDialogBuilder setCancelable(boolean cancelable) {
        spec.cancelable = cancelable;
        return self();
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager());
    }

    public void show(FragmentActivity activity, StyledDialogFragment styledDialogFragment) {
        show(activity.getSupportFragmentManager(), styledDialogFragment);
    }

    /**
     * Without a custom fragment, a plain StyledDialogFragment is shown; its button hooks do
     * nothing, so only the listeners react.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, new StyledDialogFragment());
    }

    public void show(FragmentManager fragmentManager, StyledDialogFragment styledDialogFragment) {
        // An existing fragment with the same tag is removed so that repeated show calls do not
        // stack duplicate dialogs.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }

        // The spec is stored under the key that StyledDialogFragment.onCreate looks for, just
        // before the Bundle becomes the fragment's arguments.
        StyledDialogFragment.putSpec(getArguments(), spec);

        styledDialogFragment.setArguments(getArguments());
        // targetFragment may be null; the fragment's listener lookups then fall back to the host
        // activity.
        styledDialogFragment.setTargetFragment(targetFragment, requestCode);
        styledDialogFragment.show(fragmentManager, tag);
    }

    public SbpDialogBuilder setMessage(int resourceId) {
        spec.message = context.getString(resourceId);
        return self();
    }

    public SbpDialogBuilder setPositiveButton(int textResourceId) {
        spec.positiveButtonText = context.getString(textResourceId);
        return self();
    }

    public SbpDialogBuilder setNegativeButton(int textResourceId) {
        spec.negativeButtonText = context.getString(textResourceId);
        return self();
    }

    public SbpDialogBuilder setNeutralButton(int textResourceId) {
        spec.neutralButtonText = context.getString(textResourceId);
        return self();
    }
}
