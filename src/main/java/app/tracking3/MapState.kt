/*
 * Immutable holder for a Compose map screen's state: map properties and UI settings, an ordered
 * list of route points, and pickup and destination marker states. It also keeps the camera
 * position state and the map options.
 */
package app.tracking3

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

data class MapState(
    val properties: MapProperties = MapProperties(),
    val uiSettings: MapUiSettings = MapUiSettings(),
    val directionPoints: List<LatLng> = emptyList(),
    val pickUpState: MarkerState = MarkerState(),
    val destinationState: MarkerState = MarkerState(),
    val cameraPositionState: CameraPositionState = CameraPositionState(),
    val googleMapOptions: GoogleMapOptions = GoogleMapOptions()
)
