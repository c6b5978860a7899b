/*
 * A suspend lambda meant for a coroutine launch; it reports a fixed label through
 * reportProfileMenuEvent.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel
import app.moremenu.actions.reportProfileMenuEvent
import kotlinx.coroutines.CoroutineScope

// Reports the profile menu's notifications page view.
private class NotificationPageLogger(
    private val preferenceViewModel: PreferenceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Read inside invoke, so the preference current when the coroutine runs is the one
        // reported.
        val userPreference = preferenceViewModel.userPreferenceRef.value
        reportProfileMenuEvent(userPreference, "Profile Menu (known): Notifications Page")
    }
}
