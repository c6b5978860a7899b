/*
 * Suspend block, launched by PasswordAnimatedContent, that logs the temp-password success view and
 * passes the current user data preference to PasswordEventTracker.storeNewPassword.
 */
package app.editpassword.ui

import app.userlogin.flow.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import login.password.PasswordEventTracker
import app.nav.Logger2

class TempPasswordSuccessLogger(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        Logger2.action("Temp Password Success Popup -View").report()
        PasswordEventTracker.storeNewPassword(
            viewModel.userDataPreference.value,
            "Login: Success message for temp password",
        )
    }
}
