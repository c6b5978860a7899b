/*
 * Implements the pickup-location contract by delegating straight to the UPS location service, so
 * whatever Resource states the service's flow emits pass through unchanged.
 */
package app.tracking.pickup2

import app.service.contract.UpsLocationService
import pickuplocation.PickupLocationData
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.GetUPSLocationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class GalbeRoRepositoryImpl(private val api: UpsLocationService) : GalbeRoRepository {

    override fun invoke(getUpsLocationRequest: GetUPSLocationRequest): Flow<Resource<PickupLocationData>> {
        return api.getUpsLocation(getUpsLocationRequest)
    }
}
