/*
 * Submits a ShipPackageRequest through the submitter's ship repository and collects the resulting
 * resource flow. A new collector is made for each request, so the original request travels with
 * every emission into the handlers.
 */
package app.ui.callbacks

import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageRequest
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import payment.PackageShipmentViewState

class ShipRequestCollector(
    val viewModel: WelviNixSubmitter,
    val request: ShipPackageRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.shipRepository
            .shipPackage(request)

        // collect suspends until the flow completes, so this block stays active for the whole
        // request.
        flow.collect(ShipResourceCollector(viewModel, request))
    }

    class ShipResourceCollector(
        val viewModel: WelviNixSubmitter,
        val request: ShipPackageRequest
    ) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {
            // Emissions without view data or a data state are skipped; data of any other type
            // throws ClassCastException.
            val viewData = value.data as PackageShipmentViewState? ?: return
            val ds = viewData.dataState ?: return

            // DataStateHandler picks which callback runs from ds; ShipResultHandler kind 0 is the
            // branch that writes the error into the shipment state.
            DataStateHandler.handle(
                ds,
                MinolinStateUpdateAction(viewModel, value),
                ShipCreatedHandler(value, viewModel, request),
                ShipResultHandler(0, viewModel, value)
            )
        }
    }
}
