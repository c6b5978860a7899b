/*
 * Location lookup that shares GetUPSLocationRequest with UpsLocationApi but emits Resource-wrapped
 * PickupLocationData instead.
 */
package app.service.contract

import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.GetUPSLocationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import pickuplocation.PickupLocationData

interface UpsLocationService {
    fun getUpsLocation(request: GetUPSLocationRequest): Flow<Resource<PickupLocationData>>
}
