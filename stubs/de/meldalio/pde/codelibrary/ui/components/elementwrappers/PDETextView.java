package de.meldalio.pde.codelibrary.ui.components.elementwrappers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import de.meldalio.pde.codelibrary.ui.helpers.PDETypeface;

/**
 * Stand-in for the PDE UI library's text view (outside code, written from its callers): a TextView
 * that also takes a library font.
 */
public class PDETextView extends TextView {

    public PDETextView(Context context) {
        super(context);
    }

    public PDETextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDETextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTypeface(PDETypeface typeface) {
        setTypeface(typeface.getTypeface());
    }
}
