/*
 * Holds one pickup-location reply: errors, a status code, a pickup response and two location
 * lists, each nullable but defaulting to an empty list, an empty string or a new PickUpResponse.
 */
package app.pickup4

import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.PickUpResponse
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.UPSLocationResponse

data class PickUpUPSLocationData(
    val errors: List<Errors>? = emptyList(),
    val statusCode: String? = "",
    val pickUpResponse: PickUpResponse? = PickUpResponse(),
    val upsLocations: List<UPSLocationResponse>? = emptyList(),
    val upsLocationType: List<Any>? = emptyList()
)
