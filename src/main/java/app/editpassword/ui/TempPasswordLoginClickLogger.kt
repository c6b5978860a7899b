/*
 * Suspend block that logs a Logger2 action and records a temp-password login event through
 * PasswordEventTracker, using the user data preference read when the block runs.
 */
package app.editpassword.ui

import app.userlogin.flow.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import login.password.PasswordEventTracker
import app.nav.Logger2

class TempPasswordLoginClickLogger(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        Logger2.action("Temp Password Success Popup Login Button - click").report()
        PasswordEventTracker.trackNewPassword(
            viewModel.userDataPreference.value,
            "Login: Temp password login",
        )
    }
}
