/*
 * Wraps ShowPaymentErrorEffect in a composable that runs it once on first composition with the
 * controller, the payment state, the context and both callbacks.
 */
package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.delivery.WelviNixController
import kotlin.Unit

internal class PaymentErrorContent(
    private val viewModel: WelviNixController,
    private val paymentState: ResourceState<DeliveryFormState>,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onResult: (String, SnackbarDuration, String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The Unit key keeps recomposition from restarting the effect, which runs again only after
        // the content leaves and re-enters composition.
        LaunchedEffect(Unit) {
            ShowPaymentErrorEffect(viewModel, paymentState, onResult, context, onDismiss)
        }
    }
}
