package app.ixbedor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.tracking3.PhotoInfo

/**
 * What the tracking details screen shows of the delivery photo: the photo request's state, whether
 * the photo loaded, where it was taken (altitude, accuracy, latitude, longitude, as the service
 * gives them) and the photo's information.
 */
data class ElviRexUserState(
    val initialState: StateHolder = StateHolder(),
    val photoState: Boolean = false,
    val altitude: String = "",
    val accuracy: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val photo: MutableState<PhotoInfo> = mutableStateOf(PhotoInfo())
)
