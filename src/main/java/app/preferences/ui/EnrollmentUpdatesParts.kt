package app.preferences.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import F0.U0_2.a as updateChangedFlags
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.navigation.NavController
import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.NotificationDestination
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The e-mail updates card's row semantics: one button. */
class CardSemanticsLambda(val variant: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
    }
}

/**
 * The e-mail updates card's click: the preferences (and the last update's answer) go to the e-mail
 * alerts screen, which reads its list again when e-mail alerts are on.
 */
class EnrollmentUpdatesClickAction(
    val emailOptIn: MutableState<Boolean>,
    val smsOptIn: MutableState<Boolean>,
    val preferences: PreferencesDataModel?,
    val enrollmentUpdates: EnrollmentUpdatesResponse?,
    val navController: NavController,
    val scope: CoroutineScope,
    val userData: UserDataPreference?
) : () -> Unit {
    override fun invoke() {
        scope.launch { trackProfileMenuEvent(userData, "Profile Menu (known): Notifications - Email Updates") }
        navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle["preferences"] = preferences
            if (enrollmentUpdates != null) handle["updatedEmailPreferences"] = enrollmentUpdates
        }
        navController.navigate(NotificationDestination.EmailNotificationUI(emailOptIn.value, smsOptIn.value))
    }
}

/** Composes [EnrollmentUpdatesScreen] again with the same arguments. */
class EnrollmentUpdatesScreenRestart(
    val navController: NavController,
    val preferences: PreferencesDataModel?,
    val enrollmentUpdates: EnrollmentUpdatesResponse?,
    val userData: UserDataPreference?,
    val emailOptIn: MutableState<Boolean>,
    val smsOptIn: MutableState<Boolean>,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        EnrollmentUpdatesScreen(navController, preferences, enrollmentUpdates, userData, emailOptIn, smsOptIn, composer, updateChangedFlags(changed or 1))
}
