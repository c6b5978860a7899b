package com.galberio.mobile.android.core.datastore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.Security
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Makes and keeps the AES keys that protect secured preference values, one per alias: in the
 * Android key store on a device, or in a key store held in memory where the platform has none.
 */
class KeyGeneratorUtil private constructor() {
    private val keyStore: KeyStore by lazy {
        val type = if (Security.getProvider(ANDROID_KEY_STORE) != null) ANDROID_KEY_STORE else KeyStore.getDefaultType()
        KeyStore.getInstance(type).apply { load(null) }
    }

    /** The key stored under [alias], made on first use. */
    @Synchronized
    fun getSecretKey(alias: String): SecretKey? {
        (keyStore.getKey(alias, PASSWORD) as? SecretKey)?.let { return it }
        if (keyStore.type == ANDROID_KEY_STORE) {
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            generator.init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
            return generator.generateKey()
        }
        val key = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES).apply { init(256) }.generateKey()
        keyStore.setEntry(alias, KeyStore.SecretKeyEntry(key), KeyStore.PasswordProtection(PASSWORD))
        return key
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private val PASSWORD = CharArray(0)

        @Volatile
        private var instance: KeyGeneratorUtil? = null

        @JvmStatic
        fun getInstance(): KeyGeneratorUtil = instance ?: synchronized(this) {
            instance ?: KeyGeneratorUtil().also { instance = it }
        }

        @JvmStatic
        fun keyStoreOf(util: KeyGeneratorUtil): KeyStore = util.keyStore
    }
}
