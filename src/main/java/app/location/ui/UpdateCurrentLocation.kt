/*
 * Moves the map camera to the current location, but only while the view model reports its first
 * load.
 */
package app.location.ui

import android.location.Location
import app.pickup2.PickUpUpsLocationViewModel as PickUpLocationViewModel
import app.pickup5.PickUpLocation
import androidx.compose.runtime.MutableState
suspend fun updateCurrentLocation(
    viewModel: PickUpLocationViewModel,
    currentLocation: MutableState<Location>,
) {
    if (viewModel.isFirstLoad) {
        // Latitude and longitude are read from the state's value at the moment this runs.
        viewModel.onCameraMoved(
            PickUpLocation.Coordinates(
                latitude = currentLocation.value.latitude,
                longitude = currentLocation.value.longitude
            )
        )
    }
}
