/*
 * Holds one immutable snapshot of login progress: loading, startup response, user list, error
 * details and social provider.
 */
package com.galberio.mobile.android.login.userlogin.event

import androidx.annotation.Keep

import app.login.ui3.SocialProvider

import com.galberio.mobile.android.startup.datamodel.StartUpLoginResponse
import com.galberio.mobile.android.startup.datamodel.StartupModel

/**
 * The defaults give an idle state: not loading, no response or error, and an empty user list.
 */
@Keep
data class LoginState(
    val loading: Boolean = false,
    val loginResponse: StartupModel? = null,
    val userList: List<StartUpLoginResponse> = emptyList(),
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val responseCode: Int? = null,
    val socialLoginProvider: SocialProvider? = null
)
