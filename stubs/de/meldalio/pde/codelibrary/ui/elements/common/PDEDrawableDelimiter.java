package de.meldalio.pde.codelibrary.ui.elements.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import de.meldalio.pde.codelibrary.ui.color.PDEColor;

/**
 * Stand-in for the PDE UI library's delimiter line (outside code, written from its callers): a
 * light grey fill, colour settable.
 */
public class PDEDrawableDelimiter extends ColorDrawable {

    public PDEDrawableDelimiter() {
        super(Color.rgb(0xD0, 0xD0, 0xD0));
    }

    public void setElementBackgroundColor(PDEColor color) {
        setColor(color.getIntegerColor());
    }
}
