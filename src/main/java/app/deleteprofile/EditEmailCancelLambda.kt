/*
 * A suspend function object that, when run, logs the fixed cancel event for the email edit through
 * trackProfileMenuEvent.
 */
package app.deleteprofile

import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class EditEmailCancelLambda(
    val preference: UserDataPreference,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The given coroutine scope is not used; only the stored preference is needed.
        preference.trackProfileMenuEvent(
            "Profile Menu (known): Home Screen - (PI) Edit Email Address - Cancel"
        )
    }
}
