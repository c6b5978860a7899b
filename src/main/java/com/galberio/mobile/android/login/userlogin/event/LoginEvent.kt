/*
 * Two login requests form a sealed set, so a when over LoginEvent can be exhaustive.
 */
package com.galberio.mobile.android.login.userlogin.event

import androidx.annotation.Keep

@Keep
sealed class LoginEvent {
    data class AuthenticateUser(val userId: String, val password: String) : LoginEvent()
    /**
     * Same credentials as AuthenticateUser, plus a social identity token.
     */
    data class LoginAndLinkSocialAccount(val userId: String, val password: String, val authIdToken: String) : LoginEvent()
}
