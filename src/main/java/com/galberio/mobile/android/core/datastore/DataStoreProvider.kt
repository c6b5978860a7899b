/*
 * Supplies the app's single preferences store, which the preferencesDataStore delegate creates
 * once.
 */
package com.galberio.mobile.android.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Provider class for DataStore instances
 */
object DataStoreProvider {
    /**
     * Renames the getter, whose JVM signature would otherwise clash with getDataStore(Context).
     */
    @get:JvmName("contextDataStore")
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "ups_datastore"
    )

    fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

}
