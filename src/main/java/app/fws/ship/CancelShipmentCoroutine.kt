/*
 * Runs the cancel-shipment use case for one request and passes each emitted Resource to a
 * collector. When the response carries a data state, the collector hands it to DataStateHandler
 * with three handler objects built from the view model and that Resource.
 */
package app.fws.ship

import app.sylerix.ResultLambda
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest
import com.galberio.mobile.android.ship.state.CancelShipmentResponseData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class CancelShipmentCoroutine(
    private val viewModel: LabelDownloadViewModel,
    private val cancelRequest: CancelShipmentRequest
) {

    suspend operator fun invoke() {
        viewModel.cancelShipmentUseCase(cancelRequest)
            .collect(CancelShipmentCollector(viewModel))
    }
}

private class CancelShipmentCollector(
    private val viewModel: LabelDownloadViewModel
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        // The cast accepts null data, but non-null data of any other type throws
        // ClassCastException.
        val cancelShipmentResponseData = value.getData() as CancelShipmentResponseData?
        val dataState = cancelShipmentResponseData?.getDataState()

        dataState?.let {
            DataStateHandler.handle(
                it,
                AlertViewModel(0, value, viewModel),
                ResultLambda(1, viewModel, value),
                ClaimUrlFor42Provider(viewModel, value))
        }
    }
}
