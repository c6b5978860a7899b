package app.preferences.ui

import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuEvent
import app.nav.Logger2

/**
 * Tracks the scenario where push notification submission is attempted
 * with an empty FCM (Firebase Cloud Messaging) token.
 *
 * Dispatches two analytics events through [trackProfileMenuEvent] and
 * [Logger2.logEvent].
 */
class EmptyFcmTokenTracker(private val viewModel: PreferenceViewModel) {
    fun track() {
        // Both events fire together, and the two use different names for the same case.
        trackProfileMenuEvent(
            viewModel.userPreferenceRef.value,
            "Profile Menu - Pref. - Notifications - Push Notification Submission - Empty FCM Token"
        )
        Logger2.logEvent("Update Push Notifications - Empty FCM Token").send()
    }
}
