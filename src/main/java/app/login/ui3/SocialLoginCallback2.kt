/*
 * Adapts the login view model into a callback that logs in with social auth token, refresh token
 * and provider.
 */
package app.login.ui3

import app.userlogin.flow.LoginViewModel

internal fun SocialLoginCallback2(viewModel: LoginViewModel): (String, String, SocialProvider) -> Unit = { authToken, refreshToken, socialLoginProvider ->
    viewModel.loginWithSocialToken(authToken, refreshToken, socialLoginProvider)
}
