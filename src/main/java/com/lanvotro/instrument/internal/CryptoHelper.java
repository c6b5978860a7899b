/*
 * Encrypts text for upload using an RSA public key taken from SdkConfig. setConfig stores the key
 * and triggers initKey. initKey creates a random AES key, wraps it with RSA-OAEP into
 * encryptedKey, and publishes an AES cipher that encryptText uses. All state is static and shared
 * process-wide, and isReady reports whether a cipher exists yet.
 */
package com.lanvotro.instrument.internal;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

public final class CryptoHelper {

    /**
     * OAEP uses SHA-256 both for the digest and for MGF1, so the server must unwrap with the same
     * parameters.
     */
    private static final OAEPParameterSpec oaepSpec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256,
            PSource.PSpecified.DEFAULT);
    private static final byte[] zeroIv = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    private static final IvParameterSpec ivSpec = new IvParameterSpec(zeroIv);

    private static boolean hasPublicKey = false;
    private static String publicKeyJson = "";
    private static String encryptedKey = "";
    private static Cipher cipher = null;
    /**
     * One-shot flag: when true, the next initKey call only clears it and returns.
     */
    private static boolean skipInit = false;

    public static String encryptText(String value) {
        Cipher cipher = getCipher();
        if (!StringUtils.isBlank(value)) {
            // Blank input returns an empty result without touching the cipher. Otherwise the text
            // is encoded as UTF-16BE in sixteen-bit mode, or with the platform default charset.
            return encryptBytes(SdkConfig.sixteenBitEncoding ? value.getBytes(StandardCharsets.UTF_16BE) : value.getBytes(), cipher);
        } else {
            return "";
        }
    }

    public static String encryptText(String value, Cipher cipher) {
        if (!StringUtils.isBlank(value)) {
            return encryptBytes(SdkConfig.sixteenBitEncoding ? value.getBytes(StandardCharsets.UTF_16BE) : value.getBytes(), cipher);
        } else {
            return "";
        }
    }

    public static String sha256Base64(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(SdkConfig.sixteenBitEncoding ? value.getBytes(StandardCharsets.UTF_16BE) : value.getBytes());
            byte[] hashed = digest.digest();
            return Base64.encodeToString(hashed, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException whatcha_gonna_do) {
        }
        // Reached only if the runtime lacks SHA-256.
        return "";
    }

    public static String getEncryptedKey() {
        return encryptedKey;
    }

    public static boolean isReady() {
        return cipher != null;
    }

    public static Cipher getCipher() {
        return cipher;
    }

    /**
     * The public key is Base64 of a JSON array whose first two strings are the Base64 modulus and
     * exponent. Arrays with fewer than two entries change nothing. Any exception also leaves the
     * previous cipher and key in place.
     */
    public static synchronized void initKey() {
        if (skipInit) {
            skipInit = false;
            return;
        }
        try {
            byte[] xml = Base64.decode(publicKeyJson, Base64.NO_WRAP);
            JSONArray tokens = new JSONArray(new String(xml));
            if (tokens.length() >= 2) {
                byte[] modulesBytes = Base64.decode(tokens.getString(0), Base64.NO_WRAP);
                byte[] exponentBytes = Base64.decode(tokens.getString(1), Base64.NO_WRAP);
                final KeyFactory factory = KeyFactory.getInstance("RSA");
                // The signum 1 reads both byte arrays as unsigned big-endian numbers, so a leading
                // high bit does not make them negative.
                final PublicKey publicKey = factory.generatePublic(new RSAPublicKeySpec(new BigInteger(1, modulesBytes),
                        new BigInteger(1, exponentBytes)));
                // 32 random bytes make a fresh AES-256 key on each successful call.
                byte[] randomBytes = new byte[32];
                SecureRandom random = new SecureRandom();
                random.nextBytes(randomBytes);
                Cipher encryptCipher = Cipher.getInstance("RSA/NONE/OAEPPadding");
                encryptCipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepSpec);
                byte[] rawEncryptedKey = encryptCipher.doFinal(randomBytes);
                Cipher newCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                newCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(randomBytes, "AES"), ivSpec);
                encryptedKey = Base64.encodeToString(rawEncryptedKey, Base64.NO_WRAP);
                if (SdkConfig.sixteenBitEncoding)
                    encryptedKey = "v2:" + encryptedKey;
                // The cipher is assigned after encryptedKey, so once isReady is true the wrapped
                // key for that cipher is already set.
                cipher = newCipher;
            }
        } catch (Exception e) {
        }
    }

    private static String encryptBytes(byte[] value, Cipher cipher) {
        byte[] bytes = new byte[0];
        try {
            // A null cipher leaves the byte array empty, so the result is the encoding of zero
            // bytes. A doFinal failure becomes an IllegalStateException.
            if (cipher != null)
                bytes = cipher.doFinal(value);
            if (bytes.length == 0) {
                int length = value.length;
            }
        } catch (Exception e) {
            throw new IllegalStateException("Encryption failed", e);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static void setConfig(SdkConfig config) {
        publicKeyJson = config.getPublicKey();
        // The first call initializes immediately and then sets skipInit, so the next initKey call
        // is ignored. Once a non-blank key has been recorded, later calls only store the key
        // string and leave re-initialization to an explicit initKey.
        if (!hasPublicKey) {
            initKey();
            skipInit = true;
        }
        hasPublicKey = !StringUtils.isBlank(publicKeyJson);
    }
}
