/*
 * A data-state holder for one mutable pickup-location response, which defaults to a newly
 * constructed response object.
 */
package pickuplocation

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.PickUpUPSLocationResponse

class PickupLocationData(var location: PickUpUPSLocationResponse = PickUpUPSLocationResponse(),) :
    DataStateHolder()
