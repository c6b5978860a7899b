/*
 * Extends the shared data-state holder with a mutable pickup location response that starts empty,
 * not null.
 */
package app.accesspoint

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.PickUpUPSLocationResponse

class PickUpUpsLocationState(
    var pickUpUpsLocationResponse: PickUpUPSLocationResponse? = PickUpUPSLocationResponse()
) : BaseState()
