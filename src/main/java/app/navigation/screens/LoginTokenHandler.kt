package app.navigation.screens

import com.galberio.mobile.android.login.userlogin.event.LoginEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.userlogin.flow.LoginViewModel

class LoginTokenHandler(
    val scope: CoroutineScope,
    val viewModel: LoginViewModel
) : (String) -> Unit {
    /**
     * SocialLinkTracker runs in a launched coroutine, so onEvent is called without waiting for it to
     * finish.
     */
    override fun invoke(token: String) {
        scope.launch {
            SocialLinkTracker(viewModel).invoke(this)
        }
        // Sends the current username and password inputs together with the token.
        viewModel.onEvent(
            LoginEvent.LoginAndLinkSocialAccount(
                viewModel.userNameInput.value.value,
                viewModel.passwordInput.value.value,
                token
            )
        )
    }
}
