/*
 * Repeats the social account link. It takes the user name, password and social ID token held in
 * AppConfig.pendingSocialLink and hands them to linkSocialAccount.
 */
package app.login2

import app.support.AppConfig
import com.galberio.mobile.android.login.userlogin.model.LoginRequest

suspend fun LoginViewModel.RetryLoginJob() {
    val userName = AppConfig.pendingSocialLink.userName
    val password = AppConfig.pendingSocialLink.password
    val loginRequest = LoginRequest(
        userName = userName,
        password = password)
    val socialIdToken = AppConfig.pendingSocialLink.socialIdToken
    this@RetryLoginJob.linkSocialAccount(loginRequest, socialIdToken)
}
