/*
 * Runs a cancel-shipment request through the view model's use case and collects every emitted
 * result until the flow completes. Each result that carries a data state goes to DataStateHandler,
 * with state, result and error updaters built over the same result and view model, all in mode 0.
 */
package app.cancel

import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest

import app.screen.compose.DataStateHandler

class CancelShipmentSuspend(
    private val viewModel: LabelCreatedViewModel,
    private val request: CancelShipmentRequest
) {
    suspend operator fun invoke() {
        viewModel.cancelShipmentUseCase.cancelShipment(request)
            .collect { result ->
                result.data?.dataState?.let {
                    DataStateHandler.handle(
                        it,
                        ShipmentStateUpdater(0, result, viewModel),
                        ShipmentResultUpdater(0, viewModel, result),
                        ShipmentErrorUpdater(0, viewModel, result)
                    )
                }
            }
    }
}
