package pickup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

/** The pickup location chosen from a list of locations, for the screen that opened the list. */
class PickUpLocationViewModel : ViewModel() {
    /** The location last chosen; null until one is. */
    val selectedLocation: MutableState<LocationModel?> = mutableStateOf(null)

    /** Records [location] as the chosen one. */
    fun onLocationSelected(location: LocationModel) {
        selectedLocation.value = location
    }
}
