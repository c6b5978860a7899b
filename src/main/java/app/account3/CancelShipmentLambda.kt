/*
 * Runs the cancel-shipment use case for one request and collects its flow with a nested collector.
 * Each emitted Resource whose CancelShipmentResponseData carries a dataState goes to
 * DataStateHandler, along with three actions built from that same resource and the view model.
 */
package app.account3

import app.login.ui3.ActionFunction0
import app.login.ui3.ShipmentCancelAction
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest
import com.galberio.mobile.android.ship.state.CancelShipmentResponseData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CancelShipmentLambda(
    private val viewModel: HomeViewModel,
    private val request: CancelShipmentRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes, so invoke returns only after the last
        // emission has been handled.
        viewModel.cancelShipmentUseCase.execute(request).collect(CancelShipmentCollector(viewModel))
    }

    class CancelShipmentCollector<T>(private val viewModel: HomeViewModel) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            val resource = value as Resource<*>
            // When data or its dataState is null, emit returns without calling the handler.
            val data = resource.data as CancelShipmentResponseData?
            val state = data?.dataState
            state?.let {
                DataStateHandler.handle(
                    it,
                    CancelShipmentStateAction(resource, viewModel),
                    ShipmentCancelAction(viewModel, resource),
                    ActionFunction0(viewModel, resource),)
            }
        }
    }
}
