package app.preferences.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.sysator.PreferenceViewModel
import app.emailalerts.EnrollmentState
import app.moremenu.actions.trackProfileMenuEvent
import app.nav.Logger2
import app.support.ErrorMessageTables
import androidx.navigation.NavHostController
/**
 * Handles an enrollment update error.
 *
 * For the `"applyAllErrorCode"` error code it tracks the "Apply to all membership"
 * failure, shows the message at string resource 2131824950 and pops the back stack.
 * For any other error code it shows the resolved API error message, falling back
 * to string resource 2131823248.
 */
class ApplyAllErrorHandler(
    private val result: EnrollmentState,
    private val viewModel: PreferenceViewModel,
    private val onResult: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val navigator: NavHostController
) {

    fun handle() {
        // This exact string selects the apply-to-all path; for it, the API lookup is skipped.
        if (result.errorCode == "applyAllErrorCode") {
            trackProfileMenuEvent(
                viewModel.userPreferenceRef.value,
                "Profile Menu - Push Notifications - Apply to all membership - failure"
            )
            // The two tracking calls log "failure" and "Failure" with different capitalization.
            Logger2.logEvent("Profile Menu - Push Notifications - Apply to all membership - Failure").send()

            val generic = context.getString(2131824950)
            onResult(generic, SnackbarDuration.Short, "failed")

            // Only the apply-to-all failure leaves the screen; other errors keep the user on it.
            navigator.popBackStack()
        } else if (result.errorCode != null) {
            val errorCode = result.errorCode!!
            var message = ErrorMessageTables.getApiErrorMessage(context, errorCode)

            // An empty API message is replaced by the generic string.
            if (message.length == 0) {
                message = context.getString(2131823248)
            }

            onResult(message, SnackbarDuration.Short, "failed")
        }
    }
}
