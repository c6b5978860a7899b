/*
 * Coroutine body that looks up a message for the submit state's API error code in
 * ErrorMessageTables and shows it as a short snackbar tagged "failed" through the supplied
 * callback.
 */
package app.tracking.details

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import delivery.instructions.SubmitDeliveryState

internal class ShowFailureSnackbar(private val state: SubmitDeliveryState, private val context: Context, private val showSnackbar: (String, SnackbarDuration, String) -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val event = this.state
        val openState = event.errorCode
        // A null error code shows nothing, so a state without an error stays silent.
        if (openState != null) {
            val dependencies = this.context
            var showSnackbar = ErrorMessageTables.getApiErrorMessage(dependencies, openState)
            this.showSnackbar(showSnackbar, SnackbarDuration.Short, "failed")
        }
    }

}
