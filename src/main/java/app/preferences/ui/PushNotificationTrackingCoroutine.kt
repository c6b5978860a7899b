/*
 * Coroutine body that records a push notification option selection event from the profile
 * preferences menu; a null preference is replaced by a fresh UserDataPreference, so tracking still
 * runs.
 */
package app.preferences.ui

import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
class PushNotificationTrackingCoroutine(private val preference: UserDataPreference?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        trackProfileMenuEvent(preference ?: UserDataPreference(), "Profile Menu - Pref. - Notifications - Push Notifications Option Selection")
    }
}
