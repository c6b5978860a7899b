/*
 * Location lookup that returns Resource-wrapped PickUpUPSLocationData; it takes the same request
 * type as UpsLocationService but has a different result type.
 */
package app.service.contract

import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.GetUPSLocationRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import app.pickup4.PickUpUPSLocationData

interface UpsLocationApi {
    fun getUpsLocations(request: GetUPSLocationRequest): Flow<Resource<PickUpUPSLocationData>>
}
