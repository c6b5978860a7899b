package findlocationstate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.pickup5.PickUpUPSLocationSuccessState
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.StateFlow

/**
 * What the find-a-location screen shows: the device position, the location chosen, the locations
 * found, the search's progress and result ([isLoading]) and whether the device position is used.
 */
class FindLocationUiState(
    val currentLocation: State<LatLng>,
    val selectedLocation: MutableState<LocationModel?>,
    val searchResults: State<List<LocationModel>>,
    val isLoading: StateFlow<PickUpUPSLocationSuccessState>,
    val locationPermissionState: MutableState<Boolean>,
)
