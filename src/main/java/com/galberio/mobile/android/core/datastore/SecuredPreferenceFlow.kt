package com.galberio.mobile.android.core.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The encrypted string stored under [key], decrypted, following every change; null while
 * nothing is stored under it or it cannot be decrypted.
 */
class SecuredPreferenceFlow(
    dataFlow: Flow<Preferences>,
    key: String,
    dataStoreManager: DataStoreManager,
) : Flow<String?> by dataFlow.map({ preferences ->
    preferences[stringPreferencesKey(key)]?.let { dataStoreManager.decrypt(it) }
})
