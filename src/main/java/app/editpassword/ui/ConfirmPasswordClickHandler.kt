/*
 * Suspend block that reports a confirm-password click to analytics; isKnownUser picks a
 * profile-menu save-changes event, otherwise a Logger2 action plus a temp-password new-password
 * event.
 */
package app.editpassword.ui

import app.moremenu.actions.trackProfileMenuEvent
import app.userlogin.flow.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import login.password.PasswordEventTracker
import app.nav.Logger2

class ConfirmPasswordClickHandler(private val isKnownUser: Boolean, private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Both branches read viewModel.userDataPreference.value when the block runs, not when the
        // handler is built.
        if (isKnownUser) {
            trackProfileMenuEvent(
                viewModel.userDataPreference.value,
                "Profile Menu (known):  (PI) Edit Password - Save Changes",
            )
        } else {
            Logger2.action("Temp Password Confirm Password Button - click").report()
            PasswordEventTracker.trackNewPassword(
                viewModel.userDataPreference.value,
                "Login: Confirm password - temp password",
            )
        }
    }
}
