/*
 * Submits a deliver-to-location request and routes each emitted Resource. execute maps
 * addressForm.willCallEligible, or an empty string when it is null, to an
 * AccountSelectionNavigator value whose name goes to the use case, then collects until the flow
 * ends. Each emission goes to handleSubmitResult with code 1. When its data is a SubmitDcoState
 * with a dataState, it also goes to DataStateHandler with DcoResultCallback as the success
 * callback.
 */
package app.claims2

import app.checkout3.PaymentCheckoutInitialValue
import app.dcoresult.DcoResultCallback
import app.deliveraddress.SubmitDcoState
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.payment.checkout.data.model.SubmitDeliverToUPSLocationRequest
import com.galberio.mobile.android.util.Resource
import delivery.change.WelviNixRequestData
import kotlinx.coroutines.flow.FlowCollector
import app.screen.compose.DataStateHolder
import welvinix.AccountSelectionNavigator

class SubmitDeliverToUpsLocationAction(
    private val viewModel: WelviNixPaymentViewModel,
    private val request: SubmitDeliverToUPSLocationRequest,
    private val addressForm: PaymentCheckoutInitialValue,
    private val requestorDetails: WelviNixRequestData
) {

    suspend fun execute() {
        val accountType = AccountSelectionNavigator.fromCode((addressForm.willCallEligible ?: ""))
        val flow = viewModel.checkoutSubmitUseCase.submitDeliverToUpsLocation(request, accountType.name)
        flow.collect(SubmitDeliverToUpsLocationCollector(viewModel, requestorDetails))
    }

    private class SubmitDeliverToUpsLocationCollector(
        private val viewModel: WelviNixPaymentViewModel,
        private val requestorDetails: WelviNixRequestData
    ) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {
            // Non-null data that is not a SubmitDcoState makes the cast throw, and with no catch
            // here that ends collection; null data skips the DataStateHandler step.
            @Suppress("UNCHECKED_CAST")
            WelviNixPaymentViewModel.handleSubmitResult(1, value as Resource<out DataStateHolder>, viewModel)

            (value.data as SubmitDcoState?)?.let { dcoState ->
                dcoState.dataState?.let { dataState ->
                    DataStateHandler.handle(
                        dataState,
                        onSuccess = DcoResultCallback(viewModel, value, requestorDetails, 1)
                    )
                }
            }
        }
    }
}
