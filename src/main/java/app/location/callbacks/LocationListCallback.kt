package app.location.callbacks

import app.pickup2.PickUpUpsLocationViewModel as PickUpLocationViewModel
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import pickup.PickUpLocationMarkerState

/**
 * Forwards the lat/long list and the location list to the view model.
 */
class LocationListCallback(val handler: PickUpLocationViewModel) : (List<Any>, List<Any>) -> Unit {
    /**
     * Both lists are passed through unchanged and in this order, so any pairing between them is
     * left to the view model.
     */
    override fun invoke(latLongList: List<Any>, locationList: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        handler.updateMapMarkers(latLongList as List<PickUpLocationMarkerState>, locationList as List<LocationModel>)
    }

}
