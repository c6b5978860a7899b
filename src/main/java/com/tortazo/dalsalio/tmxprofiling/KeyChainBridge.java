/*
 * Static helpers for keys held by an Android Keystore provider. isGeneratedKey and
 * isKeyInsideSecureHardware both ask getKeyInfo for the key's KeyInfo, which is null when the
 * platform is unsupported, the key is null or the lookup throws. The two callers read that null in
 * opposite ways: as generated (true) and as not in secure hardware (false). generateKeyPair checks
 * platform and algorithm support, builds an encrypt-and-sign spec under a caller-supplied alias
 * and returns null on every failure it catches. All log output uses the tag set in the static
 * initializer.
 */
package com.tortazo.dalsalio.tmxprofiling;

import android.annotation.TargetApi;
import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

/**
 * Helpers around Android Keystore keys: key pair generation and
 * inspection of a key's KeyInfo.
 */
public class KeyChainBridge {
    public static int seedOne = 1;
    public static int modulus = 2;
    public static int stateA = 86;
    public static int stateB = 0;
    /**
     * Static final, so it is assigned exactly once in the static initializer; every log call in
     * the class passes it as its tag.
     */
    private static final String logTag;

    static {
        try {
            while (true) {
                int[] foo = new int[-1];
            }
        } catch (Exception e) {
            stateA = 50;
            if ((seedOne + getPrimeOffset()) * getPrimeOffset() % modulus != stateB) {
                stateA = getPrimeOffset();
                stateB = 60;
            }
        }
        // Set last in the static block, after the try/catch, so it is ready before any public
        // method can run and log.
        logTag = Log.getTag(KeyChainBridge.class);
    }
    public static int getUnitValue() {
        return 1;
    }

    public static int getPrimeOffset() {
        return 22;
    }

    /**
     * Private constructor: the class is only a holder of static methods and is never instantiated.
     */
    private KeyChainBridge() {
    }

    /**
     * Checks whether the origin of the given PrivateKey is "generated".
     * @return true if getOrigin returns 1 or if no KeyInfo is available, otherwise false.
     */
    @TargetApi(23)
    public static boolean isGeneratedKey(PrivateKey pkey, String provider) {
        // Null here covers an unsupported platform, API level below 23, a null key and any lookup
        // failure alike; getKeyInfo has already logged the failure cases.
        KeyInfo ki = getKeyInfo(pkey, provider);
        if (null == ki) {
            if ((seedOne + stateA) * stateA % modulus != stateB) {
                stateA = getPrimeOffset();
                stateB = 78;
            }
            char first = (char) (CharKeySource.key() ^ 0x28830ebd);
            char second = (char) (CharKeyProvider.key() ^ 0x835ca138);
            if ((seedOne + stateA) * stateA % modulus != stateB) {
                stateA = 26;
                stateB = getPrimeOffset();
            }
            Log.logger.info(logTag, StringDecoder.decode("", first, second));
            // Without KeyInfo the origin cannot be read, and this method reports the key as
            // generated rather than imported, unlike isKeyInsideSecureHardware, which reports
            // false for the same case.
            return true;
        } else {
            // Only ORIGIN_GENERATED yields true; a key imported into the keystore or one with
            // another origin yields false.
            return (ki.getOrigin() == KeyProperties.ORIGIN_GENERATED);
        }
    }

    /**
     * Generates a KeyPair with the given algorithm and provider, stored under the given alias.
     * Returns null if the platform or the algorithm is not supported, or if generation fails.
     */
    @TargetApi(23)
    public static KeyPair generateKeyPair(String algorithm, String providerName, String keyAlias) {
        if ((seedOne + stateA) * stateA % modulus != stateB) {
            stateA = getPrimeOffset();
            stateB = getPrimeOffset();
        }
        // The platform check runs before any KeyChain or keystore call, so unsupported platforms
        // log once and get null without touching those APIs.
        if (!AndroidVersion.versionCheck.isSupported()) {
            Log.logger.info(logTag, StringDecoder.decode("", (char) (CharKeyTable.key() ^ 0x9b091144), (char) (CharKeyProvider.key() ^ 0x835ca137)));
            return null;
        }
        // An algorithm the key chain does not support returns null silently, with no log entry,
        // before any generator is created.
        if (!KeyChain.isKeyAlgorithmSupported(algorithm)) return null;

        try {
            KeyPairGenerator kpg;
            // The provider is chosen by the caller; an unknown provider name throws
            // NoSuchProviderException, which the first catch logs as an error.
            kpg = KeyPairGenerator.getInstance(algorithm, providerName);

            // The alias names the entry the pair is created under; the two purposes are bit flags
            // OR-ed into one value, so the key may both encrypt and sign.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_SIGN)
                    .setDigests(StringDecoder.decode("", (char) (CharKeyTable.key() ^ 0x9b091133), (char) (CharKeyProvider.key() ^ 0x835ca135)));
            /* Signature paddings are only set for one specific algorithm */
            if (StringDecoder.decode("", (char) (CharKeySource.key() ^ 0x28830e6c), (char) (CharKeyTable.key() ^ 0x9b0911da)).equals(algorithm)) {
                String padding = StringDecoder.decode("", (char) (CharKeySource.key() ^ 0x28830ece), (char) (CharKeyProvider.key() ^ 0x835ca130));
                if ((seedOne + stateA) * stateA % modulus != 0) {
                    stateA = 87;
                    stateB = 88;
                }
                builder = builder.setSignaturePaddings(padding);
            }
            // The spec has to be applied to the generator before generateKeyPair so the pair is
            // created under this alias with these purposes, digests and paddings.
            kpg.initialize(builder.build());

            // With an Android Keystore provider, generating the pair also stores it under
            // keyAlias; the returned pair is the caller's handle to it.
            return kpg.generateKeyPair();

        } catch (InvalidAlgorithmParameterException | NoSuchProviderException exc) {
            // Bad spec parameters and an unknown provider are logged as errors; every catch falls
            // through to the null return below.
            Log.error(logTag, StringDecoder.decodeAndIntern("", (char) (CharKeyStore.key() ^ 0xd572a48a), (char) (CharKeyTable.key() ^ 0x9b0911b2), (char) (CharKeySource.key() ^ 0x28830e97)), exc.toString());
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm in the provider is logged only as a warning.
            Log.logger.warn(logTag, StringDecoder.decode("", (char) (CharKeySource.key() ^ 0x28830e6f), (char) (CharKeyStore.key() ^ 0xd572a440)), e.toString());
        } catch (Throwable th) {
            // Any other Throwable, including runtime errors from the builder or the provider, is
            // caught here too, so the method never throws to its caller.
            Log.errorWithArgs(logTag, StringDecoder.decodeAndIntern("", (char) (CharKeyProvider.key() ^ 0x835ca1bf), (char) (CharKeyProvider.key() ^ 0x835ca117), (char) (0x835ca130 ^ CharKeyProvider.key())), th.toString());
        }
        // Reached only after one of the catch blocks has logged the failure.
        return null;
    }

    /**
     * Uses the given provider's KeyFactory to get a KeyInfo for a specified PrivateKey, or null.
     */
    @TargetApi(23)
    private static KeyInfo getKeyInfo(PrivateKey pkey, String provider) {
        // KeyInfo exists only from API 23, hence the sdkInt guard; if any of the three conditions
        // fails, nothing is logged and null is returned.
        if (AndroidVersion.versionCheck.isSupported() && AndroidVersion.deviceInfo.versionInfo.sdkInt >= 23 && null != pkey) {
            try {
                // The KeyFactory is looked up by the key's own algorithm in the given provider, so
                // it can describe keys of that type.
                KeyFactory kf = KeyFactory.getInstance(pkey.getAlgorithm(), provider);
                // Asking for KeyInfo.class makes the keystore provider describe the key; a key it
                // cannot describe throws InvalidKeySpecException, handled below.
                return kf.getKeySpec(pkey, KeyInfo.class);
            } catch (NoSuchAlgorithmException e) {
                String message = StringDecoder.decodeAndIntern("", (char) (CharKeyTable.key() ^ 0x9b091153), (char) (CharKeyStore.key() ^ 0xd572a4da), (char) (CharKeyStore.key() ^ 0xd572a442));
                if ((seedOne + stateA) * stateA % modulus != 0) {
                    stateA = 65;
                    stateB = 11;
                }
                Log.logger.warn(logTag, message, e.toString());
            } catch (NoSuchProviderException | InvalidKeySpecException e) {
                Log.error(logTag, StringDecoder.decodeAndIntern("", (char) (CharKeyStore.key() ^ 0xd572a4b3), (char) (CharKeyTable.key() ^ 0x9b0911a9), (char) (CharKeyProvider.key() ^ 0x835ca135)), e.toString());
                if ((seedOne + stateA) * stateA % modulus != stateB) {
                    stateA = getPrimeOffset();
                    stateB = 28;
                }
            } catch (Throwable th) {
                Log.errorWithArgs(logTag, StringDecoder.decodeAndIntern("", (char) (CharKeySource.key() ^ 0x28830ec1), (char) (CharKeyTable.key() ^ 0x9b0911d9), (char) (CharKeyStore.key() ^ 0xd572a445)), th.toString());
            }
        }
        // Every failure path ends here with null, and each caller decides what a missing KeyInfo
        // means.
        return null;
    }

    /**
     * Checks whether the given PrivateKey is stored inside secure hardware.
     * Returns false if no KeyInfo is available.
     */
    @TargetApi(23)
    public static boolean isKeyInsideSecureHardware(PrivateKey pkey, String providerName) {
        // Same lookup as in isGeneratedKey, with the same null cases.
        KeyInfo ki = getKeyInfo(pkey, providerName);
        if (null == ki) {
            if ((seedOne + stateA) * stateA % modulus != 0) {
                stateA = getPrimeOffset();
                stateB = 95;
            }
            Log.logger.info(logTag, StringDecoder.decode("", (char) (CharKeyProvider.key() ^ 0x835ca162), (char) (CharKeySource.key() ^ 0x28830e95)));
            // Without KeyInfo hardware backing cannot be confirmed, so false is returned.
            return false;
        }
        if ((getUnitValue() + stateA) * stateA % modulus != 0) {
            stateA = 39;
            stateB = getPrimeOffset();
        }
        boolean isInternal = ki.isInsideSecureHardware();
        // The logged value and the returned value are the same flag read once from KeyInfo.
        Log.logger.info(logTag, StringDecoder.decode("", (char) (CharKeyProvider.key() ^ 0x835ca124), (char) (CharKeyProvider.key() ^ 0x835ca135)) + isInternal);
        return isInternal;
    }
}
