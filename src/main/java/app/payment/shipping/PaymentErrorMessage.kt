/*
 * Shows a snackbar for a shipment-rating error message mapped to an account error string, then
 * clears the message.
 */
package app.payment.shipping

import app.checkout3.ResourceState
import app.checkout3.ShipmentRatingState
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables

class PaymentErrorMessage(
    private val stateRef: ResourceState<ShipmentRatingState>,
    private val context: Context,
    private val onError: (String, SnackbarDuration, String) -> Unit
) {

    suspend fun run() {
        val state = stateRef.value
        val errorMessage = state.errorMessage
        // The message "9560051" gets no snackbar, but it is still cleared below.
        if (errorMessage != null && errorMessage != "9560051") {
            val resId = ErrorMessageTables.findAccountErrorResId(errorMessage)
            val text = context.getString(resId)
            onError(text, SnackbarDuration.Short, "failed")
        }
        // The message is cleared on every call so the same error is not shown twice.
        state.errorMessage = null
    }
}
