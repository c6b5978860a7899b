/*
 * Sends the analytics event for submitting a text notification, as a suspend function of a
 * CoroutineScope that it ignores. The cast throws if the view model's user preference is not a
 * UserDataPreference.
 */
package app.alerts

import app.flags.PhoneAlertViewModel
import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

internal class SubmitTextNotificationLambda(
    private val phoneAlertViewModel: PhoneAlertViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val profileData = phoneAlertViewModel.userPreference.value as UserDataPreference
        trackProfileMenuEvent(profileData, "Profile Menu - Pref. - Notifications - Text  Notification Submission")
    }
}
