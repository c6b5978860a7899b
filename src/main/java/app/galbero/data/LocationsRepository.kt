/*
 * Defines how pickup locations are fetched, as a flow of Resource-wrapped results instead of a
 * single returned value.
 */
package app.galbero.data

import app.pickup4.PickUpUPSLocationData
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.GetUPSLocationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface LocationsRepository {
    fun fetchLocations(request: GetUPSLocationRequest): Flow<Resource<PickUpUPSLocationData>>
}
