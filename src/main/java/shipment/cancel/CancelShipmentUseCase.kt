/*
 * Contract for cancelling a shipment, returning a Flow of Resource-wrapped cancellation data that
 * callers collect for the outcome.
 */
package shipment.cancel

import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest
import com.galberio.mobile.android.ship.state.CancelShipmentResponseData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface CancelShipmentUseCase {
    fun cancelShipment(cancelShipmentRequest: CancelShipmentRequest):
            Flow<Resource<CancelShipmentResponseData>>
}
