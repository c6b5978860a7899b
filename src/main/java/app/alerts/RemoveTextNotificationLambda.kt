/*
 * Records the analytics event for removing a text notification, as a suspend function of a
 * CoroutineScope that it ignores. It takes the user preference from the view model held by the
 * buttons model, and the cast throws if that value is not a UserDataPreference.
 */
package app.alerts

import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import sms.PreferencesButtonsModel

class RemoveTextNotificationLambda(
    private val preferencesButtonsModel: PreferencesButtonsModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val phoneAlertViewModel = preferencesButtonsModel.viewModel

        val profileData = phoneAlertViewModel.userPreference.value as UserDataPreference
        trackProfileMenuEvent(profileData, "Profile Menu - Pref. - Notifications - Text  Notification - Remove")
    }
}
