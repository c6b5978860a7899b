/*
 * Builds the coroutine block for a failed instructions save, keyed on the state's error message
 * rather than on a status code.
 */
package app.synorio

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.callbacks2.showFailureSnackBar
import app.support.ErrorMessageTables
import delivery.instructions.SubmitDeliveryState
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope

fun leaveInstructionsSaveLambda(
    uiState: SubmitDeliveryState,
    context: Context,
    viewModel: SysaTorViewModel,
    showSnackbar: (String, SnackbarDuration, String) -> Unit
): suspend CoroutineScope.() -> Unit {
    return {
        val err = uiState.errorMessage
        if (err != null) {
            val errorMessage = ErrorMessageTables.getApiErrorMessage(context, err)
            // The snackbar shows only while locationText is non-empty, and clearing it afterwards
            // keeps a rerun silent.
            if (viewModel.locationText.value.isNotEmpty()) {
                showFailureSnackBar(errorMessage, showSnackbar)
            }
            viewModel.locationText.value = ""
        }
        // Runs whether or not an error was present.
        reportSubmitError(context, uiState.errorMessage)
    }
}
