/*
 * Sends the "Edit Email" tracking event. The preference is read from the login view model on each
 * call, not captured when the tracker is built.
 */
package app.sylerix

import app.userlogin.flow.LoginViewModel
import app.moremenu.actions.trackProfileMenuEvent

class EditEmailTracker(
    private val viewModel: LoginViewModel,
) {
    suspend operator fun invoke() {
        val preference = viewModel.userDataPreference.value
        trackProfileMenuEvent(
            userDataPreference = preference,
            omnitureKey = "Profile Menu - Pref. - Notifications - Allow Email Notifications - Edit Email"
        )
    }
}
