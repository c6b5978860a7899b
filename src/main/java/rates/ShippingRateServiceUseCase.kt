package rates

import app.account.ResultState
import app.screen.compose.DataState
import app.shipping.rating.RatingRepository
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import state.ShipServiceState

/** Rates a shipment: the services, their prices and arrival dates, as the ship screen's state. */
class ShippingRateServiceUseCase(private val repository: RatingRepository) {
    fun getRates(request: ShipmentRatingRequest): Flow<ResultState<ShipServiceState>> =
        repository.requestRating(request).filterNotNull().map { resource ->
            ResultState(ShipServiceState().also {
                it.dataState = when (resource) {
                    is Resource.Loading -> DataState.LOADING
                    is Resource.Success -> DataState.SUCCESS
                    is Resource.Error -> DataState.ERROR
                }
                it.message = resource.message
                it.errorCode = resource.errorCode
                it.shipmentRating = resource.data?.shipmentRating
            })
        }
}
