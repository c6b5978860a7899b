package app.preferences.ui

import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuEvent

/**
 * Tracks the push notification submission event.
 *
 * Dispatches a tracking event through [trackProfileMenuEvent] with
 * the analytics tag for the push notification preference submission flow.
 */
class PushSubmissionTracker(private val viewModel: PreferenceViewModel) {
    fun track() {
        // This is a single event with no Logger2 counterpart, unlike the other trackers.
        trackProfileMenuEvent(
            viewModel.userPreferenceRef.value,
            "Profile Menu - Pref. - Notifications - Push Notification Submission"
        )
    }
}
