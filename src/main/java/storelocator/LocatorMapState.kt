package storelocator

import android.location.Address
import com.google.android.gms.maps.GoogleMapOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerState

// Map state
data class LocatorMapState (
    val properties: MapProperties = MapProperties(),
    val uiSettings: MapUiSettings = MapUiSettings(),
    val pickUpState: MarkerState = MarkerState(),
    val destinationState: MarkerState = MarkerState(),
    val cameraPositionState: CameraPositionState = CameraPositionState(
    ),
    val googleMapOptions: GoogleMapOptions = GoogleMapOptions(),
    val currentLocation: Address? = null,
    val isMapLoaded :Boolean = false
)
