/*
 * Delegates each cancellation request straight to the injected CancelShipmentSource and returns
 * its Flow, adding no mapping, caching or error handling.
 */
package shipment.cancel

import app.cancelshipment.CancelShipmentSource
import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest
import com.galberio.mobile.android.ship.state.CancelShipmentResponseData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class CancelShipmentUseCaseImpl(
    val repository: CancelShipmentSource
) :
    CancelShipmentUseCase {
    override fun cancelShipment(cancelShipmentRequest: CancelShipmentRequest):
            Flow<Resource<CancelShipmentResponseData>> {
        // The request passes through unchanged, so validation happens only in the repository.
        return repository.cancelShipment(cancelShipmentRequest)
    }
}
