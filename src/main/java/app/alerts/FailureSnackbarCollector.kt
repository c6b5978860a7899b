/*
 * Works like ErrorSnackbarCollector but reads enrollment state. A non-null error code shows a
 * short snackbar with the mapped message, or the generic fallback when that message is empty,
 * passes "failed" as the third argument, then pops the back stack once.
 */
package app.alerts

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import app.emailalerts.EnrollmentState
import app.support.ErrorMessageTables

class FailureSnackbarCollector(
    private val enrollmentState: EnrollmentState,
    private val context: Context,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val navController: NavController
) {

    operator fun invoke() {
        enrollmentState.errorCode?.let { code ->
            val message = ErrorMessageTables.getApiErrorMessage(context, code).ifEmpty { context.getString(R.string.validation_system_error_unable_to_complete_your_request) }

            showSnackbar(message, SnackbarDuration.Short, "failed")

            navController.popBackStack()
        }
    }
}
