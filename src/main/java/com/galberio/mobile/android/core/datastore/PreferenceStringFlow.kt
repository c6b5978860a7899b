package com.galberio.mobile.android.core.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The string stored under [key] in the preferences store, following every change; null while
 * nothing is stored under it.
 */
class PreferenceStringFlow(
    dataFlow: Flow<Preferences>,
    key: String,
) : Flow<String?> by dataFlow.map({ preferences -> preferences[stringPreferencesKey(key)] })
