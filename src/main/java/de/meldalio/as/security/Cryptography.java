package de.meldalio.as.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Can be used to cipher and decipher Strings. A secret key is used, as described in <code>de.meldalio.as.security.Cryptography.getSecretKey(Context)</code>.
 */
public class Cryptography {

    private static final String CRYPTOGRAPHY_IMPL_NAME = "Cryptography";
    private static SecretKey secretKey;

    /**
     * Transforms a String. You can encrypt a String with <code>(encrypt == true)</code> and decrypt it with <code>(encrypt == false)</code>. Encrypted output is Base64-encoded; input to decrypt is expected to be Base64-encoded.
     * @param encrypt Set to true (encrypt) or false (decrypt) to cipher the input string.
     * @param input The String to be transformed.
     * @return The transformed String, or null if the input is null or the operation failed.
     */
    public static String transform(final Context ctx, final String input, final boolean encrypt) {
        String result = null;

        if (input != null) {
            try {
                final int cipherMode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;

                // When decrypting, the input is Base64 text, and these bytes are decoded below
                // before the cipher runs.
                byte[] processingInput = input.getBytes("UTF-8");
                final byte[] keyBytes;
                final byte[] transformedData;

                if (!encrypt) {

                    /*
                     * Decode before decryption
                     */

                    processingInput = Base64.decode(processingInput);
                }

                // "AES" without mode or padding uses the provider's defaults, so encrypt and
                // decrypt must resolve to the same provider settings.
                final Cipher cipher = Cipher.getInstance("AES");

                cipher.init(cipherMode, getSecretKey(ctx));

                transformedData = cipher.doFinal(processingInput);

                if (encrypt) {

                    /*
                     * Encode after encryption
                     */

                    keyBytes = Base64.encode(transformedData);
                } else {
                    keyBytes = transformedData;
                }

                // This uses the platform default charset, which on Android is UTF-8, matching the
                // getBytes above.
                result = new String(keyBytes);
            } catch (final GeneralSecurityException e) {
                Log.d(CRYPTOGRAPHY_IMPL_NAME, "Ciphering failed.", e);
            } catch (final UnsupportedEncodingException e) {
                Log.d(CRYPTOGRAPHY_IMPL_NAME, "Could not find UTF-8 encoding!", e);
            } catch (final IOException e) {
                Log.d(CRYPTOGRAPHY_IMPL_NAME, "Decoding failed.", e);
            }
        }

        return result;
    }

    /**
     * Used to calculate the secret key. The key is computed once and then cached. There are two data sources for calculating the key.
     * <ol>
     * <li>Two random string values (in hexadecimal form, each representing a 64-bit value) stored as <em>min_msg_id</em> and <em>max_msg_id</em> in the default SharedPreferences.</li>
     * <li>The result of <code>getDeviceIdentifier(Context)</code></li>
     * </ol>
     * Both are hashed with SHA-256 to seed the random number generator used to generate the AES key.
     * @return The SecretKey which is globally used for data processing.
     */
    private static SecretKey getSecretKey(final Context ctx) {
        SecretKey key;

        // The key is cached for the process. After a failed generation it stays null, and the next
        // call tries again.
        if (secretKey != null) {
            key = secretKey;
        } else {

            /*
             * Get or generate the two random seed parts.
             */

            String maxMsgId, minMsgId;
            SecureRandom rand;
            SharedPreferences prefs;

            prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

            maxMsgId = prefs.getString("max_msg_id", null);
            minMsgId = prefs.getString("min_msg_id", null);

            // Both parts are regenerated together if either is missing, so they always come from
            // one UUID. Losing or replacing them changes the key, and earlier ciphertext no longer
            // decrypts.
            if (maxMsgId == null || minMsgId == null) {
                final UUID randomUUID = UUID.randomUUID();

                // toHexString drops leading zeros, so a part can be shorter than 16 digits, e.g.
                // 0x0a gives "a".
                maxMsgId = Long.toHexString(randomUUID.getMostSignificantBits());
                minMsgId = Long.toHexString(randomUUID.getLeastSignificantBits());

                final SharedPreferences.Editor editor = prefs.edit();

                editor.putString("max_msg_id", maxMsgId);
                editor.putString("min_msg_id", minMsgId);
                editor.commit();
            }

            /*
             * Create the seed by concatenating strings. Append the result of getDeviceIdentifier to the seed.
             *
             * Lastly, generate the secret key.
             */

            final StringBuilder seedBuilder = new StringBuilder();

            // The order min, device identifier, max is part of the key, and reordering changes it.
            seedBuilder.append(minMsgId);
            seedBuilder.append(getDeviceIdentifier(ctx));
            seedBuilder.append(maxMsgId);

            try {
                final MessageDigest hasher = MessageDigest.getInstance("SHA-256");

                hasher.update(seedBuilder.toString().getBytes());

                // The key must come out the same on every run, which relies on the PRNG output
                // depending only on this seed. A missing "Crypto" provider leaves the key null.
                if (Build.VERSION.SDK_INT <= 16) {
                    rand = new SecureRandom(hasher.digest());
                } else {
                    rand = SecureRandom.getInstance("SHA1PRNG", "Crypto");
                    rand.setSeed(hasher.digest());
                }

                final KeyGenerator generator = KeyGenerator.getInstance("AES");

                // Produces a 256-bit AES key.
                generator.init(256, rand);
                secretKey = generator.generateKey();
            } catch (final NoSuchAlgorithmException e) {
                Log.d(CRYPTOGRAPHY_IMPL_NAME, "Failed to generate key.", e);
            } catch (final NoSuchProviderException e) {
                Log.d(CRYPTOGRAPHY_IMPL_NAME, "Failed to generate key.", e);
            }

            key = secretKey;
        }

        return key;
    }

    /**
     * Used to generate a device-wide ID. We will try to use these identifiers in this order:
     * <ol>
     * <li>The device ID (see method of <code>TelephonyManager</code>).</li>
     * <li>The Android ID.</li>
     * <li>A predefined fallback String.</li>
     * </ol>
     * @return A device-wide ID.
     */
    @SuppressLint("NewApi")
    private static String getDeviceIdentifier(final Context ctx) {
        final String seed;
        final TelephonyManager telephonyManager = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE));

        seed = telephonyManager.getDeviceId();

        if (seed == null) {
            String android_id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);

            // This fixed fallback keeps the seed buildable without an ANDROID_ID. Editing it
            // changes the key on such devices.
            if (android_id == null) {
                android_id = "+c-:&q*g)@;*3oZ$MPe:yM2<t}8YNZ/wOI$A!%Sf$Ifhk[!kS'5AfrAPoZ}s6}.=";
            }

            return android_id;
        } else {
            return seed;
        }
    }
}
