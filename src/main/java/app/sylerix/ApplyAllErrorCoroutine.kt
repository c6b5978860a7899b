/*
 * Handles the error outcome of an email-alert enrollment update as a suspending block run in a
 * coroutine scope. The error code in the enrollment state picks the path. The apply-all code
 * records analytics and a failure log, shows the caller's message and navigates back. Any other
 * non-null code is turned into a localized message for the snackbar. Every path then rebuilds the
 * alert destinations and clears the loading flag.
 */
package app.sylerix

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.sysator.PreferenceViewModel
import app.emailalerts.EnrollmentState
import app.moremenu.actions.trackProfileMenuEvent
import app.nav.Logger2
import app.support.ErrorMessageTables
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope

class ApplyAllErrorCoroutine(
	private val applyAllState: EnrollmentState,
	private val stateHolder: PreferenceViewModel,
	private val showSnackBar: (String, SnackbarDuration, String) -> Unit,
	private val messageText: String,
	private val navigator: androidx.navigation.NavController,
	private val model: PreferencesDataModel?,
	private val isLoading: androidx.compose.runtime.MutableState<Boolean>,
	private val context: Context,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
        val f = applyAllState
        // Only this exact code takes the first branch. A null code matches neither branch, so no
        // snackbar is shown.
        val z = f.errorCode == "applyAllErrorCode"

        if (z) {
            trackProfileMenuEvent(stateHolder.userPreferenceRef.value as UserDataPreference, "Profile Menu - Email Notifications - Apply to all membership - failure")
            Logger2.action("Profile Menu - Email Notifications - Apply to all membership - Failure").report()
            showSnackBar(messageText, SnackbarDuration.Short, "failed")
            navigator.popBackStack()
        } else if (f.errorCode != null) {
            var errorMessage = ErrorMessageTables.getApiErrorMessage(context, f.errorCode!!)
            // An empty lookup result falls back to the common error string, so the snackbar never
            // shows a blank message.
            if (errorMessage.length == 0) errorMessage = context.getString(R.string.common_error)
            showSnackBar(errorMessage, SnackbarDuration.Short, "failed")
        }

        // Runs after both branches and also when errorCode is null, so destinations and the
        // loading flag are reset even with no error to show.
        stateHolder.buildAlertDestinations(model)
        isLoading.value = false
	}
}
