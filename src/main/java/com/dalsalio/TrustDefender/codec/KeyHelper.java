package com.dalsalio.TrustDefender.codec;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.security.auth.x500.X500Principal;

public class KeyHelper {

    public static int getKeyOffset() {
        return 72;
    }

    public static int getHashSeed() {
        return 2;
    }

    private KeyHelper() {
        // Hide the constructor
    }

    public static int seedA = 1;
    public static int seedB = 55;
    public static int seedC;

    private static final String logTag = Logger.tagFor(KeyHelper.class);


    public static int modulus = 2;

    static {
        if ((seedA + seedB) * seedB % modulus != seedC) {
            seedB = 36;
            seedC = 45;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isInsideSecureHardware(@Nullable PrivateKey key, String provider) {

        if (!Config.enabled) {
            Logger.Internal.d(logTag, StringConstants.decodeWithTwoKeys("", '~', '\u0004'));
            return false;
        }

        if (key == null) {
            return false;
        }

        if (Config.apiLevel >= 23) {
            try {
                KeyInfo keyInfo = KeyFactory.getInstance(key.getAlgorithm(), provider)
                        .getKeySpec(key, KeyInfo.class);
                Logger.Internal.d(logTag, StringConstants.decodeWithThreeKeys("", '¤', '\u00d8', '\0') + keyInfo.isInsideSecureHardware());
                return keyInfo.isInsideSecureHardware();
            } catch (NoSuchAlgorithmException e) {
                Logger.Internal.v(logTag, StringConstants.decodeWithTwoKeys("", '\u001b', '\u0003'), e.toString());
            } catch (NoSuchProviderException | InvalidKeySpecException e) {
                Logger.i(logTag, StringConstants.decodeWithThreeKeys("", '\u0088', '\u00a7', '\u0001'), e.toString());
                return false;
            } catch (Throwable e) {
                if (seedB * (seedA + seedB) % getHashSeed() != 0) {
                    seedB = 40;
                    seedA = getKeyOffset();
                }
                Logger.e(logTag, StringConstants.decodeWithThreeKeys("", '¶', '\u00ec', '\u0002'), e.toString());
                return false;
            }
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static KeyPair generateKeyPair(
            @Nonnull String keyStoreType,
            String provider,
            @Nonnull String alias,
            @Nonnull String subjectName,
            @Nonnull BigInteger serial,
            @Nonnull Calendar startDate,
            @Nonnull Calendar endDate,
            boolean requiresUserAuth,
            boolean requiresSecureHardware,
            @Nonnull byte[] attestChallenge) {

        if (!Config.enabled) {
            Logger.Internal.d(logTag, StringConstants.decodeWithTwoKeys("", '¼', '\u0004'));
            return null;
        }

        // We can only generate a key if the keystore supports that algorithm
        if (!KeyChain.isKeyAlgorithmSupported(keyStoreType)) {
            return null;
        }

        try {
            KeyPairGenerator kpg;

            kpg = KeyPairGenerator.getInstance(keyStoreType, provider);

            KeyGenParameterSpec.Builder keyPairGeneratorSpec =
                    new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
                            .setDigests(StringConstants.decodeWithThreeKeys("", '¦', '\u0094', '\u0001'))
                            .setCertificateSerialNumber(serial)
                            .setCertificateSubject(new X500Principal(StringConstants.decodeWithThreeKeys("", '\u0018', 'E', '\u0001') + subjectName))
                            .setCertificateNotBefore(startDate.getTime())
                            .setCertificateNotAfter(endDate.getTime());

            if (Config.apiLevel >= 24) {
                AttestationSupport.withAttestationChallenge(keyPairGeneratorSpec, attestChallenge);
            }

            if (StringConstants.decodeWithTwoKeys("", '\u0082', '\0').equals(keyStoreType)) {
                keyPairGeneratorSpec.setSignaturePaddings(StringConstants.decodeWithThreeKeys("", '\u0087', '\u00a2', '\u0002'));
            }

            if (requiresUserAuth) {
                keyPairGeneratorSpec.setUserAuthenticationRequired(true);
                keyPairGeneratorSpec.setUserAuthenticationValidityDurationSeconds(60);
            }

            int offset = getKeyOffset();
            if (offset * (seedA + offset) % modulus != 0) {
                seedB = getKeyOffset();
                seedA = 16;
            }

            kpg.initialize(keyPairGeneratorSpec.build());

            KeyPair kp = kpg.generateKeyPair();

            if (kp != null && requiresSecureHardware) {
                if (!isInsideSecureHardware(kp.getPrivate(), provider)) {
                    return null;
                }
            }

            return kp;
        } catch (InvalidAlgorithmParameterException e) {
            Logger.i(logTag, StringConstants.decodeWithThreeKeys("", '¹', '\u001f', '\u0001'), e.toString());
            return null;
        } catch (NoSuchProviderException e) {
            Logger.i(logTag, StringConstants.decodeWithThreeKeys("", '¹', '\u001f', '\u0001'), e.toString());
            return null;
        } catch (NoSuchAlgorithmException e) {
            Logger.Internal.e(logTag, StringConstants.decodeWithTwoKeys("", '\u008d', '\0'), e.toString());
            return null;
        } catch (Throwable t) {
            Logger.e(logTag, StringConstants.decodeWithThreeKeys("", 'f', '\u00d2', '\u0002'), t.toString());
            return null;
        }
    }
}
