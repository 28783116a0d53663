package de.meldalio.pde.codelibrary.ui.components.buttons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import de.meldalio.pde.codelibrary.ui.buildingunits.PDEBuildingUnits;
import de.meldalio.pde.codelibrary.ui.helpers.PDETypeface;

/**
 * Stand-in for the PDE UI library's button (outside code, written from its callers): a clickable
 * button showing its text (android:text in XML, or setText), with settable colours, font and
 * padding. Selected and enabled states are the View's own.
 */
public class PDEButton extends Button {

    /** Background layer: flat, or raised ("haptic"). */
    public enum PDEButtonLayerType {
        BackgroundFlat,
        BackgroundHaptic
    }

    private GradientDrawable colorBackground;

    public PDEButton(Context context) {
        super(context);
        init();
    }

    public PDEButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PDEButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setAllCaps(false);
        setGravity(Gravity.CENTER);
    }

    /** Fills the button with the given ARGB colour. */
    public void setColorWithInt(int color) {
        if (colorBackground == null) {
            colorBackground = new GradientDrawable();
            colorBackground.setCornerRadius(PDEBuildingUnits.pixelFromBU(0.25f));
            setBackground(colorBackground);
        }
        colorBackground.setColor(color);
    }

    public void setTextColorWithInt(int color) {
        setTextColor(color);
    }

    public void setFont(PDETypeface font) {
        setTypeface(font.getTypeface());
    }

    public void setHorizontalPadding(int padding) {
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }

    /** A haptic layer raises the button above its background; a flat one lays it down. */
    public void setButtonBackgroundLayerWithLayerType(PDEButtonLayerType layerType) {
        setElevation(layerType == PDEButtonLayerType.BackgroundHaptic ? PDEBuildingUnits.pixelFromBU(0.25f) : 0);
    }
}
