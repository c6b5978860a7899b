/*
 * Sends a fixed "unknown" profile-menu event for the Membership Details CTA, building a new
 * default UserDataPreference on each invoke instead of taking one.
 */
package app.profile3

import kotlinx.coroutines.CoroutineScope
import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class MembershipCtaLogger : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        trackProfileMenuEvent(
            UserDataPreference(),
            "Profile Menu (unknown): Home Screen - Membership Details CTA"
        )
    }
}
