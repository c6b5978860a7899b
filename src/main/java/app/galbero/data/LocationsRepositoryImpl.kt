/*
 * Implements the locations contract by passing the request to the UpsLocationApi and returning its
 * flow unchanged. No mapping, threading or error handling is added here, so those depend on the
 * client.
 */
package app.galbero.data

import app.pickup4.PickUpUPSLocationData
import app.service.contract.UpsLocationApi
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.GetUPSLocationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class LocationsRepositoryImpl(
    private val client: UpsLocationApi
) : LocationsRepository {
    override fun fetchLocations(request: GetUPSLocationRequest): Flow<Resource<PickUpUPSLocationData>> {
        return client.getUpsLocations(request)
    }
}
