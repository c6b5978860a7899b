/*
 * Sends the "Add Email" profile-menu tracking event with a fixed key and the preference given at
 * construction, which may be null.
 */
package app.sylerix

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.moremenu.actions.trackProfileMenuEvent

class AddEmailTracker(
    private val preference: UserDataPreference?,
) {
    suspend operator fun invoke() {
        trackProfileMenuEvent(
            userDataPreference = preference,
            omnitureKey = "Profile Menu - Pref. - Notifications -  Email Notifications - Add Email"
        )
    }
}
