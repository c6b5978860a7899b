/*
 * Reads the stored user-terms value into an ObjectRef<String> that the caller owns.
 * DeepLinkHandler compares this same repository value with "CHECKED".
 */
package com.galberio.mobile.android

import app.support.PreferenceRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlin.jvm.internal.Ref

class StringLoader(private val ref: Ref.ObjectRef<String>, private val activity: MainActivity) {

    suspend fun load() {
        val context = activity.applicationContext
        val dataStore = DataStoreManager(context)
        val repository = PreferenceRepository.instance()
        // The value is written rather than returned, so callers read ref.element only after load()
        // returns.
        ref.element = repository.getCheckUserTerms(dataStore)
    }

}
