package app.tracking3

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

/**
 * The driver map's view state (follow my delivery on the home's To Me list): the map's properties
 * and settings, each marker's position, the camera and the map's options.
 */
data class FmdUiState(
    val mapProperties: MapProperties = MapProperties(),
    val mapUiSettings: MapUiSettings = MapUiSettings(),
    val markerPositions: Map<Marker, LatLng?> = emptyMap(),
    val cameraPositionState: CameraPositionState = CameraPositionState(),
    val mapOptions: GoogleMapOptions = GoogleMapOptions(),
)
