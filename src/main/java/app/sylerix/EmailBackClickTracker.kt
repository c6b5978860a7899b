/*
 * Records the back-chevron tap on the e-mail notifications screen, once as a profile menu event
 * carrying the user's preference, which may be null, and once as a logged event with a longer
 * name.
 */
package app.sylerix

import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuEvent
import app.nav.Logger2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class EmailBackClickTracker(
    private val viewModel: PreferenceViewModel,
) {
    suspend fun run() {
        trackProfileMenuEvent(
            viewModel.userPreferenceRef.value as UserDataPreference?,
            "Profile Menu - Email Notifications - Back Chevron"
        )
        Logger2.event("Profile Menu - Pref. - Notifications - Email Notifications - Back Chevron - Click").log()
    }
}
