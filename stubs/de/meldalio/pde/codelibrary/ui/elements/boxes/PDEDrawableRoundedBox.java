package de.meldalio.pde.codelibrary.ui.elements.boxes;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import de.meldalio.pde.codelibrary.ui.buildingunits.PDEBuildingUnits;
import de.meldalio.pde.codelibrary.ui.color.PDEColor;

/**
 * Stand-in for the PDE UI library's rounded box (outside code, written from its callers): a white
 * box with rounded corners and a thin grey border, both colours settable.
 */
public class PDEDrawableRoundedBox extends GradientDrawable {

    private final int borderWidth = Math.max(1, PDEBuildingUnits.pixelFromBU(0.0625f));

    public PDEDrawableRoundedBox() {
        setShape(RECTANGLE);
        setCornerRadius(PDEBuildingUnits.pixelFromBU(0.25f));
        setColor(Color.WHITE);
        setStroke(borderWidth, Color.rgb(0xD0, 0xD0, 0xD0));
    }

    public void setElementBackgroundColor(PDEColor color) {
        setColor(color.getIntegerColor());
    }

    public void setElementBorderColor(PDEColor color) {
        setStroke(borderWidth, color.getIntegerColor());
    }
}
