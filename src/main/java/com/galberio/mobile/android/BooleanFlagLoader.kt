/*
 * Loads the app-upgraded flag from preferences into a BooleanRef that the caller owns, suspending
 * until the repository answers.
 */
package com.galberio.mobile.android

import app.support.PreferenceRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlin.jvm.internal.Ref

class BooleanFlagLoader(private val ref: Ref.BooleanRef, private val activity: MainActivity) {

    suspend fun load() {
        val context = activity.applicationContext
        val dataStore = DataStoreManager(context)
        val repository = PreferenceRepository.instance()
        // The flag is written rather than returned, so callers read ref.element only after load()
        // returns.
        ref.element = repository.isAppUpgraded(dataStore)
    }
}
