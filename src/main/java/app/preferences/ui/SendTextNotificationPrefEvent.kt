package app.preferences.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.moremenu.actions.trackProfileMenuEvent

private class SendTextNotificationPrefEvent(
    private val preferenceResponse: UserDataPreference?
) {
    operator fun invoke() {
        // A null preference falls back to a default-constructed model, so the event is still sent.
        val model = preferenceResponse ?: UserDataPreference()
        trackProfileMenuEvent(model, "Profile Menu - Pref. - Notifications - Text Notifications Option Selection")
    }
}
