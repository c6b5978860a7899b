/*
 * Logs the Yes answer to removing a phone number as a profile menu event. CountrySelectionAction
 * launches it without waiting.
 */
package app.alerts

import app.flags.PhoneAlertViewModel
import app.moremenu.actions.trackProfileMenuEvent

class RemovePhoneYesTracker(val viewModel: PhoneAlertViewModel) {
    suspend operator fun invoke() {
        viewModel.userPreference.value.trackProfileMenuEvent("Profile Menu - Pref. - Notifications - Text  Notification - Remove Phone number - Yes")
    }
}
