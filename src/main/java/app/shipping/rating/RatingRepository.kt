/*
 * Declares one operation that turns a shipment rating request into a Flow of nullable
 * Resource-wrapped rating states.
 */
package app.shipping.rating

import app.payment.rating.ShipmentRatingState
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
interface RatingRepository {

    fun requestRating(request : ShipmentRatingRequest) : Flow<Resource<ShipmentRatingState>?>

}
