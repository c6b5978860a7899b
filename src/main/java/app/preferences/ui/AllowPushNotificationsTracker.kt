package app.preferences.ui

import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuEvent
import app.nav.Logger2

/**
 * Tracks the "Allow Push Notifications" toggle click in the
 * notifications preferences screen.
 *
 * Fires three events: trackEvent, trackProfileMenuEvent, and
 * Logger2.
 */
class AllowPushNotificationsTracker(private val viewModel: PreferenceViewModel) {

    fun track() {
        val prefs = viewModel.userPreferenceRef.value

        // These three events go out in a fixed order, and nothing here checks whether any of them
        // succeeded.
        trackEvent(prefs, "Profile Menu - Pref. - Notifications - Allow Push Notifications Modal - Allow")
        trackProfileMenuEvent(prefs, "Profile Menu - Push Notifications - Allow push notifications toggle")
        // The logged event is only built until send() is called on it.
        Logger2.logEvent("Profile Menu - Pref. - Notifications - Allow push notifications toggle - Click").send()
    }
}
