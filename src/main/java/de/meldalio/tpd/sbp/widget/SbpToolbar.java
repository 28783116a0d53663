/*
 * Toolbar that applies a custom font to its title view every time the title is set. The title view
 * is read through a private field, and any failure is logged and leaves the default font in place.
 */
package de.meldalio.tpd.sbp.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.TextView;

import de.meldalio.tpd.vvm.commons.pde.TeleFontUtils;

import java.lang.reflect.Field;

import timber.log.Timber;

public class SbpToolbar extends Toolbar {
    public SbpToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super.setTitle runs first so the title view exists when there is a title; a null field means
     * there is nothing to style yet.
     */
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        try {
            // the title TextView is private in Toolbar, so it is reached by reflection
            Field titleViewField = Toolbar.class.getDeclaredField("c");
            titleViewField.setAccessible(true);
            TextView textView = (TextView)titleViewField.get(this);
            if(textView != null) {
                TeleFontUtils.applyFont(this.getContext(), new TextView[]{textView});
            }
        } catch (Exception e) {
            Timber.e(e, "failed to customize title font");
        }

    }
}
