/*
 * Shows a short failure snackbar for an error-details result, mapping its API error code to a
 * user-facing message.
 */
package app.profile3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.account.ResultState as DataState
import app.support.ErrorMessageTables
import ims.ErrorDetails

class ShowFailureToastAction(
    private val stateHolder: DataState<ErrorDetails>,
    private val context: Context,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
) {

    operator fun invoke() {
        // With no error code in the data, the action is silent. Otherwise the message is resolved
        // through the context and tagged "failed" for the snackbar.
        stateHolder.data.errorCode?.let { errorCode ->
            val errorMessage = ErrorMessageTables.getApiErrorMessage(context, errorCode)
            showSnackbar.invoke(errorMessage, SnackbarDuration.Short, "failed")
        }
    }

}
