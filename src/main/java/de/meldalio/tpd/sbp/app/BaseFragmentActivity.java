/*
 * Base activity that loads plain TextViews from layouts in the matching tele font, registers its
 * window with a view debugging server and forces portrait orientation on phones. onCreateView uses
 * createFontView only when the default inflation returns nothing. setTitle also writes the title
 * to the support action bar.
 */
package de.meldalio.tpd.sbp.app;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.android.debug.hv.ViewServer;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.util.DeviceUtils;
import de.meldalio.tpd.vvm.commons.pde.TeleFontUtils;

import timber.log.Timber;

public abstract class BaseFragmentActivity extends AppCompatActivity {

    /**
     * Creates a TextView using the tele font matching its text style.
     *
     * @param name  the name of the view to create
     * @param attrs the attribute set of the view
     * @return created view or null (if view is not handled by this factory)
     */
    @Nullable
    View createFontView(String name, AttributeSet attrs) {
        // Any name other than "TextView" leaves view null, so the inflater goes on with its normal
        // lookup.
        TextView view = null;
        if (TextUtils.equals("TextView", name)) {
            view = new TextView(this, attrs);
            // Index 0 is the first attribute of the TeleFontTextView styleable. A missing
            // attribute reads as 0, which is NORMAL, so it gets the regular font.
            TypedArray array = getTheme().obtainStyledAttributes(attrs, R.styleable.TeleFontTextView, 0, 0);
            int style = array.getInt(0, 0);
            array.recycle();
            // NORMAL (0) gives the regular font and BOLD (1) the bold one. Any other style, such
            // as ITALIC (2), is only logged, and the TextView comes back without the tele font.
            switch (style) {
                case Typeface.NORMAL:
                    TeleFontUtils.applyFont(this, view);
                    break;
                case Typeface.BOLD:
                    TeleFontUtils.applyFont(this, true, view);
                    break;
                default:
                    Timber.w("Unsupported android:textStyle value: %d", style);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is added here, made the focused window in onResume and removed in onDestroy,
        // so each add has a matching remove.
        ViewServer.get(this).addWindow(this);

        /*
        * Only allow portrait orientation on phones
        * */
        if (DeviceUtils.isPhone()) {
            // Tablets keep the orientation from their theme or manifest.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = super.onCreateView(name, context, attrs);
        if (view == null) {
            // Only views the default inflation could not create reach the font factory.
            view = createFontView(name, attrs);
        }
        return view;
    }

    protected void onDestroy() {
        ViewServer.get(this).removeWindow(this);
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        ViewServer.get(this).setFocusedWindow(this);
    }

    @Override public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Assumes a support action bar was already set, as BaseSlidingFragmentActivity does
        // through setSupportActionBar.
        getSupportActionBar().setTitle(title);
    }
}
