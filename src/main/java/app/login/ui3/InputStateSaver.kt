/*
 * Returns a handler that copies the current username and password input values into the
 * link-social-account data provider, then passes the argument to onComplete.
 */
package app.login.ui3

import app.support.AppConfig
import app.userlogin.flow.LoginViewModel

internal fun InputStateSaver(
    viewModel: LoginViewModel,
    onComplete: (String) -> Unit,
    argument: String
): () -> Unit = {
    AppConfig.getDataProviderOfLinkSocialAccount().apply {
        userName = viewModel.userNameInput.value.value
        password = viewModel.passwordInput.value.value
    }
    onComplete(argument)
}
