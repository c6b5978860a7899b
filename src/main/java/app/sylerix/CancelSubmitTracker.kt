/*
 * Sends the cancel/close tracking event for the email-notification submission. The login view
 * model's preference is read when the tracker is invoked, not when it is constructed, so the event
 * carries the latest value.
 */
package app.sylerix

import app.userlogin.flow.LoginViewModel
import app.moremenu.actions.trackProfileMenuEvent

class CancelSubmitTracker(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        val userDataPreference =
            viewModel.userDataPreference.value
        trackProfileMenuEvent(
            userDataPreference = userDataPreference,
            omnitureKey = "Profile Menu - Pref. - Notifications - Email Notification Submission - Cancel/X"
        )
    }
}
