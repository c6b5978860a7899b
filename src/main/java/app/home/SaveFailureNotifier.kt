/*
 * Reports a failed reactivation save through the callback. When the failure carries an error code
 * and deliveryAlertShown is set, the code is turned into text by ErrorMessageTables and shown as a
 * short snackbar tagged "failed".
 */
package app.home

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.account3.HomeViewModel
import app.home2.ReactivateMembershipState
import app.support.ContextUtils
import app.support.ErrorMessageTables

/**
 * Shows the error message once for a failed save, then clears the pending flag.
 */
internal class SaveFailureNotifier(
    private val context: Context,
    private val state: ReactivateMembershipState.Failure,
    private val viewModel: HomeViewModel,
    private val callback: (message: String, duration: SnackbarDuration, status: String) -> Unit
) {

    suspend operator fun invoke() {
        // This runs before any check, so it happens even when no message is shown.
        ContextUtils.collectProfile(context)
        val error = state.errorCode
        // A null error code shows nothing and leaves the flag set.
        if (error != null) {
            val alertShown = viewModel.deliveryAlertShown
            if (alertShown) {
                val message = ErrorMessageTables.getApiErrorMessage(context, error)
                callback.invoke(message, SnackbarDuration.Short, "failed")
                // The flag is shared with EnrollmentSuccessNotifier, so clearing it silences both
                // until it is set again.
                viewModel.deliveryAlertShown = false
            }
        }
    }
}
