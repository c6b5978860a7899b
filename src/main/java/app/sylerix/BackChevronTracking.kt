package app.sylerix

import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Logs two events in order: the profile-menu event first, then the click event through Logger2.
 */
fun BackChevronTracking(viewModel: PreferenceViewModel): suspend CoroutineScope.() -> Unit = {
    trackProfileMenuEvent(viewModel.userPreferenceRef.value, "Profile Menu - Email Notifications - Back Chevron")
    app.nav.Logger2.enterAction("Profile Menu - Pref. - Notifications - Email Notifications - Back Chevron - Click").leaveAction()
}
