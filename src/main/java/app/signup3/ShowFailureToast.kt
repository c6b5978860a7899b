/*
 * Looks up the API error message for the state's error code and hands it to the callback with a
 * short snackbar duration and the type "failed". How it is shown is up to the caller.
 */
package app.signup3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.enrollment.state.StartUpState
import app.support.ErrorMessageTables
import support.getTopMostContext

class ShowFailureToast(
    private val state: StartUpState,
    private val context: Context,
    private val callback: (message: String, duration: SnackbarDuration, type: String) -> Unit
) {
    suspend operator fun invoke() {
        context.getTopMostContext().also {
            val message = ErrorMessageTables.getApiErrorMessage(
                context,
                state.errorCode
            )

            // The callback receives plain values only, so its caller owns the display and the
            // snackbar state.
            callback(
                message,
                SnackbarDuration.Short,
                "failed"
            )
        }
    }
}
