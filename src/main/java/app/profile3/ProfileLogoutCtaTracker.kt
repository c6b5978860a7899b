/*
 * Sends the logout CTA profile menu event, attributed to the given user's data preference, through
 * trackProfileMenuEvent.
 */
package app.profile3

import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

internal suspend fun ProfileLogoutCtaTracker(userDataPreference: UserDataPreference) {
    trackProfileMenuEvent(
        userDataPreference,
        "Profile Menu (known): Home Screen - Logout CTA"
    )
}
