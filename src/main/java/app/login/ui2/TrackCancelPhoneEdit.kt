/*
 * Reports that a phone number edit was cancelled by sending a profile menu event, with the user
 * data preference and a fixed event label.
 */
package app.login.ui2

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import app.moremenu.actions.trackProfileMenuEvent

/**
 * Tracks the cancel action of the phone number edit.
 */
class TrackCancelPhoneEdit(private val preference: UserDataPreference) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        trackProfileMenuEvent(preference, "Profile Menu (known): (PI) Edit Phone Number - Cancel")
    }
}
