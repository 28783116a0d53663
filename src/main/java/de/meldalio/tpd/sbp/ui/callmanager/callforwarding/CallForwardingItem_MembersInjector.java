/*
 * Fills a CallForwardingItem's contacts cache and image loader from providers, after letting the
 * FrameLayout injector handle the inherited members. Each injectMembers call asks the providers
 * again, so whether rows share instances depends on how those providers are bound.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.widget.FrameLayout;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.phonebook.ContactsCache;

import javax.inject.Provider;

public final class CallForwardingItem_MembersInjector implements MembersInjector<CallForwardingItem>
{
    private final MembersInjector<FrameLayout> superInjector;
    private final Provider<ContactsCache> contactsCacheProvider;
    private final Provider<Picasso> picassoProvider;

    public CallForwardingItem_MembersInjector(MembersInjector<FrameLayout> superInjector,
          Provider<ContactsCache> contactsCacheProvider,
          Provider<Picasso> picassoProvider)
    {
        // These null checks run only when assertions are enabled; otherwise a null provider is
        // stored as is.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert contactsCacheProvider != null;
        this.contactsCacheProvider = contactsCacheProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<CallForwardingItem> create(MembersInjector<FrameLayout> superInjector,
          Provider<ContactsCache> contactsCacheProvider,
          Provider<Picasso> picassoProvider)
    {
        return new CallForwardingItem_MembersInjector(superInjector, contactsCacheProvider, picassoProvider);
    }

    @Override
    public void injectMembers(CallForwardingItem instance)
    {
        // A null row is rejected with NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass members are injected first, then this class's two fields.
            superInjector.injectMembers(instance);
            instance.contactsCache = contactsCacheProvider.get();
            instance.picasso = picassoProvider.get();
        }
    }
}
