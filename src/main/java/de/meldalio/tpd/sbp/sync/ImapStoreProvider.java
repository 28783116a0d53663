package de.meldalio.tpd.sbp.sync;

import android.app.Application;
import android.text.TextUtils;

import com.android.email.mail.MessagingException;
import com.android.email.mail.store.ImapStore;

import de.meldalio.tpd.sbp.Environment;
import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;

import java.io.IOException;

/**
 * Creates an {@link ImapStore} based on the discovered uri and current logged in user.
 */
public class ImapStoreProvider
{
    Application application;
    Environment environment;
    DiscoveryController discoveryController;

    ImapStoreProvider()
    {
    }

    /**
     * Creates a store from given uri.
     *
     * @return Imap store
     * @throws MessagingException
     */
    private ImapStore createStore(String uri) throws MessagingException
    {
        return (ImapStore) ImapStore.newInstance(uri, application, null);
    }

    public static String buildUri(String environmentName, String vvmUri, String discoveryUrl, String userName, String googleDeviceId)
    {
        // An empty or null device id is sent as the literal NO_DEVICE; otherwise it gets the
        // GOOGLE_ prefix.
        String deviceID = (TextUtils.isEmpty(googleDeviceId)) ? "NO_DEVICE" : "GOOGLE_" + googleDeviceId;
        return environmentName + "://" + userName + ":" + deviceID + "@" + vvmUri +
                ":" + discoveryUrl;
    }

    /**
     * Creates an {@link ImapStore} for use when accessing the Imap server.
     *
     * @return Imap store for the logged in user
     * @throws MessagingException
     */
    public ImapStore getStore(String userName, String googleDeviceId) throws MessagingException, IOException
    {
        // Reads the VVM URI from discovery each call, so a newly discovered value applies to the
        // next store.
        String uri = buildUri(environment.getProtocol(), discoveryController.getValue(DiscoveryProperty.VVM_URI),
                              environment.getPort(), userName, googleDeviceId);

        return createStore(uri);
    }
}
