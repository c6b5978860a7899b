/*
 * Keeps string preferences in one Preferences DataStore, either as plain text or AES-encrypted
 * under a secret key fetched by a single alias. Every write runs inside an edit transaction. Reads
 * come back as flow wrappers that callers either observe or read once with first(). The secured
 * flow is handed this manager, whose decrypt reverses what putSecureString stored.
 */
package com.galberio.mobile.android.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import errors.ErrorLogger
import kotlinx.coroutines.flow.first
import app.support.Logger2
import reporting.ErrorReporter
import validation.isValid

/**
 * Manages DataStore operations
 */

class DataStoreManager(private val context: Context) {
    private val keyGenerator = KeyGeneratorUtil.getInstance()
    /**
     * The same alias fetches the secret key for both encryption and decryption, so every secured
     * entry depends on that one key.
     */
    private val keyAlias = "data-store"
    private val dataStore: DataStore<Preferences>
        get() = DataStoreProvider.getDataStore(context)

    fun observeString(key: String): PreferenceStringFlow {
        return PreferenceStringFlow(
            dataFlow = DataStoreProvider.getDataStore(context).data,
            key = key
        )
    }

    fun observeSecureString(key: String): SecuredPreferenceFlow = SecuredPreferenceFlow(
        dataFlow = DataStoreProvider.getDataStore(context).data,
        key = key,
        dataStoreManager = this,
    )

    // The other names that callers read and write plain and secured values under.
    fun getData(key: String): PreferenceStringFlow = observeString(key)

    fun readFlow(key: String): PreferenceStringFlow = observeString(key)

    fun preferenceFlow(key: String): SecuredPreferenceFlow = observeSecureString(key)

    suspend fun putData(key: String, value: String) = putString(key, value)

    suspend fun saveValue(key: String, value: String) = putSecureString(key, value)

    /**
     * One-shot read that returns the first value the flow emits.
     */
    suspend fun getString(key: String): String? = observeString(key).first()

    suspend fun getSecureString(key: String): String? = observeSecureString(key).first()

    /** The plain text of a value that [putSecureString] stored; null when it can't be decrypted. */
    internal fun decrypt(value: String): String? = try {
        // A null key makes let skip decryption and return null; any exception from the lookup or
        // decryption is logged and also yields null.
        keyGenerator.getSecretKey(keyAlias)?.let { DataStoreCrypto.aesDecrypt(value, it) }
    } catch (e: Exception) {
        ErrorLogger.log(e)
        null
    }

    suspend fun containsKey(key: String): Boolean {
        var contains = false
        // Reads inside an edit transaction: the lambda sets the local flag, and edit returns only
        // after the lambda has run, so the flag is set by the time it is returned.
        dataStore.edit { preferences ->
            contains = preferences.contains(stringPreferencesKey(key))
        }
        return contains
    }

    suspend fun removeKey(key: String) {
        // Absent keys are skipped, so no second transaction runs for them.
        if (containsKey(key)) {
            dataStore.edit { preferences ->
                preferences.remove(stringPreferencesKey(key))
            }
        }
    }

    /** Removes every entry of the store. */
    suspend fun clear() {
        dataStore.edit { preferences -> preferences.clear() }
    }

    suspend fun putString(key: String, value: String) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(key)] = value
        }
    }

    suspend fun putSecureString(key: String, value: String) {
        dataStore.edit { preferences ->
            try {
                // Encryption runs inside the transaction. On a null key, an invalid result or an
                // exception, the preferences are left untouched, so any earlier value under the
                // key stays.
                val secretKey = keyGenerator.getSecretKey(keyAlias)
                if (secretKey != null) {
                    val encryptedValue = DataStoreCrypto.aesEncrypt(value, secretKey)
                    if (encryptedValue.isValid()) {
                        preferences[stringPreferencesKey(key)] = encryptedValue
                    } else {
                        Logger2.log("Encryption failed for key: $key")
                    }
                } else {
                    Logger2.log("Secret key generation failed for alias: $keyAlias")
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                // The report carries the key and the value passed through hashStringBase64, rather
                // than the value itself.
                ErrorReporter.report(
                    "Exception in DataStoreManager : setSecuredData - Key = $key, Value = ${DataStoreCrypto.hashStringBase64(value)} ",
                    e
                )
            }
        }
    }
}
