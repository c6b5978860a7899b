/*
 * Reads the map event's position and starts a MarkerSelectionUpdater coroutine with its latitude
 * and longitude.
 */
package app.location.ui

import androidx.lifecycle.viewModelScope
import app.pickup2.MarkerSelectionUpdater
import app.pickup2.PickUpUpsLocationViewModel
import kotlinx.coroutines.launch
import maps.MapEvent

class MarkerPositionSync (
    private val viewModel: PickUpUpsLocationViewModel,
    private val mapEvent: MapEvent
) {
    fun sync(){
        val position = mapEvent.position
        val lat = position.latitude
        val lng = position.longitude
        // The launch returns at once; the update runs later and is cancelled along with the view
        // model's scope.
        viewModel.viewModelScope.launch(block = MarkerSelectionUpdater(viewModel, lat, lng))
    }
}
