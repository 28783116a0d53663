package de.meldalio.pde.codelibrary.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for the PDE UI library's bounded layout (outside code, written from its callers): a
 * RelativeLayout that is never measured wider than its maximum width.
 */
public class PDEBoundedRelativeLayout extends RelativeLayout {

    private int maxWidth = Integer.MAX_VALUE;

    public PDEBoundedRelativeLayout(Context context) {
        super(context);
    }

    public PDEBoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDEBoundedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (width > maxWidth) {
            int mode = View.MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth,
                    mode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.AT_MOST : mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
