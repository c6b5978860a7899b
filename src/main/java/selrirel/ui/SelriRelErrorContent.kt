/*
 * Reports a failed delivery-options update when invoked inside composition. It hides the keyboard,
 * maps the stored error to a display message, passes it on as a short "failed" result and then
 * calls the clear callback.
 */
package selrirel.ui

import selrirel.async.StateHolder
import selrirel.form.SelriRelHomeEvent
import selrirel.form.UpdateDeliveryOptionsCompleteState
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import app.support.ContextUtils
import app.support.ErrorMessageTables

internal class SelriRelErrorContent(
    private val context: Context,
    private val state: StateHolder<UpdateDeliveryOptionsCompleteState>,
    private val onResult: (message: String, type: SnackbarDuration, status: String) -> Unit,
    private val callbacks: SelriRelHomeEvent,
) {

    @Composable
    operator fun invoke() {
        ContextUtils.hideKeyboard(context)
        val apiErrorMessage =
            ErrorMessageTables.getApiErrorMessage(context, "${state.value.error}")
        onResult(apiErrorMessage, SnackbarDuration.Short, "failed")
        // Runs after onResult, so the failure is reported before the pending preferences are
        // cleared.
        callbacks.clearUpdatedPreferencesCallback()
    }
}
