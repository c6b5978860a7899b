package com.galberio.mobile.android

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.support.AppConfig
import app.support.Logger2
import app.support.PreferenceRepository
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Writes its result into a Ref holder rather than returning it, so the caller reads ref.element
 * only after load() has finished. As the callback of a token renewal, it keeps the new tokens and
 * then loads the user data.
 */
class UserDataLoader(private val ref: Ref.ObjectRef<UserDataPreference>,
                     private val activity: MainActivity) : Callback<Credentials, AuthenticationException> {

    constructor(activity: MainActivity, context: Context) : this(Ref.ObjectRef<UserDataPreference>(), activity)

    suspend fun load() {
        val context = activity.applicationContext
        val dataStore = DataStoreManager(context)
        ref.element = PreferenceRepository.getUserPreference(dataStore)
    }

    override fun onSuccess(result: Credentials) {
        AppConfig.accessToken = result.accessToken
        result.refreshToken?.let { AppConfig.updateRefreshToken(it) }
        activity.lifecycleScope.launch { load() }
    }

    override fun onFailure(error: AuthenticationException) {
        AppConfig.accessToken = ""
        Logger2.d("auth0 renew token failed ${error.message}")
    }
}
