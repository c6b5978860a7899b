/*
 * Declares the source contract for cancelling a shipment, returning a flow of results for the
 * given cancel request.
 */
package app.cancelshipment

import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest
import com.galberio.mobile.android.ship.state.CancelShipmentResponseData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface CancelShipmentSource {

    fun cancelShipment(
        cancelShipmentRequest: CancelShipmentRequest
    ): Flow<Resource<CancelShipmentResponseData>>

}
