/*
 * Handles a tap at a coordinate by toggling selection on the matching map marker and location
 * entry, and clearing it on all others. Both lists are rebuilt from the current map state and
 * written back in a single state assignment.
 */
package app.pickup2

import com.google.android.gms.maps.model.LatLng
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import pickup.PickUpLocationMarkerState

class MarkerSelectionUpdater(
    private val viewModel: PickUpUpsLocationViewModel,
    private val latitude: Double,
    private val longitude: Double
) {
    fun execute() {
        val clickedLatLng = LatLng(latitude, longitude)
        // Matching uses exact LatLng equality, so a coordinate that differs by any rounding finds
        // no marker and nothing changes.
        val clickedMarker = viewModel.mapState.value.directionPoints.find {
            it.latLng == clickedLatLng
        }
        if (clickedMarker != null) {
            // Toggle the tapped marker and its location entry, deselecting all others
            val finalSelectedLatLng = clickedMarker.latLng
            val updatedDirectionPoints = viewModel.mapState.value.directionPoints.map {
                if (it.latLng == finalSelectedLatLng) {
                    PickUpLocationMarkerState(
                        locationType = it.locationType,
                        isSelected = !it.isSelected,
                        latLng = it.latLng
                    )
                } else {
                    PickUpLocationMarkerState(
                        locationType = it.locationType,
                        isSelected = false,
                        latLng = it.latLng
                    )
                }
            }
            val updatedFindLocationsList = viewModel.mapState.value.locationList.map {
                // A location is matched by building a LatLng from its own latitude and longitude.
                // Tapping a marker that is already selected unselects it, which leaves nothing
                // selected.
                if (LatLng(it.latitude, it.longitude) == finalSelectedLatLng) {
                    it.copy(selected = !it.selected)
                } else {
                    it.copy(selected = false)
                }
            }
            viewModel.mapState.value = viewModel.mapState.value.copy(
                directionPoints = updatedDirectionPoints,
                locationList = updatedFindLocationsList
            )
        }
    }
}
