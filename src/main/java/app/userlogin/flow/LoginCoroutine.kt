/*
 * Builds a login request from the credentials and passes it, with the social token, to
 * loginWithSocialTokenAndLink.
 */
package app.userlogin.flow

import com.galberio.mobile.android.login.userlogin.model.LoginRequest

suspend fun LoginViewModel.loginCoroutine(
    userName: String, password: String, socialToken: String
) {
    val loginRequest = LoginRequest(username =  userName, password = password)
    loginWithSocialTokenAndLink(loginRequest, socialToken)
}
