/*
 * Records a back-chevron tap on the push notifications screen in two ways: first a profile menu
 * event carrying the current user preference, then a logged event.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuEvent
import app.nav.Logger2
import kotlinx.coroutines.CoroutineScope

class PushNotificationsBackClick(val viewModel: PreferenceViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        trackProfileMenuEvent(viewModel.userPreferenceRef.value, "Profile Menu - Push Notifications - Back Chevron")
        Logger2.event("Profile Menu - Pref. - Notifications - Back Chevron - Click").log()
    }
}
