/*
 * Records the analytics event for the Cancel button of the full-name edit, attributed to the given
 * user data preference.
 */
package app.profile2

import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class CancelNameEditAction(private val preference: UserDataPreference) {
    suspend fun invoke() {
        trackProfileMenuEvent(preference, "Profile Menu (known): Home Screen - (PI) Edit Full Name - Cancel CTA")
    }
}
