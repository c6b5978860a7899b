/*
 * Implements RatingRepository by handing each request straight to the injected
 * ShipmentRatingService and returning its flow unchanged, so every emission, including nulls and
 * errors, comes from the service.
 */
package app.shipping.rating

import app.payment.rating.ShipmentRatingState
import app.service.contract.ShipmentRatingService
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class RatingRepositoryImpl(private val repository: ShipmentRatingService) : RatingRepository {

    override fun requestRating(request : ShipmentRatingRequest) : Flow<Resource<ShipmentRatingState>?> {
        return repository.rateShipment(request)
    }
}
