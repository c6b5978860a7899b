/*
 * A data class with everything a map screen needs to show pick-up locations: map properties, UI
 * settings, marker points, camera position, map options and the location list. Every field has a
 * default, and copy() keeps the same CameraPositionState object rather than a new one.
 */
package app.pickup.state

import com.google.android.gms.maps.GoogleMapOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import pickup.PickUpLocationMarkerState

data class PickUpLocationState(
    val properties: MapProperties = MapProperties(),
    val uiSettings: MapUiSettings = MapUiSettings(),
    val directionPoints: List<PickUpLocationMarkerState> = listOf(),
    val cameraPositionState: CameraPositionState = CameraPositionState(),
    val googleMapOptions: GoogleMapOptions = GoogleMapOptions(),
    val locationList: List<LocationModel> = listOf(),
)
