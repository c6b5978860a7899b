/*
 * Builds an error message from the checkout state and shows it as a short "failed" snackbar. It
 * then passes the delivery flow and both message forms to logFlowEvent and trackFlowStart, and
 * calls onComplete last.
 */
package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables

class ErrorSnackbarLambda(

    private val state: ResourceState<CheckoutUiState>,
    private val context: Context,
    private val showSnackbar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    private val paymentHolder: WelviNixCheckoutUserState,
    private val onComplete: () -> Unit,

    ) {
    operator fun invoke() {
        val apiMessage = state.data.errorMessage
        // An API error text is mapped through ErrorMessageTables; when it is null, the generic
        // error_label string is shown instead.
        val message = (if (apiMessage != null)
            ErrorMessageTables.getApiErrorMessage(
                context,
                apiMessage
            ) else context.getString(R.string.error_label))
        showSnackbar(
            message,
            SnackbarDuration.Short,
            "failed"
        )
        logFlowEvent(paymentHolder.payload.changeDeliveryFlow, apiMessage, message)

        trackFlowStart(
            paymentHolder.payload.changeDeliveryFlow
        )
        onComplete()
    }


}
