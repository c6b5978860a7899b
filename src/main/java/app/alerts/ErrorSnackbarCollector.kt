/*
 * Reports a response error to the user. If the response state has an error code, it shows a short
 * snackbar with the mapped message and pops the back stack once. With a null code it does nothing.
 */
package app.alerts

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import app.emailalerts.SDMResponseState as SdmResponseState
import app.support.ErrorMessageTables

class ErrorSnackbarCollector(
    private val sdmResponseState: SdmResponseState,
    private val context: Context,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val navController: NavController
) {

    operator fun invoke() {
        sdmResponseState.errorCode?.let { code ->
            val message = ErrorMessageTables.getApiErrorMessage(context, code).ifEmpty { context.getString(R.string.validation_system_error_unable_to_complete_your_request) }
            showSnackbar(message, SnackbarDuration.Short, "failed")
            navController.popBackStack()
        }
    }
}
