/*
 * Row with an optional checkbox, title, subtitle and separator, configured from XML attributes.
 * The constructor inflates the row layout into itself and binds the child views. It then reads the
 * attributes, which need those views. Clicks on the checkbox or title toggle the checkbox and
 * report the row's id and new state to the listener; setChecked changes state without calling the
 * listener.
 */
package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.vvm.commons.pde.widget.CheckablePdeButton;

public class DialBlockingField extends LinearLayout {

    /**
     * False when the selectable attribute is absent or false. Such a row hides its checkbox,
     * ignores clicks and always reads as unchecked.
     */
    private boolean selectable;

    private DialBlockingField$OnCheckboxCheckedListener listener;

    CheckablePdeButton checkbox;
    TextView title;
    TextView subtitle;
    View separator;

    public DialBlockingField(Context context, AttributeSet attrs) {
        super(context, attrs);

        View layout = inflate(context, R.layout.view_dialblocking_field, this);
        ButterKnife.inject(this, layout);
        readAttributes(context, attrs);
    }

    // attribute indices: 0 title, 1 subtitle, 2 separator shown, 3 checkbox selectable
    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DialBlockingField);
        final String titleText = array.getString(0);

        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        } else {
            title.setVisibility(GONE);
        }

        final String subtitleText = array.getString(1);
        if (!TextUtils.isEmpty(subtitleText)) {
            subtitle.setText(subtitleText);
        } else {
            subtitle.setVisibility(GONE);
        }

        final boolean hasSeparator = array.getBoolean(2, false);
        if (hasSeparator) {
            separator.setVisibility(View.VISIBLE);
        } else {
            separator.setVisibility(View.GONE);
        }

        selectable = array.getBoolean(3, false);
        if (!selectable) {
            checkbox.setVisibility(GONE);
        }

        // Returns the TypedArray to the framework pool, so it must not be read after this.
        array.recycle();
    }

    public void buttonCheckboxPressed() {
        if (selectable) {
            checkbox.toggle();
            if (listener != null) {
                listener.onCheckboxChecked(getId(), checkbox.isChecked());
            }
        }
    }

    public void titleClicked() {
        // Unlike the checkbox handler, a title click is ignored while the checkbox is disabled, so
        // a disabled row cannot be toggled through its title.
        if (selectable && checkbox.isEnabled()) {
            checkbox.toggle();
            if (listener != null) {
                listener.onCheckboxChecked(getId(), checkbox.isChecked());
            }
        }
    }

    public boolean isChecked() {
        // A non-selectable row reads false even if its hidden checkbox was set checked.
        return selectable && checkbox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkbox.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only these three children change state; the row's own enabled flag is left as it was.
        checkbox.setEnabled(enabled);
        title.setEnabled(enabled);
        subtitle.setEnabled(enabled);
    }

    public void setOnCheckboxCheckedListener(DialBlockingField$OnCheckboxCheckedListener listener) {
        this.listener = listener;
    }
}
