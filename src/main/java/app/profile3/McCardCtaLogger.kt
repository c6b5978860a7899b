/*
 * Sends one fixed "known" profile-menu analytics event for the MC Card CTA through
 * trackProfileMenuEvent, using the preference given to the constructor.
 */
package app.profile3

import kotlinx.coroutines.CoroutineScope
import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class McCardCtaLogger(
    private val preference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        trackProfileMenuEvent(preference, "Profile Menu (known): Home Screen - MC Card CTA")
    }
}
