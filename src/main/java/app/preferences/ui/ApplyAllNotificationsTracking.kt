package app.preferences.ui

import kotlinx.coroutines.CoroutineScope
import app.nav.Logger2 as Logger
import app.moremenu.actions.trackProfileMenuEvent
import app.sysator.PreferenceViewModel

/**
 * Tracks a click on the "Apply to all membership" notifications checkbox.
 */
internal fun applyAllNotificationsTracking(
    viewModel: PreferenceViewModel
): suspend CoroutineScope.() -> Unit = {
    trackProfileMenuEvent(
        viewModel.userPreferenceRef.value,
        "Profile Menu - Push Notifications - Apply to all membership checkbox"
    )
    Logger.create("Profile Menu - Pref. - Notifications - Apply to all membership checkbox - Click").send()
}
