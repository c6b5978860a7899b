package com.galberio.mobile.android

import app.support.PreferenceRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlin.jvm.internal.Ref

/**
 * Writes its result into a Ref holder rather than returning it, so the caller reads ref.element
 * only after load() has finished.
 */
class UserDataLoader(private val ref: Ref.ObjectRef<UserDataPreference>,
                     private val activity: MainActivity) {

    suspend fun load() {
        val context = activity.applicationContext
        val dataStore = DataStoreManager(context)
        ref.element = PreferenceRepository.getUserPreference(dataStore)
    }

}
