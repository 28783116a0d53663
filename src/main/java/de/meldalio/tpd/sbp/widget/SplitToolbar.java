/*
 * Toolbar that forces its action menu view to full width when it is added, while all other
 * children keep their own layout params.
 */
package de.meldalio.tpd.sbp.widget;

import android.content.Context;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SplitToolbar extends Toolbar {
    public SplitToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addView(View child, ViewGroup.LayoutParams params) {
        // the action menu spans the whole toolbar width
        if(child instanceof ActionMenuView) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT; the params object is changed in place
            // before super.addView receives it.
            params.width = -1;
        }

        super.addView(child, params);
    }
}
