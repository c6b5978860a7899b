/*
 * Sends the log-in CTA profile menu event with a fresh default UserDataPreference instead of any
 * real user's data.
 */
package app.profile3

import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

internal suspend fun ProfileLoginCtaTracker() {
    trackProfileMenuEvent(
        UserDataPreference(),
        "Profile Menu (unknown): Home Screen - Log In CTA"
    )
}
