/*
 * Submits a deliver-to-another-address request and reacts to each Resource the use case flow
 * emits. execute collects the flow, and suspends until the flow completes. Each emission first
 * goes to WelviNixPaymentViewModel.handleSubmitResult with the constructor's type. Then, if its
 * data is a SubmitDcoState with a dataState, it goes to DataStateHandler with
 * DeliverToAddressAction as the success callback.
 */
package app.claims2

import app.deliveraddress.SubmitDcoState
import app.screen.compose.DataStateHandler
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.DeliverToAnotherAddressRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class DeliverToAnotherAddressAction(
    private val viewModel: WelviNixPaymentViewModel,
    private val request: DeliverToAnotherAddressRequest,
    private val identifier: String,
    private val type: Int
) {

    suspend fun execute() {
        val flow =
            viewModel.deliverToAnotherAddressUseCase.deliverToAnotherAddress(request, identifier)
        flow.collect(DeliverToAnotherAddressCollector(viewModel, type, request))
    }

    private class DeliverToAnotherAddressCollector(
        private val viewModel: WelviNixPaymentViewModel,
        private val type: Int,
        private val request: DeliverToAnotherAddressRequest
    ) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {

            WelviNixPaymentViewModel.handleSubmitResult(type, value as Resource<out DataStateHolder>, viewModel)
            // Exceptions from the SubmitDcoState cast or from the handler are printed and
            // swallowed, so collection goes on, while handleSubmitResult sits outside the try and
            // an exception there ends collection.
            try {
                val dcoState = value.data as SubmitDcoState?
                dcoState?.dataState?.let {
                    DataStateHandler.handle(
                        it,
                        onSuccess = DeliverToAddressAction(viewModel, value, request, 0)
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
