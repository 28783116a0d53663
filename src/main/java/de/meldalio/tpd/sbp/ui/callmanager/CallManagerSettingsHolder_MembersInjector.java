/*
 * Sets the holder's application field from the provider. The Object overload casts and delegates,
 * and a null target throws NullPointerException.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallManagerSettingsHolder_MembersInjector
        implements MembersInjector
{
    private final Provider applicationProvider;

    public CallManagerSettingsHolder_MembersInjector(Provider provider)
    {
        assert provider != null;
        applicationProvider = provider;
    }

    public void injectMembers(CallManagerSettingsHolder callManagerSettingsHolder)
    {
        if(callManagerSettingsHolder == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            callManagerSettingsHolder.application = (Application)applicationProvider.get();
            return;
        }
    }

    @Override
    public void injectMembers(Object instance)
    {
        // A non-holder argument fails here with a ClassCastException.
        injectMembers((CallManagerSettingsHolder)instance);
    }

    public static MembersInjector create(Provider provider)
    {
        return new CallManagerSettingsHolder_MembersInjector(provider);
    }
}
