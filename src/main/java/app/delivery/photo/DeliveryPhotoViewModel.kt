package app.delivery.photo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import androidx.lifecycle.ViewModel as ViewModelBase
import com.google.maps.android.compose.MapUiSettings
import app.ixbedor.DeliveryPhotoDataState
import app.ixbedor.DeliveryPhotoStateHolder
import app.tracking.TrackingRepository
import app.tracking3.PhotoInfo
import com.google.android.gms.maps.GoogleMapOptions
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch

class DeliveryPhotoViewModel(
    val deliveryPhotoUseCase: TrackingRepository,
    val getUserDataUseCase: UserDataSource
) : ViewModelBase() {

    val deliveryPhotoState: MutableState<DeliveryPhotoStateHolder<DeliveryPhotoDataState>> =
        mutableStateOf(DeliveryPhotoStateHolder(DeliveryPhotoDataState(0)))
    val deliveryPhotoStateFlow = deliveryPhotoState
    val userDataState: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    val userDataStateFlow = userDataState
    val photoInfoState: MutableState<PhotoInfo> = mutableStateOf(PhotoInfo())
    val photoInfoStateFlow = photoInfoState
    /**
     * Coordinates are kept as strings, and "0.0" stands until real values are written.
     */
    val latitudeState: MutableState<String> = mutableStateOf("0.0")
    val latitudeStateFlow = latitudeState
    val longitudeState: MutableState<String> = mutableStateOf("0.0")
    val longitudeStateFlow = longitudeState
    val altitudeState: MutableState<String> = mutableStateOf("0.0")
    val altitudeStateFlow = altitudeState
    val accuracyState: MutableState<String> = mutableStateOf("0.0")
    val accuracyStateFlow = accuracyState
    val isPhotoLoadedState: MutableState<Boolean> = mutableStateOf(false)
    val isPhotoLoadedFlow = isPhotoLoadedState
    val mapOptions: MapUiSettings

    /**
     * Fields declared below this block, such as isPhotoLoadedState, are not yet initialized while
     * it runs, but everything used here is declared above.
     */
    init {
        // Created but not stored.
        GoogleMapOptions()
        // mapOptions is a val with no initializer, so it must be assigned exactly once here.
        this.mapOptions = MapUiSettings(compassEnabled = false, myLocationButtonEnabled = false)
        // User data arrives asynchronously, so userDataState shows an empty UserDataPreference
        // until getUserData returns.
        viewModelScope.launch {
            userDataState.value = getUserDataUseCase.getUserData()
        }
    }
}
