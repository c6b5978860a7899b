/*
 * Sends one fixed profile-menu event for the known-user menu through the preference's
 * trackProfileMenuEvent extension whenever invoked.
 */
package app.profile3

import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class KnownMenuTracker(private val preference: UserDataPreference) {

    suspend operator fun CoroutineScope.invoke() {
        preference.trackProfileMenuEvent("Profile Menu (known): Home Screen - MC Card Options Menu CTA")
    }

}
