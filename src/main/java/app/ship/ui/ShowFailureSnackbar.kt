/*
 * Reports the shared session's failure message through the callback as a short snackbar, then
 * resets the shared session data.
 */
package app.ship.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import ims.SharedSessionHolder
import telrotra.TelroTraUserState
import app.support.ErrorMessageTables

internal class ShowFailureSnackbar(
    private val context: Context,
    private val stateHolder: TelroTraUserState,
    private val onResult: (String?, SnackbarDuration, String) -> Unit
) {
    suspend operator fun invoke() {
        // Uses the unavailable-response string when the stored message is null, so
        // getApiErrorMessage always gets a message.
        val errorMessage = stateHolder.sharedSessionState.data.message
            ?: context.getString(R.string.ups_response_unavailable_text)
        val processedMessage = ErrorMessageTables.getApiErrorMessage(context, errorMessage)
        onResult(processedMessage, SnackbarDuration.Short, "failed")
        stateHolder.sharedSessionState.data = SharedSessionHolder()
    }
}
