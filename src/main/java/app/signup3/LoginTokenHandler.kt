/*
 * Adapts a three-argument callback to the view model, forwarding the auth token, refresh token and
 * provider unchanged to loginWithSocialProvider.
 */
package app.signup3

import app.emailverification.SignUpViewModel
import app.login.ui3.SocialLoginProvider

class LoginTokenHandler(
    val viewModel: SignUpViewModel
) : (String, String, SocialLoginProvider) -> Unit {
    override fun invoke(
        authToken: String,
        refreshToken: String,
        socialLoginProvider: SocialLoginProvider
    ) {
        viewModel.loginWithSocialProvider(authToken, refreshToken, socialLoginProvider)
    }
}
