/*
 * Holds Compose-observable state for a pickup location map: markers, their positions by pickup id,
 * marker info text, list mode and map readiness. On creation it replaces the default uiState with
 * one carrying the configured map properties, UI settings, an empty direction point list, a new
 * camera state and the map options.
 */
package location.map

import androidx.lifecycle.ViewModel
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.android.gms.maps.GoogleMapOptions
import app.pickup.state.PickUpLocationState
import pickup.PickUpLocationType
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateOf
class FindLocationViewModel : ViewModel() {
    /**
     * A snapshot list, so composables that read it recompose when markers change.
     */
    val markers = SnapshotStateList<PickemMarker>()
    @JvmField
    var baseDays: MutableList<String> = ArrayList()
    @JvmField
    var markerPositionByPickupId = SnapshotStateMap<String?, Int?>()
    val onMarkerInfoContentChanged = mutableStateOf("")
    val uiState = mutableStateOf(PickUpLocationState())
    /**
     * Starts in list mode and may be set to null.
     */
    val listMode = mutableStateOf<PickUpLocationType?>(PickUpLocationType.LOCATION_LIST)
    /**
     * Starts false until code elsewhere sets it.
     */
    val isMapReady = mutableStateOf(false)

    init {
        // The location layer needs location permission granted at runtime before the map can show
        // it.
        val mapProperties = MapProperties(isMyLocationEnabled = true, isTrafficEnabled = false)
        val mapUiSettings = MapUiSettings(compassEnabled = true)
        val mapOptions = GoogleMapOptions()
        mapOptions.mapType(2)
        mapOptions.mapId("FIND_LOCATION_MAP")
        mapOptions.mapColorScheme(2)
        val cameraPositionState = CameraPositionState()
        // The arguments are positional, so their order must match the PickUpLocationState
        // constructor.
        uiState.value = PickUpLocationState(
            mapProperties,
            mapUiSettings,
            emptyList<DirectionPoint>(),
            cameraPositionState,
            mapOptions
        )
    }
}
