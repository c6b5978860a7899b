package app.editpassword.ui

import app.userlogin.flow.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import login.password.PasswordEventTracker
import useraction.UserActionTracker

/**
 * Effect block run once when the temp password success popup appears; logs the view and records
 * the event against the current user.
 */
class TempPasswordSuccessLogger(private val viewModel: LoginViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        UserActionTracker.track("Temp Password Success Popup -View").report()
        PasswordEventTracker.storeNewPassword(
            viewModel.userData.value,
            "Login: Success message for temp password",
        )
    }
}
