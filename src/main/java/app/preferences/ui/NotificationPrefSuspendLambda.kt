/*
 * Records analytics when a membership is selected for notifications: it sends a profile menu
 * event, then logs a click action. The event label tests for EMAIL while the action label tests
 * for PUSH, so any other type gets the push event label and the email action label.
 */
package app.preferences.ui

import app.moremenu.actions.trackProfileMenuEvent
import app.sysator.PreferenceViewModel
import app.nav.Logger2
import app.preferences.ui.AlertChannel as NotificationType
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the membership selection for the given notification type.
 */
class NotificationPrefSuspendLambda(
    val type: NotificationType,
    val viewModel: PreferenceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope parameter is unused, and the current user preference value is read at the
        // moment invoke runs.
        trackProfileMenuEvent(
            viewModel.userPreferenceRef.value,
            if (type == NotificationType.EMAIL) "Profile Menu - Email Notifications - Select Membership"
            else "Profile Menu - Push Notifications - Select a membership"
        )
        if (type == NotificationType.PUSH) {
            Logger2.startAction("Profile Menu - Pref. - Notifications - Select a membership - Click")
                .log()
        } else {
            Logger2.startAction("Profile Menu - Pref. - Notifications - Email Notifications - Select Membership - Click")
                .log()
        }
    }
}
