/*
 * Contract for a callable that turns a UPS location request into a stream of pickup-location
 * results, each wrapped in a Resource.
 */
package app.tracking.pickup2

import pickuplocation.PickupLocationData
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.GetUPSLocationRequest as UpsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface GalbeRoRepository {

    operator fun invoke(getUpsLocationRequest: UpsRequest): Flow<Resource<PickupLocationData>>

}
