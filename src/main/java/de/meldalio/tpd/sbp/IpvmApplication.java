/*
 * Application object that sets up the UI library, builds the dependency graph and starts the
 * app-wide controllers at process start. onCreate first creates the injector, which fills the
 * package-private fields, and only then uses them. After that it registers push messaging, reloads
 * the FAQ, clears temporary attachments and subscribes the sync handler to the event bus.
 * SbpInjector reads the injector field back through fromContext, so other code can reach the graph
 * from any Context.
 */
package de.meldalio.tpd.sbp;

import android.app.Application;
import android.content.Context;

import com.squareup.otto.Bus;

import de.meldalio.pde.codelibrary.ui.PDECodeLibrary;
import de.meldalio.tpd.sbp.app.AppStateCallbacks;
import de.meldalio.tpd.sbp.controller.share.TemporaryAttachmentStorageController;
import de.meldalio.tpd.sbp.gcm.GcmRegistrationController;
import de.meldalio.tpd.sbp.inject.CoreModule;
import de.meldalio.tpd.sbp.inject.DaggerOberComponent;
import de.meldalio.tpd.sbp.sync.SyncEventHandler;
import de.meldalio.tpd.sbp.ui.help.FaqController;
import de.meldalio.tpd.sbp.util.BackgroundTasksController;

import java.io.IOException;

import timber.log.Timber;

public class IpvmApplication extends Application {
    Bus bus;
    BackgroundTasksController backgroundTasks;
    FaqController faqController;
    GcmRegistrationController gcmRegistration;
    SyncEventHandler syncEventHandler;
    TemporaryAttachmentStorageController temporaryAttachmentStorage;

    /**
     * Stays null until initInjector runs; SbpInjector.from returns this field, so callers before
     * onCreate get null.
     */
    SbpInjector injector;
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static IpvmApplication instance;

    /**
     * Returns the application's singleton instance.
     * */
    @Deprecated public static IpvmApplication getInstance() {
        return instance;
    }

    /**
     * Casts the application context, so it throws ClassCastException if the process runs with a
     * different Application class.
     */
    public static IpvmApplication fromContext(Context context) {
        return (IpvmApplication) context.getApplicationContext();
    }

    private void initFaq() {
        faqController.reload();
    }

    public void onAppUpdated(int oldVersion, int newVersion) {
        Timber.i("Updating application from %d to %d", oldVersion, newVersion);

        // clear the client registration on every app update
        gcmRegistration.clearRegistration();
    }

    public void onUiHidden() {
        Timber.i("App UI hidden");
    }

    /**
     * Must run before any injected field is used, because those fields are only assigned by this
     * inject call.
     */
    public void initInjector() {
        injector = createInjector();
        injector.appComponent().inject(this);
    }

    /**
     * Protected so a subclass can return a different graph, for example in tests, while
     * initInjector stays the same.
     */
    protected SbpInjector createInjector() {
        return SbpInjector.create(DaggerOberComponent.builder()
                .setCoreModule(new CoreModule(this))
                .build());
    }

    @Override protected void finalize() throws Throwable {
        PDECodeLibrary.getInstance().libraryDeinit();
        super.finalize();
    }

    @Override public void onCreate() {

        // Register your app with the library
        PDECodeLibrary.getInstance().libraryInit(this);

        super.onCreate();
        Timber.w("IpvmApplication onCreate() " + this);
        instance = this;
        // Injection must come before the next lines, which use gcmRegistration, faqController,
        // temporaryAttachmentStorage, bus and syncEventHandler.
        initInjector();
        gcmRegistration.checkAndRegister();
        initFaq();
        // A failed cleanup is only logged, so app start goes on with the old files in place.
        try {
            temporaryAttachmentStorage.clearAttachments();
        } catch (IOException e) {
            Timber.v(e, "Unable to delete files in temporary storage folder");
        }
        bus.register(syncEventHandler);
        registerComponentCallbacks(new AppStateCallbacks(this));
    }

    @Override public void onTerminate() {
        backgroundTasks.quitLooper();
        super.onTerminate();
    }
}
