/*
 * Reports a failed enrollment update and then always navigates back one screen. When apply-all was
 * checked, it records the failure in analytics and the action log and shows the caller's message.
 * Otherwise it shows the message of the first error in the response.
 */
package app.sylerix

import androidx.compose.material3.SnackbarDuration
import app.sysator.PreferenceViewModel
import app.emailalerts.EnrollmentState
import app.moremenu.actions.trackProfileMenuEvent
import app.nav.Logger2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import kotlinx.coroutines.CoroutineScope

class ApplyAllFailureCoroutine(
	private val applyAllRequest: EnrollmentState,
	private val stateHolder: PreferenceViewModel,
	private val showSnackBar: (String, SnackbarDuration, String) -> Unit,
	private val messageText: String,
	private val response: EnrollmentUpdatesResponse,
	private val navigator: androidx.navigation.NavController,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
        // The apply-all flag chooses the message source. The other branch reads errors[0]
        // directly, so the response must carry at least one error there.
        if (applyAllRequest.isApplyAllChecked) {
            trackProfileMenuEvent(stateHolder.userPreferenceRef.value as UserDataPreference, "Profile Menu - Email Notifications - Apply to all membership - failure")
            Logger2.action("Profile Menu - Email Notifications - Apply to all membership - Failure").report()
            showSnackBar(messageText, SnackbarDuration.Short, "failed")
        } else showSnackBar(response.response.errors[0].message, SnackbarDuration.Short, "failed")
        // Runs on both branches, after the snackbar has been requested.
        navigator.popBackStack()
	}
}
