/*
 * Suspend block that sends one tracking event for the user preference and picks the event from the
 * screen name.
 */
package app.home

import app.moremenu.actions.trackLaunchPadClick
import app.moremenu.actions.trackProfileMenuEvent
import app.nav.tabs.NavTab
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

private class ToggleControl(
    private val preference: UserDataPreference,
    private val screenName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When screenName equals NavTab.HomeTab.label, only the launch pad event is sent; any
        // other screen gets the profile menu event.
        if (screenName == NavTab.HomeTab.label) {
            trackLaunchPadClick(preference, "Launch Pad View - Header - Profile")
            return
        }
        trackProfileMenuEvent(preference, "Profile Menu (known): Home Screen CTA")
    }
}
