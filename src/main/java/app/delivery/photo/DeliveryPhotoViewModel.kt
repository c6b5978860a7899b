package app.delivery.photo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import androidx.lifecycle.ViewModel
import com.google.maps.android.compose.MapUiSettings
import app.ixbedor.DeliveryPhotoDataState
import app.ixbedor.DeliveryPhotoResponseState
import app.ixbedor.StateHolder
import app.tracking.TrackingRepository
import app.tracking3.PhotoInfo
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails
import com.google.android.gms.maps.GoogleMapOptions
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch

class DeliveryPhotoViewModel(
    val deliveryPhotoUseCase: TrackingRepository,
    val getUserDataUseCase: UserDataSource
) : ViewModel() {

    val deliveryPhotoState: MutableState<StateHolder> =
        mutableStateOf(StateHolder(DeliveryPhotoDataState()))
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
            userDataState.value = getUserDataUseCase.loadUserData()
        }
    }

    /** The answer to the camera permission request of the image chooser. */
    val cameraPermissionState: MutableState<Boolean> = mutableStateOf(false)

    /** The answer to the gallery permission request of the image chooser. */
    val galleryPermissionState: MutableState<Boolean> = mutableStateOf(false)

    fun onCameraResult(granted: Boolean) {
        cameraPermissionState.value = granted
    }

    fun onGalleryResult(granted: Boolean) {
        galleryPermissionState.value = granted
    }

    /** Closes the image chooser: the photo state starts again from a fresh data state. */
    fun dismissImageChooserDialog() {
        deliveryPhotoState.value = StateHolder(DeliveryPhotoDataState())
    }

    /** Asks the delivery photo service for the photo of [shipmentDetails] (ShipmentVerifyLambda). */
    fun loadDeliveryPhoto(shipmentDetails: ShipmentDetails) {
        viewModelScope.launch { ShipmentVerifyLambda(this@DeliveryPhotoViewModel, shipmentDetails)() }
    }

    /** Publishes one answer of the photo service: its data state and, once it came, the photo. */
    fun showDeliveryPhoto(answer: DeliveryPhotoResponseState) {
        val photo = answer.deliveryPhotoResponse?.response
        deliveryPhotoState.value = StateHolder(DeliveryPhotoDataState(photo).apply { dataState = answer.dataState })
        if (photo != null && photo.photoImage.isNotEmpty()) {
            photoInfoState.value = PhotoInfo(photo.photoImage, photo.width, photo.height)
        }
    }
}
