/*
 * Sends a "Select All Email Notification Types" tracking event with the login view model's current
 * preference. The key is chosen from the email alert view model's ready flag.
 */
package app.sylerix

import app.emailalerts.update.EmailAlertViewModel
import app.userlogin.flow.LoginViewModel
import app.moremenu.actions.trackProfileMenuEvent

class SelectAllTypesTracker(
    private val emailViewModel: EmailAlertViewModel,
    private val loginViewModel: LoginViewModel,
) {
    suspend operator fun invoke() {
        val preference = loginViewModel.userDataPreference.value
        // ready true sends the plain key; ready false sends the same key with the " - Deselect"
        // suffix.
        val omnitureKey = if(emailViewModel.ready) {
            "Profile Menu - Pref. - Notifications - Select All Email Notification Types"
        } else {
            "Profile Menu - Pref. - Notifications - Select All Email Notification Types - Deselect"
        }
        trackProfileMenuEvent(
            userDataPreference = preference,
            omnitureKey = omnitureKey
        )
    }
}
