/*
 * Auth flow bound to LoginActivity whose start of authentication only logs out, through the
 * injected login controller.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import android.app.Activity;

import de.meldalio.tpd.sbp.auth.AuthFlowController;

import javax.inject.Inject;

public class Sam3AuthFlowController extends AuthFlowController {

    @Inject LoginController loginController;

    Sam3AuthFlowController() {
        super(LoginActivity.class);
    }

    @Override
    public void startAuthentication(Activity activity) {
        // The activity argument is not used.
        loginController.logout();
    }
}
