/*
 * Handles the No answer to removing a phone number. It logs that choice as a profile menu event
 * and then suspends while the sheet hides, so the hide starts only after tracking returns.
 */
package app.alerts

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.flags.PhoneAlertViewModel
import app.moremenu.actions.trackProfileMenuEvent

class RemovePhoneNoTracker(val viewModel: PhoneAlertViewModel, val sheetState:  SheetState) {
    @OptIn(ExperimentalMaterial3Api::class)
     suspend operator fun invoke() {
        viewModel.userPreference.value.trackProfileMenuEvent("Profile Menu - Pref. - Notifications - Text  Notification - Remove Phone number - No")
        sheetState.hide()
    }
}
