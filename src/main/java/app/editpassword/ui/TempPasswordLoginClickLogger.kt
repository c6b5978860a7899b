package app.editpassword.ui

import app.userlogin.flow.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import login.password.PasswordEventTracker
import useraction.UserActionTracker

/**
 * Click block for the popup's login button; sends the click event and a password tracking event
 * for the current user.
 */
class TempPasswordLoginClickLogger(private val viewModel: LoginViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        UserActionTracker.track("Temp Password Success Popup Login Button - click").report()
        PasswordEventTracker.trackNewPassword(
            viewModel.userData.value,
            "Login: Temp password login",
        )
    }
}
