/*
 * Creates a payment through getGuidUseCase with the claim details and Payment, and routes each
 * emitted Resource by its data state. Emissions whose data is a GooglePayAuthData with a non-null
 * dataState go to DataStateHandler. The handler gets LoadStateAction, locationHeader built with 0
 * for success, and ErrorCallback with 1 for errors; other emissions are ignored.
 */
package app.claims2

import app.addressbook4.ErrorCallback
import app.addressbook4.LoadStateAction
import app.checkout.model.GooglePayAuthData
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SubmitPaymentAction(
    private val viewModel: PaymentCheckoutViewModel,
    private val claimType: String,
    private val transactionNumber: String,
    private val refNumber: String,
    private val claimId: String,
    private val subType: String,
    private val payment: Payment
) {

    suspend fun execute() {
        val flow = viewModel.getGuidUseCase.createPaymentFlowWithOptions(
            claimType,
            transactionNumber,
            refNumber,
            claimId,
            subType,
            payment
        )

        // collect suspends until the use case flow completes, so execute returns only after the
        // last emission is handled.
        flow.collect(SubmitPaymentCollector(viewModel))
    }

    private class SubmitPaymentCollector(
        private val viewModel: PaymentCheckoutViewModel
    ) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {

            (value.data as GooglePayAuthData?)?.let { googlePayAuthData ->
                googlePayAuthData.dataState?.let { dataState ->
                    DataStateHandler.handle(
                        dataState,
                        LoadStateAction(value, viewModel),
                        onSuccess = locationHeader(0, viewModel, value),
                        onError = ErrorCallback(viewModel, value, 1)
                    )
                }
            }
        }
    }
}
