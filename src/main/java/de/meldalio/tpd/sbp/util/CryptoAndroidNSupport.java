/*
 * Encrypts and decrypts strings with AES under a key derived on each call from device-bound key
 * material and a random salt. encrypt makes an eight-byte salt, derives a 256-bit key, encrypts
 * the UTF-8 bytes and returns the Base64 salt and the Base64 ciphertext joined by the separator;
 * decrypt splits that form and derives the same key again from the stored salt. The key material
 * joins two random hex strings kept in the default shared preferences with a device identifier, so
 * decryption works only while both stay unchanged. Failures are logged and returned as null
 * instead of thrown.
 */
package de.meldalio.tpd.sbp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import de.meldalio.as.security.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.KeySpec;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class for handling encryption for Android N.
 */
public class CryptoAndroidNSupport {
  /**
   * Joins the Base64 salt and ciphertext in the stored form; decryptPayload splits on it and
   * requires exactly two parts.
   */
  private static String separator = "]";
  /**
   * Length of the derived key in bits; it also sizes the salt as 256 / 32 = 8 bytes.
   */
  private static int keySizeBits = 256;
  /**
   * Iteration count for key derivation; a different count derives a different key, so text
   * encrypted before would no longer decrypt.
   */
  private static int iterationCount = 1000;
  private static SecureRandom random = new SecureRandom();;

  /**
   * Returns minId, then the device identifier, then maxId; the two random parts are created and
   * stored on first use, so later calls on the same device return the same material.
   */
  private static String getKeyMaterial(Context context) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    String maxId = preferences.getString("max_msg_id", null);
    String minId = preferences.getString("min_msg_id", null);

    // If either value is missing, both are replaced together, and text encrypted under the old
    // values no longer decrypts.
    if (maxId == null || minId == null) {
      UUID uuid = UUID.randomUUID();
      // Both hex strings come from one UUID; Long.toHexString drops leading zeros, so a high half
      // of 0xff gives "ff".
      maxId = Long.toHexString(uuid.getMostSignificantBits());
      minId = Long.toHexString(uuid.getLeastSignificantBits());

      SharedPreferences.Editor editor = preferences.edit();
      editor.putString("max_msg_id", maxId);
      editor.putString("min_msg_id", minId);
      // commit writes synchronously, so the values are stored before a key is derived from them.
      editor.commit();
    }

    StringBuilder keyMaterial = new StringBuilder("");
    keyMaterial.append(minId);
    keyMaterial.append(getDeviceIdentifier(context));
    keyMaterial.append(maxId);

    return keyMaterial.toString();
  }

  /**
   * Each call uses a new random salt, so encrypting the same text twice gives different output;
   * returns null for null cleartext or when key derivation fails.
   */
  static public String encrypt(Context context, String cleartext) {
    byte[] salt = CryptoAndroidNSupport.generateSalt();
    SecretKey key = CryptoAndroidNSupport.deriveKey(salt, getKeyMaterial(context));
    if (key != null && cleartext != null) {
      return CryptoAndroidNSupport.encryptWithKey(cleartext, key, salt);
    }
    return null;
  }

  /**
   * Returns null for null input, for input not in salt-separator-ciphertext form, and when
   * decoding or decryption fails.
   */
  static public String decrypt(Context context, String encrypted) {
    if (encrypted != null) {
      return CryptoAndroidNSupport.decryptPayload(encrypted, getKeyMaterial(context));
    }
    return null;
  }

  private static String decryptPayload(String payloadWithSalt, String key) {
    String cleartext = null;
    // "salt]cipher" splits into two parts; input with no separator or with more than one gives a
    // different count and yields null.
    String[] split = payloadWithSalt.split(separator);
    if (split.length != 2) {
      Log.d("Cryptography", "Could not find UTF-8 encoding!");
    } else {
      try {
        byte[] salt = Base64.decode(split[0]);
        byte[] payload = Base64.decode(split[1]);
        // Gives the same key encrypt used, as long as the key material has not changed since then.
        SecretKey derivedKey = deriveKey(salt, key);
        cleartext = decryptWithKey(payload, derivedKey, salt);
      } catch (IOException e) {
        Log.d("Cryptography", "Decoding failed.", e);
      }
    }

    return cleartext;
  }

  /**
   * The salt is prefixed to the output so that decryptPayload can derive the key again.
   */
  private static String encryptWithKey(String cleartext, SecretKey key, byte[] salt) {
    String res = null;
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      PBEParameterSpec cipherSpec = new PBEParameterSpec(salt, iterationCount);
      // The derived bytes are wrapped as a plain AES key, and no parameters are passed because ECB
      // mode takes no IV.
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getEncoded(), "AES"), (AlgorithmParameterSpec) null);
      byte[] ciphertext = cipher.doFinal(cleartext.getBytes("UTF-8"));
      res = String.format("%s%s%s", encodeBase64(salt), separator, encodeBase64(ciphertext));
    } catch (InvalidKeyException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (NoSuchAlgorithmException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (NoSuchPaddingException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (InvalidAlgorithmParameterException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (IllegalBlockSizeException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (BadPaddingException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (UnsupportedEncodingException e) {
      Log.d("Cryptography", "Could not find UTF-8 encoding!", e);
    }

    return res;
  }

  /**
   * Reverses encryptWithKey; with a wrong key the padding check usually fails, and the
   * BadPaddingException is logged and null returned.
   */
  private static String decryptWithKey(byte[] encrypted, SecretKey key, byte[] salt) {
    String res = null;
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      PBEParameterSpec cipherSpec = new PBEParameterSpec(salt, iterationCount);
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getEncoded(), "AES"), (AlgorithmParameterSpec) null);
      byte[] plaintext = cipher.doFinal(encrypted);
      res = new String(plaintext, "UTF-8");
    } catch (InvalidKeyException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (InvalidAlgorithmParameterException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (IllegalBlockSizeException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (BadPaddingException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (NoSuchAlgorithmException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (NoSuchPaddingException e) {
      Log.d("Cryptography", "Ciphering failed.", e);
    } catch (UnsupportedEncodingException e) {
      Log.d("Cryptography", "Could not find UTF-8 encoding!", e);
    }

    return res;
  }

  private static String encodeBase64(byte[] in) {
    return Base64.encodeToString(in);
  }

  /**
   * Uses the key material as the password, with the given salt, 1000 iterations and a 256-bit
   * output; the same inputs always give the same key, and null is returned if the algorithm is not
   * available.
   */
  private static SecretKey deriveKey(byte[] salt, String key) {
    SecretKey res = null;
    try {
      KeySpec spec = new PBEKeySpec(key.toCharArray(), salt, iterationCount, keySizeBits);
      SecretKeyFactory factory = SecretKeyFactory.getInstance("PBEWITHSHA256AND256BITAES-CBC-BC");
      res = factory.generateSecret(spec);
    } catch (NoSuchAlgorithmException e) {
      Log.d("Cryptography", "Derive Key failed.", e);
    } catch (InvalidKeySpecException e) {
      Log.d("Cryptography", "Derive Key failed.", e);
    }
    return res;
  }

  /**
   * Fills 256 / 32 = 8 bytes from the shared SecureRandom.
   */
  private static byte[] generateSalt() {
    byte[] salt = new byte[keySizeBits / 32];
    random.nextBytes(salt);
    return salt;
  }

  /**
   * Takes the telephony device id, then the Android id, then a fixed constant, so the returned
   * value is never null.
   */
  @SuppressLint("NewApi")
  private static String getDeviceIdentifier(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String deviceId;
    try {
      deviceId = tm.getDeviceId();
    } catch (SecurityException e) {
      // API 29 and later deny the device id to apps; the Android id is used instead.
      deviceId = null;
    }
    if (deviceId == null) {
      deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      if (deviceId == null) {
        deviceId = "+c-:&q*g)@;*3oZ$MPe:yM2<t}8YNZ/wOI$A!%Sf$Ifhk[!kS'5AfrAPoZ}s6}.=";
      }
    }

    return deviceId;
  }
}
