/*
 * Records the push-notification decline by passing the view model's current user preference, which
 * must be non-null, to trackEvent with a fixed event name.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class NotificationsDeclineTracking(private val viewModel: PreferenceViewModel) {

    fun track() {
        val value = viewModel.userPreferenceRef.value as UserDataPreference
        trackEvent(value, "Profile Menu - Pref. - Notifications - Allow Push Notifications Modal - Don't Allow")
    }
}
