package app.galbero.data

import app.auth2.AuthRepository
import app.pickup4.PickUpUPSLocationData
import app.service.contract.UpsLocationApi
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.GetUPSLocationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The carrier's pick-up location search (UpsLocationApi): the signed-in user's request posted to
 * the web service, as DeliveryWindowRepository posts the location change.
 */
class UpsLocationRepository(
    private val apiClient: AuthRepository,
    private val dataStore: DataStoreManager
) : UpsLocationApi {
    override fun getUpsLocations(request: GetUPSLocationRequest): Flow<Resource<PickUpUPSLocationData>> = flow {
        emit(Resource.Loading<PickUpUPSLocationData>())
        emit(apiClient.callApi(false) {
            val tokenData = TokenProvider.getTokenData(dataStore)
            val headers = linkedMapOf<String, String?>(
                "Authorization" to "${tokenData.tokenType} ${tokenData.accessToken}",
                "Content-Type" to "application/json",
            )
            apiClient.apiService.getUpsLocations(headers, request)
        })
    }.catch { emit(Resource.Error(message = it.message)) }
}
