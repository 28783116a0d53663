/*
 * Factory for the settings holder. newInstance builds the holder from the provided Application,
 * then runs the members injector, which fills the holder's application field. get therefore
 * returns a fully injected holder.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallManagerSettingsHolder_Factory
        implements Factory {
    private final MembersInjector membersInjector;
    private final Provider provider;

    public CallManagerSettingsHolder_Factory(MembersInjector membersInjector, Provider provider) {
        // Checked only when assertions are enabled; otherwise a null provider would fail at the
        // first newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public CallManagerSettingsHolder newInstance() {
        CallManagerSettingsHolder callManagerSettingsHolder = new CallManagerSettingsHolder((Application) provider.get());
        // Injection must follow construction, because the holder hands application to every
        // manager it creates.
        membersInjector.injectMembers(callManagerSettingsHolder);
        return callManagerSettingsHolder;
    }

    public static Factory create(MembersInjector membersInjector, Provider provider) {
        return new CallManagerSettingsHolder_Factory(membersInjector, provider);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
