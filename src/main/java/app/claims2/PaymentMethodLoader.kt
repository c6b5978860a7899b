/*
 * Loads payment methods for a country through getPaymentMethodUseCase and collects each
 * PaymentMethodsResponse resource. Each emission goes to handle on its data state, together with
 * three actions built with kind 0.
 */
package app.claims2

import app.screen.compose.handle
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import paymentmethods.PaymentMethodsResponse

class PaymentMethodLoader(
    val viewModel: PaymentCheckoutViewModel,
    val countryCode: String
) {

    suspend fun load() {
        return viewModel.getPaymentMethodUseCase(countryCode).collect(PaymentMethodCollector(viewModel))
    }

    class PaymentMethodCollector(val viewModel: PaymentCheckoutViewModel) :
        FlowCollector<Resource<PaymentMethodsResponse>> {
        override suspend fun emit(value: Resource<PaymentMethodsResponse>) {
            // The third action, PaymentStateUpdate with kind 0, copies the response's message,
            // data state and error code into the payment method state and records the failure on a
            // trace span.
            value.data?.dataState?.handle(
                BackArrowAction(0, value, viewModel),
                PaymentSelectionAction(0, viewModel, value),
                PaymentStateUpdate(0, viewModel, value)
            )
        }
    }
}
