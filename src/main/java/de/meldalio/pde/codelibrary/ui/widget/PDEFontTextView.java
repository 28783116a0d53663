package de.meldalio.pde.codelibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import de.meldalio.pde.codelibrary.ui.R;
import de.meldalio.pde.codelibrary.ui.helpers.PDEFontHelpers;

/**
 * TextView that swaps in the library's normal or bold typeface, chosen by a custom style
 * attribute.
 */
public class PDEFontTextView extends TextView {



    /**
     * Constructor
     *
     * @param context the view's context
     */
    public PDEFontTextView(Context context) {
        super(context);
        // Edit mode skips the font lookup, so the layout preview never touches the font helpers.
        if (!isInEditMode()) {
            setTypeface(PDEFontHelpers.getNormal().getTypeface());
        }
    }

    /**
     * Constructor
     *
     * @param context the view's context
     * @param attrs   the attribute set (attr).
     */
    public PDEFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs, 0);
        }
    }

    /**
     * Constructor
     *
     * @param context      the view's context
     * @param attrs        the attribute set (attr).
     * @param defStyleAttr the style attribute.
     */
    public PDEFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr);
        }
    }

    /**
     * Initialization method
     *
     * @param context      the view's context
     * @param attrs        the attribute set (attr).
     * @param defStyleAttr the style attribute.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        if (context.getTheme() != null) {
            // get the custom font type value if set
            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PDEFontTextView, defStyleAttr, 0);
            int type = 0;
            if (styledAttributes != null) {
                // Index 0 is the first attribute of the PDEFontTextView styleable; an unset
                // attribute reads as 0, the normal font.
                type = styledAttributes.getInteger(0, 0);
                // release the TypedArray so that it can be reused.
                styledAttributes.recycle();
            }

            // Any nonzero value selects bold, not only one specific value.
            if (type == 0) {
                // set a normal font
                setTypeface(PDEFontHelpers.getNormal().getTypeface());
            } else {
                // set a bold font
                setTypeface(PDEFontHelpers.getBold().getTypeface());
            }
        }
    }

}
