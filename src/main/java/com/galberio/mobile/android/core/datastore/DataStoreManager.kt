package com.galberio.mobile.android.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import errors.ErrorLogger
import app.support.Logger2
import reporting.ErrorReporter
import validation.isValid

/**
 * Manages DataStore operations
 */

class DataStoreManager(private val context: Context) {
    private val keyGenerator = KeyGeneratorUtil.getInstance()
    private val keyAlias = "data-store"
    /**
     * Resolved on every access; the provider always hands back the same store for a given
     * context's file.
     */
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

    suspend fun containsKey(key: String): Boolean {
        var contains = false
        // The check runs inside edit so it reads the current stored state, but even a read-only
        // check goes through a write transaction.
        dataStore.edit { preferences ->
            contains = preferences.contains(stringPreferencesKey(key))
        }
        return contains
    }

    suspend fun removeKey(key: String) {
        // Removing an absent key is skipped; the check and the removal are two separate
        // transactions, not one atomic step.
        if (containsKey(key)) {
            dataStore.edit { preferences ->
                preferences.remove(stringPreferencesKey(key))
            }
        }
    }

    suspend fun putString(key: String, value: String) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(key)] = value
        }
    }

    /**
     * Nothing is written when the secret key is null or encryption fails; the failure is only
     * logged, and an existing value under this key is left unchanged.
     */
    suspend fun putSecureString(key: String, value: String) {
        dataStore.edit { preferences ->
            try {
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
                // Only a hash of the value is reported, so the plain value never reaches the
                // report.
                ErrorReporter.report(
                    "Exception in DataStoreManager : setSecuredData - Key = $key, Value = ${DataStoreCrypto.hashStringBase64(value)} ",
                    e.fillInStackTrace()
                )
            }
        }
    }
}
