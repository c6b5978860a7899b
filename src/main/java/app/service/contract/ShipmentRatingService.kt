/*
 * Declares one call that rates a shipment from a ShipmentRatingRequest and streams
 * ShipmentRatingState wrapped in Resource.
 */
package app.service.contract

import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import app.payment.rating.ShipmentRatingState

interface ShipmentRatingService {

    fun rateShipment(request: ShipmentRatingRequest): Flow<Resource<ShipmentRatingState>>
}
