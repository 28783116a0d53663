package de.meldalio.pde.codelibrary.ui;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the PDE UI library's entry point (outside code, written from its callers): keeps the
 * application context that the library's fonts and units are loaded with.
 */
public final class PDECodeLibrary {

    private static final PDECodeLibrary INSTANCE = new PDECodeLibrary();

    private Context applicationContext;

    private PDECodeLibrary() {
    }

    public static PDECodeLibrary getInstance() {
        return INSTANCE;
    }

    public void libraryInit(Application application) {
        applicationContext = application.getApplicationContext();
    }

    public void libraryDeinit() {
        // Nothing to release: the context is the application's, which lives as long as the process.
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
