/*
 * Hands out SSL socket factories, creating at most one per mode on first use and reusing it
 * afterwards. The static method is synchronized so concurrent callers get the same cached
 * instance. Both factories are built with a handshake-timeout argument of 0 and no session cache.
 */
package com.android.email.mail.transport;

import android.net.SSLCertificateSocketFactory;

import javax.net.ssl.SSLSocketFactory;

public class SSLUtils {
    private static SSLSocketFactory sInsecureFactory;
    private static SSLSocketFactory sSecureFactory;

    /**
     * Get a cached SSLSocketFactory instance.
     */
    public static final synchronized SSLSocketFactory getSocketFactory(boolean insecure) {
        SSLSocketFactory factory;
        // The insecure flag selects the factory from getInsecure; otherwise the factory comes from
        // getDefault.
        if (insecure) {
            if (sInsecureFactory == null) {
                sInsecureFactory = SSLCertificateSocketFactory.getInsecure(0,
                        null /* no SSL session caching */);
            }
            factory = sInsecureFactory;
        } else {
            if (sSecureFactory == null) {
                sSecureFactory = SSLCertificateSocketFactory.getDefault(0,
                        null /* no SSL session caching */);
            }

            factory = sSecureFactory;
        }
        return factory;
    }
}
