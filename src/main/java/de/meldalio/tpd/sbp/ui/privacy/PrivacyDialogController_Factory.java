/*
 * Single-instance enum factory. create returns INSTANCE, and each get call builds a new
 * PrivacyDialogController through createController, so no controller is cached.
 */
package de.meldalio.tpd.sbp.ui.privacy;

import dagger.internal.Factory;

public enum PrivacyDialogController_Factory implements Factory {

    INSTANCE;

    public static Factory create() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return createController();
    }

    public PrivacyDialogController createController() {
        return new PrivacyDialogController();
    }
}
