/*
 * A no-argument function whose kind picks one of two actions. Kind 0 launches a coroutine on
 * target that hides the sheet held in owner, and returns that Job. Any other kind treats target as
 * the home view model and owner as a cancel-shipment resource. It then publishes a void-shipment
 * state and the SUCCESSFUL result, logs an event, notifies the view model and returns Unit.
 */
package app.login.ui3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.account.ResultState
import app.nav.Logger2
import app.account3.HomeViewModel
import app.labelpage.VoidShipmentState
import com.galberio.mobile.android.ship.state.CancelShipmentResponseData
import com.galberio.mobile.android.tracking.trackingdetails.model.CancelShipmentResultType
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ShipmentCancelAction(
    private val kind: Int,
    private val target: Any,
    private val owner: Any,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
0 -> {
    val sheetState = owner as SheetState
    (target as CoroutineScope).launch { sheetState.hide() }
}
else -> {
    val homeViewModel = target as HomeViewModel
    val response = owner as Resource<CancelShipmentResponseData>
    val state = VoidShipmentState()
    state.shipmentResponse = (response.data as CancelShipmentResponseData).value
    state.updateDataState((response.data as CancelShipmentResponseData).dataState)
    // This cast throws unless trackingEventsStateCopy holds a ResultState.Success.
    homeViewModel.cancelShipmentState.value =
        (homeViewModel.trackingEventsStateCopy.value as ResultState.Success<VoidShipmentState>).copy(state)
    homeViewModel.cancelShipmentResult.value = CancelShipmentResultType.SUCCESSFUL
    Logger2.event("Cancel this Shipment")
        .attribute("Cancel this Shipment", "Cancel Shipment successful")
        .send()
    homeViewModel.onShipmentCancelled()
    Unit
}
        }
    }
}
