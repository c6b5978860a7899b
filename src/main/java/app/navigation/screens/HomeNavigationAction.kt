package app.navigation.screens

import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.login.userlogin.event.LoginEvent
import kotlinx.coroutines.CoroutineScope

/**
 * The log-in button of the screen that links a social account to a carrier profile: the typed
 * user ID and password log in, and the social identity ([authIdToken]) is linked to that profile.
 */
internal class HomeNavigationAction(
    private val scope: CoroutineScope,
    private val loginViewModel: LoginViewModel,
) : (String) -> Unit {
    override fun invoke(authIdToken: String) {
        loginViewModel.onEvent(
            LoginEvent.LoginAndLinkSocialAccount(
                loginViewModel.userNameInput.value.value,
                loginViewModel.passwordInput.value.value,
                authIdToken,
            )
        )
    }
}
