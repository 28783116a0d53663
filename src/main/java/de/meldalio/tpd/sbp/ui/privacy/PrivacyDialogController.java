/*
 * The package-private constructor keeps creation inside this package, as
 * PrivacyDialogController_Factory does.
 */
package de.meldalio.tpd.sbp.ui.privacy;

import android.support.v4.app.FragmentActivity;

public class PrivacyDialogController {

    public void show( FragmentActivity activity){


    }

    PrivacyDialogController() {
    }
}
