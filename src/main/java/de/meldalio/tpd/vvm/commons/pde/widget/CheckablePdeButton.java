package de.meldalio.tpd.vvm.commons.pde.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import de.meldalio.pde.codelibrary.ui.components.buttons.PDEButton;

/**
 * A PDEButton used as a check box or radio button: its checked state is its selected state, so it
 * draws as selected while checked. A click does not toggle it; the owner calls toggle. Without a
 * background from XML it shows a box, filled while checked.
 */
public class CheckablePdeButton extends PDEButton implements Checkable {

	public CheckablePdeButton(Context context) {
		super(context);
		init(null);
	}

	public CheckablePdeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public CheckablePdeButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		// attrs may be null (for the code-only constructor); hasValue is then false and the
		// default box is used.
		TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
		boolean hasBackground = array.hasValue(0);
		// A TypedArray must be recycled after use.
		array.recycle();
		if (!hasBackground) {
			StateListDrawable background = new StateListDrawable();
			// StateListDrawable uses the first matching entry, and the empty state set matches
			// everything, so selected must come first.
			background.addState(new int[]{android.R.attr.state_selected}, box(Color.rgb(0x15, 0x65, 0xC0)));
			background.addState(new int[0], box(Color.WHITE));
			setBackground(background);
		}
	}

	private GradientDrawable box(int fillColor) {
		GradientDrawable box = new GradientDrawable();
		box.setColor(fillColor);
		// 2 dp rounded to pixels but never below 1: density 3 gives 6 px, density 0.25 gives 1 px.
		box.setStroke(Math.max(1, Math.round(2 * getResources().getDisplayMetrics().density)), Color.GRAY);
		return box;
	}

	@Override
	public void setChecked(boolean checked) {
		// Selected state drives both the check state and the background.
		setSelected(checked);
	}

	@Override
	public boolean isChecked() {
		return isSelected();
	}

	@Override
	public void toggle() {
		// Clicks do not call this; the owner does.
		setChecked(!isChecked());
	}
}
