/*
 * Builds the coroutine block that handles a failed delivery-instructions submit, keyed on the
 * response's status code: it maps the code to a message, shows a failure snackbar at most once,
 * then reports the state's error message.
 */
package app.synorio

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.callbacks2.showFailureSnackBar
import app.support.ErrorMessageTables
import delivery.instructions.SubmitDeliveryState
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope

fun brineRenResponseLambda(
    uiState: SubmitDeliveryState,
    context: Context,
    viewModel: SysaTorViewModel,
    showSnackbar: (String, SnackbarDuration, String) -> Unit
): suspend CoroutineScope.() -> Unit {
    return {
        val statusCode = uiState.response?.response?.statusCode
        if (statusCode != null) {
            val errorMessage = ErrorMessageTables.getApiErrorMessage(context, statusCode)
            if (viewModel.locationText.value.isNotEmpty()) {
                showFailureSnackBar(errorMessage, showSnackbar)
            }
            // Clearing locationText keeps a rerun of this block from showing a second snackbar.
            viewModel.locationText.value = ""
        }
        reportSubmitError(context, uiState.errorMessage)
    }
}
