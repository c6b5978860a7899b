/*
 * Holds the map screen's Compose state and the delivery-location state, and routes every
 * ToMeFMDUserEvent into one of them. Map setup is built once in init. The dark-mode and permission
 * events replace uiState with a copy that changes one map property. FetchFmd hands the tracking
 * number to FmdLocationCollector on viewModelScope, and that collector writes fmdState. ResetFmd
 * and onCleared set fmdState back to an empty response.
 */
package app.account3

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.service.contract.TrackingDetailsService
import app.support.Logger2
import app.tracking3.FmdUiState
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.galberio.mobile.android.tracking.home.model.ToMeFMDState
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent
import com.galberio.mobile.android.tracking.trackingdetails.model.MapStyle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.CameraPositionState
import com.google.android.gms.maps.model.MapStyleOptions

internal class FmdViewModel(val repository: TrackingDetailsService) : ViewModel() {

    private val mapState = mutableStateOf(FmdUiState())
    /**
     * uiState and mapState refer to the same MutableState object, so a write through either one is
     * seen through both.
     */
    val uiState = mapState


    val fmdState = mutableStateOf(ToMeFMDState())
    /**
     * Another reference to the same fmdState object, not a copy.
     */
    val fmdStateHolder = fmdState


    val showPermissionDialog = mutableStateOf(false)

    private val selectedTrackingId = mutableStateOf("")

    /**
     * Holds the running fetch so the next FetchFmd can cancel it; null until the first fetch.
     */
    private var fetchJob: Job? = null
    private val mapOptions = GoogleMapOptions().apply {
        mapId("FMD_MAP")
        mapColorScheme(2)
    }
    /**
     * One camera state lives as long as the view model; data-class copies of FmdUiState keep this
     * same instance.
     */
    private val cameraPositionState = CameraPositionState()

    init {
        val mapProperties = MapProperties(isTrafficEnabled = false)
        // With scroll, zoom and rotation gestures off, the user cannot move the map, and the
        // compass and my-location button are hidden.
        val mapUiSettings = MapUiSettings(
            compassEnabled = false,
            myLocationButtonEnabled = false,
            rotationGesturesEnabled = false,
            scrollGesturesEnabled = false,
            zoomGesturesEnabled = false,
        )
        // Starts empty and is held by reference, so every later copy of FmdUiState shares this
        // same map.
        val markerPositions = mutableMapOf<Marker, LatLng?>()
        mapState.value = FmdUiState(
            mapProperties = mapProperties,
            mapUiSettings = mapUiSettings,
            markerPositions = markerPositions,
            cameraPositionState = cameraPositionState,
            mapOptions = mapOptions,
        )
    }

    fun handleEvent(event: ToMeFMDUserEvent) {
        when (event) {
            is ToMeFMDUserEvent.FetchFmd -> {
                val trackingId = event.trackingNumber
                // Each fetch starts a new collection in the view model scope; the earlier
                // collection is cancelled, so only one writes fmdState.
                fetchJob?.cancel()
                fetchJob = viewModelScope.launch {
                    FmdLocationCollector(this@FmdViewModel, trackingId).collect()
                }
            }

            is ToMeFMDUserEvent.ToggleMapDarkMode -> {
                // Dark mode sets the dark style JSON and light mode sets mapStyleOptions to null.
                // Because copy is used, other properties such as isMyLocationEnabled are carried
                // over unchanged.
                val isInDarkMode = event.isInDarkMode
                val currentState = mapState.value
                val mapProperties = mapState.value.mapProperties
                if (isInDarkMode) {
                    mapState.value = currentState.copy(
                        mapProperties = mapProperties.copy(mapStyleOptions = MapStyleOptions(MapStyle.darkJson))
                    )
                } else {
                    mapState.value = currentState.copy(
                        mapProperties = mapProperties.copy(mapStyleOptions = null)
                    )
                }
            }

            is ToMeFMDUserEvent.TogglePermissionDialog -> {
                showPermissionDialog.value = event.showDialog
            }

            is ToMeFMDUserEvent.UpdateLocationPermission -> {
                val isGranted = event.isGranted
                val currentState = mapState.value
                val properties = currentState.mapProperties
                // The granted flag is written into the map properties as isMyLocationEnabled; the
                // other properties, the style among them, are kept.
                val updatedProperties = properties.copy(isMyLocationEnabled = isGranted)
                mapState.value = uiState.value.copy(
                    mapProperties = updatedProperties,
                    mapUiSettings = currentState.mapUiSettings
                )
            }

            is ToMeFMDUserEvent.ResetFmd -> {
                // Only fmdResponse is given, so loading and errorCode go back to their defaults.
                fmdState.value = ToMeFMDState(fmdResponse = null)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The state is reset before the log call, so the log line shows the cleared value.
        fmdState.value = ToMeFMDState(fmdResponse = null)
        Logger2.d("FMD View Model : onCleared ${fmdState.value}")

    }
}
