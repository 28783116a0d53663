/*
 * Chooses the encryption scheme by platform level: above API 23 it uses CryptoAndroidNSupport, and
 * otherwise Cryptography.transform, with true passed for encrypt and false for decrypt. Text
 * encrypted under one branch is read back through that same branch.
 */
package de.meldalio.tpd.sbp.util;

import android.content.Context;
import android.os.Build;

import de.meldalio.as.security.Cryptography;

public class SbpCrypt {

    // We check android OS version here and use the correct decrypt/encrypt method.
    public static String encrypt(Context context, String cleartext) {
        return (Build.VERSION.SDK_INT > 23) ? CryptoAndroidNSupport.encrypt(context, cleartext)
                : Cryptography.transform(context, cleartext, true);
    }

    public static String decrypt(Context context, String encrypted) {
        return (Build.VERSION.SDK_INT > 23) ? CryptoAndroidNSupport.decrypt(context, encrypted)
                : Cryptography.transform(context, encrypted, false);
    }
}
