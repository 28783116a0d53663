package de.meldalio.pde.codelibrary.ui.buildingunits;

import android.content.res.Resources;

/**
 * Stand-in for the PDE UI library's layout grid (outside code, written from its callers). One
 * building unit (BU) is 16 dp, so 3 BU is the usual 48 dp button height.
 */
public final class PDEBuildingUnits {

    private static final float DP_PER_BU = 16.0f;

    private PDEBuildingUnits() {
    }

    public static int pixelFromBU(float bu) {
        return Math.round(bu * DP_PER_BU * Resources.getSystem().getDisplayMetrics().density);
    }
}
