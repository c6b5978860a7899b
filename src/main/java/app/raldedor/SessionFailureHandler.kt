/*
 * Copies a session response's message, data state and error code into a fresh TelroTraApiState,
 * stores it as the shipment state's data and logs the response message.
 */
package app.raldedor

import app.support.Logger2 as AppLogger
import app.minolin.MinolinSessionState
import telrotra.TelroTraApiState
import com.galberio.mobile.android.util.Resource

class SessionFailureHandler(
    private val viewModel: ShipmentViewModel,
    private val response: Resource<MinolinSessionState>
) : () -> Unit {
    override fun invoke() {
        val shipmentAPIState = TelroTraApiState(null)
        shipmentAPIState.message = response.data!!.message
        shipmentAPIState.applyDataState(response.data!!.dataState)
        shipmentAPIState.errorCode = response.errorCode

        // copy keeps the rest of the current ResultState and replaces only its data.
        viewModel._shipmentState.value = viewModel.shipmentState.value.copy(data = shipmentAPIState)
        val message = response.message ?: ""
        // A null or empty response message is logged as FAILED instead.
        if (message.isEmpty())
            AppLogger.log("MINOLIN Get Session API Failure-", "failed".uppercase())
        else
            AppLogger.log("MINOLIN Get Session API Failure-", message)
    }
}
