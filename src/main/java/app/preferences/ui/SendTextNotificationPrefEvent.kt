package app.preferences.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.moremenu.actions.trackProfileMenuEvent
import kotlinx.coroutines.CoroutineScope

/** The text-notification option's event, launched as a coroutine by the text alerts card's click. */
class SendTextNotificationPrefEvent(
    private val preferenceResponse: UserDataPreference?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null preference falls back to a default-constructed model, so the event is still sent.
        val model = preferenceResponse ?: UserDataPreference()
        trackProfileMenuEvent(model, "Profile Menu - Pref. - Notifications - Text Notifications Option Selection")
    }
}
