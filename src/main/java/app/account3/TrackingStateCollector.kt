/*
 * Collects the flow returned by applyStatusOption for the key and passes each shipment response's
 * data state to DataStateHandler, with three actions built from the resource and the view model.
 */
package app.account3

import app.screen.compose.DataStateHandler
import app.home.MixedAction
import kotlinx.coroutines.flow.FlowCollector
import shipment.detail.GetShippingDetailResponseData
import app.preferences.ui.ShipmentDetailsActionLambda

/**
 * Collects the resource flow for [key] and dispatches the data state of each emitted shipment response.
 */
class TrackingStateCollector(
    private val viewModel: HomeViewModel,
    val key: String
) {
    suspend fun collect() {
        // Suspends until the flow completes.
        this.viewModel.applyStatusOption(this.key).collect(ResourceStateEmitter(this.viewModel))
    }

    private class ResourceStateEmitter<T>(
        private val viewModel: HomeViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val resource = value as com.galberio.mobile.android.util.Resource<*>
            // If the data is null or has no data state, the emission is dropped and the handler is
            // not called.
            val rd = resource.data as GetShippingDetailResponseData?
            val ds = rd?.dataState ?: return
            DataStateHandler.handle(
                ds,
                MixedAction(1, resource, this.viewModel),
                ShipmentStateUpdater(resource, this.viewModel),
                ShipmentDetailsActionLambda(3, this.viewModel, resource)
            )
        }
    }
}
