/*
 * Manages one device key pair in the Android KeyStore under a fixed alias, and uses it to sign
 * device-profile records. checkKeyAvailable loads the stored key or creates a new one, then caches
 * both keys, the capped creation time and a derived algorithm label in static fields.
 * buildSignedRecord needs that cached state: it builds a message from a nonce, the alias, creation
 * time, algorithm label and caller text, then signs it through signData. The static keyFailed flag
 * is set after a key check or generation fails, and from then on buildSignedRecord and isAvailable
 * return without touching the KeyStore.
 */
package com.tortazo.dalsalio.tmxprofiling;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.security.auth.x500.X500Principal;

public class KeyPairManager {

    // Decoded when the class loads; not read anywhere in this class.
    private static final String RESERVED_INTERNED = StringDecoder.decodeAndIntern("", (char) (0x28830e41 ^ XorShiftRandom64.nextInt()), (char) (0x28830e6c ^ XorShiftRandom64.nextInt()), (char) (0x28830e95 ^ XorShiftRandom64.nextInt()));

    private static final String RESERVED_DECODED = StringDecoder.decode("", (char) (0x835ca1ed ^ RandomStateGenerator.nextCachedInt()), (char) (0x28830e9a ^ XorShiftRandom64.nextInt()));

    private static final String RESERVED_DECODED_ALT = StringDecoder.decode("", (char) (0x9b0911e6 ^ XorShiftRandom128.nextInt()), (char) (0x28830e92 ^ XorShiftRandom64.nextInt()));

    /**
     * Tag passed to every logger call in this class.
     */
    private static final String LOG_TAG = TmxLogger.tagFor(KeyPairManager.class);

    // Upper bound applied to the reported key creation time.
    private static final long CUTOFF_TIME_MILLIS = 1656633600000L;

    /**
     * Key creation time in milliseconds since the epoch, capped at CUTOFF_TIME_MILLIS; it stays 0
     * until a check completes and is part of every signed message.
     */
    public static long creationTime = 0L;

    /**
     * Lower-cased label built from the private key's algorithm; while it is null,
     * buildSignedRecord reports an error instead of signing.
     */
    private static String keyAlgorithm = null;

    private static PublicKey publicKey = null;

    /**
     * Cached private key, filled by checkKeyAvailable or loaded lazily by signData.
     */
    public static PrivateKey privateKey = null;

    /**
     * Set when the stored or generated key fails its binding check. Nothing in this class resets
     * it, so it lasts for the life of the process.
     */
    private static boolean keyFailed = false;

    /**
     * Set when a stored key failed keyIsBound and its entry was deleted; buildSignedRecord then
     * puts a non-empty boundMarker in the record.
     */
    private static boolean keyDeleted = false;

    /**
     * Holds only static state and methods, so it is never instantiated.
     */
    private KeyPairManager() {
    }

    /**
     * Removes the entry under the fixed alias. A null store is ignored, and a KeyStoreException is
     * only logged, so the caller goes on to generate a replacement.
     */
    private static void deleteKeyEntry(KeyStore keyStoreAndroid) {
        if (keyStoreAndroid == null) return;

        try {
            keyStoreAndroid.deleteEntry(StringDecoder.decode("", (char) (0x28830e2a ^ XorShiftRandom64.nextInt()), (char) (0x835ca137 ^ RandomStateGenerator.nextCachedInt())));
        } catch (KeyStoreException e) {
            TmxLogger.Sink.infoDetail(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0x835ca13d ^ RandomStateGenerator.nextCachedInt()), (char) (0x9b0911f0 ^ XorShiftRandom128.nextInt()), (char) (0x28830e96 ^ XorShiftRandom64.nextInt())), e.toString());
        }
    }

    /**
     * Returns true when a usable key pair is cached or can be loaded or generated, filling
     * privateKey, publicKey, creationTime and keyAlgorithm. Cached keys short-circuit the
     * KeyStore. A binding failure sets keyFailed, while exceptions only return false, so a later
     * call tries again.
     */
    private static boolean checkKeyAvailable(Context context) {

        if (!AndroidVersion.Gates.supportsKeyStore()) {
            TmxLogger.Sink.info(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0xd572a4f6 ^ SplitMixSeed.getSeed()), (char) (0xd572a4c2 ^ SplitMixSeed.getSeed()), (char) (0x28830e90 ^ XorShiftRandom64.nextInt())));
            return false;
        }

        if (keyFailed) {

            TmxLogger.Sink.info(LOG_TAG, StringDecoder.decode("", (char) (0x28830e71 ^ XorShiftRandom64.nextInt()), (char) (0xd572a44b ^ SplitMixSeed.getSeed())));
            return false;
        } else if ((privateKey != null) && (publicKey != null)) {

            TmxLogger.Sink.info(KeyPairManager.LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0x9b09112e ^ XorShiftRandom128.nextInt()), (char) (0x835ca11f ^ RandomStateGenerator.nextCachedInt()), (char) (0x28830e90 ^ XorShiftRandom64.nextInt())));
            return true;
        }

        boolean rc;

        try {

            KeyStore keyStoreAndroid = KeyStore.getInstance(StringDecoder.decodeAndIntern("", (char) (0x9b0911a4 ^ XorShiftRandom128.nextInt()), (char) (0x9b0911d1 ^ XorShiftRandom128.nextInt()), (char) (0x9b0911da ^ XorShiftRandom128.nextInt())));

            // The KeyStore must be loaded before entries are read; without this, getKey throws
            // KeyStoreException for an uninitialized store.
            keyStoreAndroid.load(null);

            // No password is used; a missing entry gives null, which leads to the generation
            // branch below.
            Key key = keyStoreAndroid.getKey(StringDecoder.decode("", (char) (0x28830e0e ^ XorShiftRandom64.nextInt()), (char) (0x9b0911dc ^ XorShiftRandom128.nextInt())), null);

            if (key instanceof PrivateKey) {

                // keyIsBound is true unless KeyChain is in use, so a stored key is only discarded
                // on that path.
                if (!keyIsBound((PrivateKey) key, StringDecoder.decodeAndIntern("", (char) (0x28830ed1 ^ XorShiftRandom64.nextInt()), (char) (0xd572a471 ^ SplitMixSeed.getSeed()), (char) (0xd572a444 ^ SplitMixSeed.getSeed())))) {

                    TmxLogger.Sink.warn(LOG_TAG, StringDecoder.decode("", (char) (0x835ca1f8 ^ RandomStateGenerator.nextCachedInt()), (char) (0x9b0911db ^ XorShiftRandom128.nextInt())));

                    keyDeleted = true;

                    // Clearing key makes the next instanceof test fail, so a new pair is generated
                    // in place of the deleted one.
                    key = null;

                    deleteKeyEntry(keyStoreAndroid);
                }
            }

            if (key instanceof PrivateKey) {

                TmxLogger.Sink.info(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0xd572a43a ^ SplitMixSeed.getSeed()), (char) (0x835ca174 ^ RandomStateGenerator.nextCachedInt()), (char) (0x835ca134 ^ RandomStateGenerator.nextCachedInt())));

                // A stored key that fails isKeyBound is not regenerated; the class gives up for
                // good by setting keyFailed.
                if (!isKeyBound((PrivateKey) key, StringDecoder.decode("", (char) (0x9b0911f4 ^ XorShiftRandom128.nextInt()), (char) (0x835ca133 ^ RandomStateGenerator.nextCachedInt())))) {

                    TmxLogger.Sink.info(LOG_TAG, StringDecoder.decode("", (char) (0x9b0911dd ^ XorShiftRandom128.nextInt()), (char) (0x835ca130 ^ RandomStateGenerator.nextCachedInt())));

                    keyFailed = true;

                    return false;
                }

                // The public key is taken from the certificate stored under the alias; a missing
                // certificate throws and is caught by the Throwable handler.
                publicKey = keyStoreAndroid.getCertificate(StringDecoder.decode("", (char) (0x9b0911b1 ^ XorShiftRandom128.nextInt()), (char) (0xd572a44b ^ SplitMixSeed.getSeed()))).getPublicKey();

                privateKey = (PrivateKey) key;

            } else {

                TmxLogger.Sink.info(LOG_TAG, StringDecoder.decode("", (char) (0x835ca140 ^ RandomStateGenerator.nextCachedInt()), (char) (0x9b0911df ^ XorShiftRandom128.nextInt())));

                KeyPair keyPair = null;

                // First attempt uses the preferred key type with the given provider and alias.
                keyPair = generateKeyPair(StringDecoder.decodeAndIntern("", (char) (0x9b0911fd ^ XorShiftRandom128.nextInt()), (char) (0x28830e9a ^ XorShiftRandom64.nextInt()), (char) (0x835ca137 ^ RandomStateGenerator.nextCachedInt())), context, StringDecoder.decode("", (char) (0x835ca17d ^ RandomStateGenerator.nextCachedInt()), (char) (0x28830e95 ^ XorShiftRandom64.nextInt())), StringDecoder.decodeAndIntern("", (char) (0x9b0911c8 ^ XorShiftRandom128.nextInt()), (char) (0x28830e56 ^ XorShiftRandom64.nextInt()), (char) (0x28830e96 ^ XorShiftRandom64.nextInt())));

                // A null pair or an unbound private key triggers one retry with a second key type.
                if ((keyPair == null) || !isKeyBound(keyPair.getPrivate(), StringDecoder.decodeAndIntern("", (char) (0x28830e24 ^ XorShiftRandom64.nextInt()), (char) (0xd572a4ce ^ SplitMixSeed.getSeed()), (char) (0x9b0911db ^ XorShiftRandom128.nextInt())))) {

                    TmxLogger.Sink.info(LOG_TAG, StringDecoder.decode("", (char) (0x9b0911d5 ^ XorShiftRandom128.nextInt()), (char) (0x835ca133 ^ RandomStateGenerator.nextCachedInt())));

                    // Retry with the alternative key type.
                    keyPair = generateKeyPair(StringDecoder.decodeAndIntern("", (char) (0x835ca1e4 ^ RandomStateGenerator.nextCachedInt()), (char) (0x9b0911e1 ^ XorShiftRandom128.nextInt()), (char) (0x28830e91 ^ XorShiftRandom64.nextInt())), context, StringDecoder.decodeAndIntern("", (char) (0x9b091196 ^ XorShiftRandom128.nextInt()), (char) (0xd572a4d2 ^ SplitMixSeed.getSeed()), (char) (0x835ca130 ^ RandomStateGenerator.nextCachedInt())), StringDecoder.decodeAndIntern("", (char) (0x28830eee ^ XorShiftRandom64.nextInt()), (char) (0xd572a40a ^ SplitMixSeed.getSeed()), (char) (0xd572a444 ^ SplitMixSeed.getSeed())));

                    if ((keyPair == null) || !isKeyBound(keyPair.getPrivate(), StringDecoder.decode("", (char) (0xd572a4a3 ^ SplitMixSeed.getSeed()), (char) (0x28830e93 ^ XorShiftRandom64.nextInt())))) {

                        TmxLogger.Sink.info(LOG_TAG, StringDecoder.decode("", (char) (0x28830e59 ^ XorShiftRandom64.nextInt()), (char) (0x9b0911da ^ XorShiftRandom128.nextInt())));

                        keyFailed = true;

                        return false;
                    }
                }

                // The static cache is only overwritten after a pair passes the binding check.
                privateKey = keyPair.getPrivate();

                publicKey = keyPair.getPublic();
            }

            // Guard for the case where neither branch left a private key.
            if (privateKey == null) {
                return false;
            }

            // The creation date is read back from the store, so reused and freshly generated keys
            // are handled the same way.
            Date date = keyStoreAndroid.getCreationDate(StringDecoder.decodeAndIntern("", (char) (0x9b09119b ^ XorShiftRandom128.nextInt()), (char) (0x28830e98 ^ XorShiftRandom64.nextInt()), (char) (0xd572a446 ^ SplitMixSeed.getSeed())));

            creationTime = date.getTime();

            // Example: a stored date of CUTOFF_TIME_MILLIS + 5000 gives CUTOFF_TIME_MILLIS, and
            // any earlier date is kept as it is.
            creationTime = Math.min(creationTime, CUTOFF_TIME_MILLIS);

            // The label is a fixed prefix plus either a replacement name, used when the key
            // algorithm equals one specific name ignoring case, or the key's own algorithm name.
            // The result is lower-cased with Locale.US so it does not depend on the device locale.
            keyAlgorithm = StringDecoder.decode("", (char) (0x835ca171 ^ RandomStateGenerator.nextCachedInt()), (char) (0x835ca131 ^ RandomStateGenerator.nextCachedInt())).concat((StringDecoder.decode("", (char) (0xd572a42e ^ SplitMixSeed.getSeed()), (char) (0xd572a44b ^ SplitMixSeed.getSeed())).equalsIgnoreCase(privateKey.getAlgorithm())) ? StringDecoder.decode("", (char) (0x28830e57 ^ XorShiftRandom64.nextInt()), (char) (0xd572a446 ^ SplitMixSeed.getSeed())) : privateKey.getAlgorithm()).toLowerCase(Locale.US);

            rc = true;

        } catch (IOException | CertificateException e) {

            // These failures do not set keyFailed, so a later call may succeed.
            TmxLogger.warn(LOG_TAG, StringDecoder.decode("", (char) (0x28830ead ^ XorShiftRandom64.nextInt()), (char) (0x835ca133 ^ RandomStateGenerator.nextCachedInt())), e.toString());

            rc = false;

        } catch (NoSuchAlgorithmException | KeyStoreException e) {

            TmxLogger.warn(KeyPairManager.LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0x835ca112 ^ RandomStateGenerator.nextCachedInt()), (char) (0x28830e7c ^ XorShiftRandom64.nextInt()), (char) (0xd572a446 ^ SplitMixSeed.getSeed())), e.toString());

            rc = false;

        } catch (UnrecoverableEntryException e ) {

            TmxLogger.warn(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0x28830e11 ^ XorShiftRandom64.nextInt()), (char) (0x28830e47 ^ XorShiftRandom64.nextInt()), (char) (0xd572a443 ^ SplitMixSeed.getSeed())), e.toString());

            rc = false;

        } catch (Throwable e) {

            TmxLogger.error(KeyPairManager.LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0x835ca155 ^ RandomStateGenerator.nextCachedInt()), (char) (0xd572a42e ^ SplitMixSeed.getSeed()), (char) (0x835ca130 ^ RandomStateGenerator.nextCachedInt())), e.toString());

            rc = false;
        }

        return rc;
    }

    /**
     * Used as the first check on a key already in the store. When KeyChain is not used it always
     * reports the key as bound, so the stored key is kept.
     */
    public static boolean keyIsBound(PrivateKey privateKey, String profileID) {

        boolean rc;

        if (AndroidVersion.Gates.useKeyChain()) {

            rc = KeyChainBridge.isKeyBound(privateKey, profileID);

        } else {

            rc = true;
        }

        return rc;
    }

    /**
     * Stricter check used before a key is accepted. A null key, an unsupported platform
     * combination or any exception all count as not bound.
     */
    public static boolean isKeyBound(PrivateKey privateKey, String profileID) {

        boolean rc;

        if (privateKey == null) {

            rc = false;

        } else {

            try {

                if (AndroidVersion.Gates.useKeyChain()) {

                    rc = KeyChainBridge.verifyKeyBinding(privateKey, profileID);

                } else if ((AndroidVersion.Levels.Current.SDK >= AndroidVersion.Levels.Minimum.SDK) || !AndroidVersion.Gates.supportsKeyPairSpec()) {

                    // When the KeyChain path is off, a current SDK at or above the minimum, or no
                    // key-spec support, counts as unbound.
                    rc = false;

                } else {

                    // Asks the platform whether keys of this algorithm are bound to the device's
                    // secure hardware.
                    rc = KeyChain.isBoundKeyAlgorithm(privateKey.getAlgorithm());
                }

            } catch (Throwable e) {

                // Any error, runtime ones included, is logged and treated as unbound.
                TmxLogger.error(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0x9b09118b ^ XorShiftRandom128.nextInt()), (char) (0xd572a4d2 ^ SplitMixSeed.getSeed()), (char) (0x28830e95 ^ XorShiftRandom64.nextInt())), e.toString());

                rc = false;
            }
        }

        return rc;

    }

    /**
     * Signs the text with the cached private key and returns the raw signature bytes. It returns
     * null when signing is unsupported, when no key can be found, or when signing fails.
     */
    private static byte[] signData(String dataString) {

        byte[] rc = null;

        try {

            if (!AndroidVersion.Gates.supportsSigning()) {

                TmxLogger.Sink.info(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0xd572a4ee ^ SplitMixSeed.getSeed()), (char) (0x835ca149 ^ RandomStateGenerator.nextCachedInt()), (char) (0xd572a444 ^ SplitMixSeed.getSeed())));

            } else {

                // Restores the key from the KeyStore when the static cache is empty, for example
                // after the cache was never filled; the loaded key stays cached.
                if (privateKey == null) {

                    KeyStore ks = KeyStore.getInstance(StringDecoder.decodeAndIntern("", (char) (0xd572a49f ^ SplitMixSeed.getSeed()), (char) (0xd572a419 ^ SplitMixSeed.getSeed()), (char) (0x835ca136 ^ RandomStateGenerator.nextCachedInt())));

                    ks.load(null);

                    KeyStore.Entry entry = ks.getEntry(StringDecoder.decode("", (char) (0xd572a4aa ^ SplitMixSeed.getSeed()), (char) (0x835ca133 ^ RandomStateGenerator.nextCachedInt())), null);

                    if (entry instanceof KeyStore.PrivateKeyEntry) {

                        privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                    }
                }

                if (privateKey != null) {

                    // The signature algorithm follows the key's algorithm: one specific key
                    // algorithm name, matched ignoring case, selects one scheme and every other
                    // name selects the second.
                    Signature signature = Signature.getInstance(StringDecoder.decode("", (char) (0xd572a45e ^ SplitMixSeed.getSeed()), (char) (0xd572a44b ^ SplitMixSeed.getSeed())).equalsIgnoreCase(privateKey.getAlgorithm()) ? StringDecoder.decode("", (char) (0xd572a4cc ^ SplitMixSeed.getSeed()), (char) (0x835ca131 ^ RandomStateGenerator.nextCachedInt())) : StringDecoder.decode("", (char) (0x28830e95 ^ XorShiftRandom64.nextInt()), (char) (0x9b0911d0 ^ XorShiftRandom128.nextInt())));

                    signature.initSign(privateKey);

                    // getBytes() uses the platform default charset, so a verifier has to rebuild
                    // exactly these bytes.
                    signature.update(dataString.getBytes());

                    rc = signature.sign();
                }
            }

        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | CertificateException | KeyStoreException | IOException | UnrecoverableEntryException e) {

            TmxLogger.warn(LOG_TAG, StringDecoder.decode("", (char) (0xd572a4fd ^ SplitMixSeed.getSeed()), (char) (0x835ca137 ^ RandomStateGenerator.nextCachedInt())), e.toString());

        } catch (Throwable e1 ) {

            TmxLogger.error(LOG_TAG, StringDecoder.decode("", (char) (0x835ca112 ^ RandomStateGenerator.nextCachedInt()), (char) (0x28830e97 ^ XorShiftRandom64.nextInt())), e1.toString());
        }

        return rc;
    }

    /**
     * Creates a key pair under aliasToCheck, through KeyChainBridge or a KeyPairGeneratorSpec
     * depending on the platform. An unsupported algorithm, an SDK combination covered by neither
     * branch, or any exception gives null.
     */
    public static KeyPair generateKeyPair(String keyTypeAlgorithm, Context context, String provider, String aliasToCheck) {

        KeyPair rc = null;

        if (!KeyChain.isKeyAlgorithmSupported(keyTypeAlgorithm)) return null;

        try {

            if (AndroidVersion.Gates.useKeyChain()) {

                rc = KeyChainBridge.generateKeyPair(keyTypeAlgorithm, provider, aliasToCheck);

            } else if ((AndroidVersion.Levels.Current.SDK < AndroidVersion.Levels.Minimum.SDK) && AndroidVersion.Gates.supportsKeyPairSpec()) {

                KeyPairGeneratorSpec.Builder builder;
                Calendar today = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The self-signed certificate is valid from now until 99 years from now.
                end.add(Calendar.YEAR, 99);


                // The subject name and serial number 10 are fixed, so every generated certificate
                // carries the same values.
                builder = new KeyPairGeneratorSpec.Builder(context).setAlias(aliasToCheck).setSubject(new X500Principal(StringDecoder.decode("", (char) (0x28830eac ^ XorShiftRandom64.nextInt()), (char) (0x835ca139 ^ RandomStateGenerator.nextCachedInt())))).setSerialNumber(BigInteger.TEN).setStartDate(today.getTime()).setEndDate(end.getTime()).setKeyType(keyTypeAlgorithm);

                KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance(keyTypeAlgorithm, provider);

                // Initializing with the spec makes the provider create and store the pair itself
                // under the alias, which checkKeyAvailable later reads back.
                kpGenerator.initialize(builder.build());

                rc = kpGenerator.generateKeyPair();
            }

        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e2) {

            TmxLogger.warn(LOG_TAG, StringDecoder.decode("", (char) (0x9b09117e ^ XorShiftRandom128.nextInt()), (char) (0x28830e93 ^ XorShiftRandom64.nextInt())), e2.toString());

        } catch (NoSuchAlgorithmException e) {

            TmxLogger.Sink.report(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0x28830e73 ^ XorShiftRandom64.nextInt()), (char) (0x835ca1f2 ^ RandomStateGenerator.nextCachedInt()), (char) (0xd572a447 ^ SplitMixSeed.getSeed())), e.toString());

        } catch (Throwable e1 ) {

            TmxLogger.error(LOG_TAG, StringDecoder.decode("", (char) (0x835ca1db ^ RandomStateGenerator.nextCachedInt()), (char) (0x9b0911dc ^ XorShiftRandom128.nextInt())), e1.toString());
        }

        return rc;
    }

    /**
     * Always returns a HardwareKey. On success its signature and derived fields are set and
     * errorMessage is null; otherwise only errorMessage is set. plainSignature must be non-null,
     * because String.concat throws on null.
     */
    public static HardwareKey buildSignedRecord(String alias, ProfileConfig profileConfig, String plainSignature) {

        HardwareKey rc = new HardwareKey();

        String keySignature = null;

        String errorMessage = null;

        // Without a config there is no Context to use, and a blank alias is refused.
        if ((profileConfig == null) || PermissionUtils.isBlank(alias)) {

            errorMessage = StringDecoder.decodeAndIntern("", (char) (0x835ca1eb ^ RandomStateGenerator.nextCachedInt()), (char) (0x9b0911b9 ^ XorShiftRandom128.nextInt()), (char) (0x28830e95 ^ XorShiftRandom64.nextInt()));

        } else if (keyFailed || !KeyPairManager.checkKeyAvailable(profileConfig.context)) {

            // keyFailed is tested first so a known failure skips the KeyStore entirely.
            TmxLogger.Sink.info(LOG_TAG, StringDecoder.decode("", (char) (0x835ca118 ^ RandomStateGenerator.nextCachedInt()), (char) (0x9b0911dd ^ XorShiftRandom128.nextInt())));

            errorMessage = StringDecoder.decodeAndIntern("", (char) (0xd572a43b ^ SplitMixSeed.getSeed()), (char) (0x9b091155 ^ XorShiftRandom128.nextInt()), (char) (0x28830e90 ^ XorShiftRandom64.nextInt()));

        } else if ((privateKey == null) || (publicKey == null) || (keyAlgorithm == null)) {

            // Covers the case where availability was reported but part of the cached state is
            // still missing.
            TmxLogger.Sink.info(LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0x835ca182 ^ RandomStateGenerator.nextCachedInt()), (char) (0x835ca1c4 ^ RandomStateGenerator.nextCachedInt()), (char) (0x9b0911da ^ XorShiftRandom128.nextInt())));

            errorMessage = StringDecoder.decodeAndIntern("", (char) (0x9b091189 ^ XorShiftRandom128.nextInt()), (char) (0xd572a404 ^ SplitMixSeed.getSeed()), (char) (0x9b0911d8 ^ XorShiftRandom128.nextInt()));

        } else {

            // A fresh nonce per call makes each signed message different even for the same inputs.
            String nonce = PermissionUtils.randomToken(10);

            // Example: nonce "n", alias "a", creationTime 1000, keyAlgorithm "k" and
            // plainSignature "p" give the message "na1000kp".
            String message = nonce.concat(alias).concat(String.valueOf(creationTime)).concat(keyAlgorithm).concat(plainSignature);

            byte[] messageBytes = signData(message);

            if (messageBytes == null) {

                errorMessage = StringDecoder.decodeAndIntern("", (char) (0x835ca1d9 ^ RandomStateGenerator.nextCachedInt()), (char) (0x835ca124 ^ RandomStateGenerator.nextCachedInt()), (char) (0xd572a446 ^ SplitMixSeed.getSeed()));

            } else {

                keySignature = PermissionUtils.toHex(messageBytes);

                // Logs the full signed message followed by its hex signature.
                TmxLogger.Sink.info(KeyPairManager.LOG_TAG, StringDecoder.decodeAndIntern("", (char) (0x9b09118e ^ XorShiftRandom128.nextInt()), (char) (0xd572a4ec ^ SplitMixSeed.getSeed()), (char) (0x28830e91 ^ XorShiftRandom64.nextInt())) + message + StringDecoder.decode("", (char) (0xd572a4e7 ^ SplitMixSeed.getSeed()), (char) (0x9b0911de ^ XorShiftRandom128.nextInt())) + keySignature);

                rc.signature = keySignature;

                // The nonce, creation time and algorithm label go into the record in encoded form,
                // so a receiver can rebuild the signed message.
                rc.algorithmHash = PermissionUtils.encode(nonce);

                rc.timeHash = PermissionUtils.encode(String.valueOf(KeyPairManager.creationTime));

                rc.aliasHash = PermissionUtils.encode(keyAlgorithm);

                // The public key is sent hex-encoded so the signature can be checked against it.
                rc.publicKeyEncoded = PermissionUtils.toHex(publicKey.getEncoded());

                // An empty string means the stored key was kept; the non-empty marker shows it was
                // deleted and replaced.
                rc.boundMarker = (keyDeleted) ? StringDecoder.decode("", (char) (0x28830e12 ^ XorShiftRandom64.nextInt()), (char) (0x835ca132 ^ RandomStateGenerator.nextCachedInt())) : "";
            }
        }

        rc.errorMessage = errorMessage;

        return rc;
    }

    /**
     * keyFailed is checked before the KeyStore is touched, and a cached pair makes the call cheap
     * after the first success.
     */
    public static boolean isAvailable(Context context) {

        if (keyFailed) {
            return false;
        }

        return checkKeyAvailable(context);
    }
}
