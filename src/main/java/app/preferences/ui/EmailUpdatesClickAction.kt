package app.preferences.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.NotificationDestination
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The click of [EmailUpdatesScreen]'s row: the preferences (and the last update's answer) go to the
 * e-mail alerts screen, which reads its list again when [emailUpdated] is set at the click.
 */
class EmailUpdatesClickAction(
    val emailUpdated: MutableState<Boolean>,
    val navController: NavHostController,
    val dataPreference: UserDataPreference?,
    val enrollment: EnrollmentUpdatesResponse?,
    val preferences: PreferencesDataModel?,
    val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { trackProfileMenuEvent(dataPreference, "Profile Menu (known): Notifications - Email Updates") }
        navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle["preferences"] = preferences
            if (enrollment != null) handle["updatedEmailPreferences"] = enrollment
        }
        navController.navigate(NotificationDestination.EmailNotificationUI(emailUpdated.value, false))
    }
}
