package app.profile3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.moremenu.actions.trackProfileMenuEvent

/**
 * Tracks the My Preferences CTA tap with an empty user preference.
 */
internal fun TrackPreferencesCta() {
    // A freshly built, empty preference is sent, so no data from the current user goes with this
    // event.
    trackProfileMenuEvent(
        UserDataPreference(),
        "Profile Menu (unknown): Home Screen - My Preferences CTA",
    )
}
