/*
 * Copies the payment types from the payment method response into the checkout UI state during
 * composition, whenever a response is present.
 */
package app.checkout3

import androidx.compose.runtime.Composable

internal class PaymentTypesEffect(
    private val paymentState: ResourceState<DeliveryFormState>,
    private val uiState: CheckoutState
) {
    @Composable
    operator fun invoke() {
        val value = paymentState.value.paymentMethodResponse
        if (value != null) {
            uiState.paymentTypes = value?.getPaymentTypes()
        }
    }
}
