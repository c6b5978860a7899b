/*
 * Sends a fixed "known" profile-menu analytics event for the Personal Information CTA through
 * trackProfileMenuEvent, with the preference passed to the constructor.
 */
package app.profile3

import kotlinx.coroutines.CoroutineScope
import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class PersonalInfoCtaLogger(
    private val preference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        trackProfileMenuEvent(
            preference,
            "Profile Menu (known): Home Screen - Personal Information (PI) CTA"
        )
    }
}
