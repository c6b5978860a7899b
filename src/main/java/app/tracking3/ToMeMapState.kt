/*
 * Holds the same map screen state as MapState, except that the route points are keyed by a String.
 * Each key maps to a pair of LatLng points.
 */
package app.tracking3

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import kotlin.Pair

data class ToMeMapState(
    val properties: MapProperties = MapProperties(),
    val uiSettings: MapUiSettings = MapUiSettings(),
    val directionPoints: Map<String, Pair<LatLng, LatLng>> = mutableMapOf(),
    val pickUpState: MarkerState = MarkerState(),
    val destinationState: MarkerState = MarkerState(),
    val cameraPositionState: CameraPositionState = CameraPositionState(),
    val googleMapOptions: GoogleMapOptions = GoogleMapOptions()
)
