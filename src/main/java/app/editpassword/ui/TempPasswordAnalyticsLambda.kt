/*
 * Sends the page-view analytics for the password screen, choosing the event by whether the user is
 * known.
 */
package app.editpassword.ui

import app.moremenu.actions.reportProfileMenuEvent
import app.nav.Logger2
import app.userlogin.flow.LoginViewModel
import login.password.PasswordEventTracker

internal class TempPasswordAnalyticsLambda(
    private val knownUser: Boolean,
    private val viewModel: LoginViewModel,
) {
    fun track(): Unit = if (knownUser) {
        /** ANALYTIC */
        reportProfileMenuEvent(
            viewModel.userDataPreference.value,
            "Profile Menu (known): Personal Information - Edit Password Page",
        )
    } else {
        // For an unknown user, logs the temp password screen view, then records a create-password
        // event with the stored user data.
        Logger2.screen("Temp Password Update Screen - View").send()
        PasswordEventTracker.storeNewPassword(viewModel.userDataPreference.value, "Login : Create a new password page- temp password")
    }
}
