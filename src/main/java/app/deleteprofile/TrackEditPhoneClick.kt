/*
 * Suspend block launched on a phone edit click by ProfileMenuClickAction; it reports the
 * edit-phone event with the captured user preference through trackProfileMenuEvent.
 */
package app.deleteprofile

import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class TrackEditPhoneClick(
    val preference: UserDataPreference,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        trackProfileMenuEvent(
            preference,
            "Profile Menu (known): Home Screen - (PI) Edit Phone Number"
        )
    }
}
