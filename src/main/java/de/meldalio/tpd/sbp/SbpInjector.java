/*
 * Wraps the single dependency graph and hands it out as the smaller component type each part of
 * the app needs. Because every accessor returns the same object, BaseOberComponent must extend
 * each returned interface for this to compile.
 */
package de.meldalio.tpd.sbp;

import android.content.Context;

import de.meldalio.tpd.sbp.auth.BaseAuthComponent;
import de.meldalio.tpd.sbp.auth.sam3.Sam3AuthComponent;
import de.meldalio.tpd.sbp.inject.AppComponent;
import de.meldalio.tpd.sbp.inject.BaseOberComponent;
import de.meldalio.tpd.sbp.inject.CallManagerComponent;
import de.meldalio.tpd.sbp.inject.SyncComponent;

public class SbpInjector {

    /**
     * The one graph behind all five accessors; callers that use different accessors share the same
     * instances.
     */
    private final BaseOberComponent component;

    SbpInjector(BaseOberComponent component) {
        this.component = component;
    }

    /**
     * Returns null until IpvmApplication.initInjector has run in the application's onCreate.
     */
    public static SbpInjector from(Context context) {
        return IpvmApplication.fromContext(context).injector;
    }

    public static SbpInjector create(BaseOberComponent oberComponent) {
        return new SbpInjector(oberComponent);
    }

    public AppComponent appComponent() {
        return component;
    }

    public BaseAuthComponent authComponent() {
        return component;
    }

    public Sam3AuthComponent sam3AuthComponent() {
        return component;
    }

    public SyncComponent syncComponent() {
        return component;
    }

    public CallManagerComponent callManagerComponent() {
        return component;
    }
}
