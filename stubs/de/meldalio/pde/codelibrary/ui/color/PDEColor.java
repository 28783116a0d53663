package de.meldalio.pde.codelibrary.ui.color;

/**
 * Stand-in for the PDE UI library's colour value (outside code, written from its callers): an ARGB
 * int.
 */
public class PDEColor {

    private final int color;

    private PDEColor(int color) {
        this.color = color;
    }

    public static PDEColor valueOf(int color) {
        return new PDEColor(color);
    }

    public int getIntegerColor() {
        return color;
    }
}
