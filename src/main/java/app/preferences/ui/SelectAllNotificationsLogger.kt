/*
 * A suspend lambda that picks one of two event labels from the edit view model's hasUnsavedChanges
 * flag and reports it, with the current user preference, through trackEvent.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel
import app.emailalerts.update.EmailAlertViewModel
import kotlinx.coroutines.CoroutineScope

// Reports selecting or de-selecting all push notification types.
private class SelectAllNotificationsLogger(
    private val editViewModel: EmailAlertViewModel,
    private val preferenceViewModel: PreferenceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // True picks the select-all label and false the de-selection label; the flag is read when
        // the coroutine runs.
        val allSelected = editViewModel.hasUnsavedChanges

        val userPreference = preferenceViewModel.userPreferenceRef.value

        val eventName = if (allSelected) {
            "Profile Menu - Pref. - Notifications - Select All Push Notification Types"
        } else {
            "Profile Menu - Pref. - Notifications - Select All Push Notification Types - De-selection"
        }

        trackEvent(userPreference, eventName)
    }
}
