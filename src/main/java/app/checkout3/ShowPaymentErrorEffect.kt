/*
 * Closes the controller, then maps any error code in the payment state to a message, reports it
 * through onResult and dismisses.
 */
package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.delivery.WelviNixController
import app.support.ErrorMessageTables

internal suspend fun ShowPaymentErrorEffect(
    viewModel: WelviNixController,
    paymentState: ResourceState<DeliveryFormState>,
    onResult: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    onDismiss: () -> Unit,
) {
    // The close call comes first and also runs when there is no error code; in that case neither
    // callback runs.
    viewModel.close()
    val value = paymentState.value.errorCode
    if (value != null) {
        val apiErrorMessage = ErrorMessageTables.getApiErrorMessage(context, value)
        val failed = SnackbarDuration.Short
        onResult(apiErrorMessage, failed, "failed")
        onDismiss()
    }
}
