package app.preferences.ui

import app.sysator.PreferenceViewModel
import app.emailalerts.update.EmailAlertViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Toggles a single notification type.
 *
 * Flips the edited flag for a single notification type at the clicked index
 * and marks the ViewModel as editing + tracks changes. If the toggle turned ON,
 * fires analytics for the notification type selection.
 */
private class NotificationTypeToggle(
    private val viewModel: EmailAlertViewModel,
    private val notificationTypes: ArrayList<Any>,
    private val scope: CoroutineScope,
    private val profile: PreferenceViewModel
) : Function2<Int, String, Unit> {
    override fun invoke(index: Int, typeName: String) {
        val editedFlags = viewModel.editedFlags
        // Clears the unsaved-changes flag before the toggle, so a single-item edit always resets
        // it.
        if (viewModel.hasUnsavedChanges) {
            viewModel.hasUnsavedChanges = false
        }

        notificationTypes.size
        viewModel.isEditing = true
        // Flips the flag in place, so the list is changed before updateChangeFlag reads it; an
        // index outside editedFlags throws.
        editedFlags[index] = !editedFlags[index]
        viewModel.updateChangeFlag(notificationTypes)

        // Reads the flag after flipping, so analytics fires only when the type was just turned on.
        if (editedFlags[index]) {
            val analyticsPage =
                "Profile Menu - Pref. - Notifications - Line by Line Notification Selection -  " + typeName
            // The page name ends with typeName after two spaces, so each type reports as its own
            // page.
            scope.launch(block = SaveSecurityCodeAction(profile, analyticsPage))
        }
    }
}
