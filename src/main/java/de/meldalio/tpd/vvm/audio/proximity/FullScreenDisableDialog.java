/*
 * Builds a dialog, only through create, that covers the whole screen with a plain black view and
 * forces the display backlight off while it is shown; the private constructor fixes the
 * fullscreen, no-title black theme.
 */
package de.meldalio.tpd.vvm.audio.proximity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Black full-screen dialog that takes all touches and dims the screen while the phone is held to
 * the ear.
 */
public class FullScreenDisableDialog extends Dialog {

    private FullScreenDisableDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public static FullScreenDisableDialog create(Context context) {
        FullScreenDisableDialog dialog = new FullScreenDisableDialog(context);
        // Not cancelable, so the back key cannot dismiss it; only code that holds the dialog can
        // close it.
        dialog.setCancelable(false);
        View content = new View(context);
        content.setBackgroundColor(Color.BLACK);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // Window settings apply only when a window exists; the black window background and the
            // MATCH_PARENT layout leave no part of the screen uncovered.
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams params = window.getAttributes();
            // BRIGHTNESS_OVERRIDE_OFF asks for the lowest backlight while this window is shown.
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF;
            window.setAttributes(params);
        }
        return dialog;
    }
}
