/*
 * Defines two composable navigation destinations, each decoding its typed route from the back
 * stack entry and passing the fields on to a screen composable. The nickname destination forwards
 * its route fields unchanged. The tracking details destination first reads the photo view model's
 * current values into a user state and binds its methods as event callbacks. It bundles these with
 * default globalization events into one holder. It then configures the details view model from
 * route flags and saved-state keys, and finally calls ButtonRenderers.render with the resolved
 * tracking number.
 */
package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.delivery.photo.DeliveryPhotoViewModel
import app.delivery.ui.AddNicknameScreen
import app.globalization.GlobalizationEvent
import app.ixbedor.ElviRexEvent
import app.ixbedor.ElviRexUserState
import app.ixbedor.StateHolder
import app.tracking.details.ButtonRenderers
import app.tracking.dco.TrackingDetailsViewModel
import app.tracking.viewmodel.TrackingEntryViewModel
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder

/**
 * Add a label or nickname to your tracking shipment.
 */
@Composable
fun addNicknameScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    entry: NavBackStackEntry
) {
    val vm: TrackingEntryViewModel = hiltViewModel()
    // toRoute decodes the entry's arguments into the typed destination, whose fields are passed
    // positionally in the order AddNicknameScreen takes them.
    val backStackEntry: TrackDestination.AddNickname = entry.toRoute()
    AddNicknameScreen(
        navController,
        backStackEntry.trackingNumber,
        backStackEntry.initialNickname,
        backStackEntry.hasNavigatedFromTrackingDetails,
        vm,
        showSnackBar
    )
}

/**
 * Builds the tracking details screen, deriving its settings from the route flags and from one-shot
 * keys left in the entry's saved state.
 */
@Composable
fun trackingDetailsScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    entry: NavBackStackEntry
) {
    val trackingDetailsViewModel: TrackingDetailsViewModel = hiltViewModel()

    // The screen reads none of the globalization events, so they keep their defaults.
    val globalizationEvent = GlobalizationEvent()

    val photoVM: DeliveryPhotoViewModel = hiltViewModel()
    // Each cast here fails with a ClassCastException if the current value has a different type or,
    // for these non-null types, is null.
    val deliveryState =
        photoVM.deliveryPhotoStateFlow.value as StateHolder
    val altitude = photoVM.altitudeStateFlow.value as String
    val accuracy = photoVM.accuracyStateFlow.value as String
    val latitude = photoVM.latitudeStateFlow.value as String
    val longitude = photoVM.longitudeStateFlow.value as String
    // Passed as the object itself, not read through .value like the values above.
    val photo = photoVM.photoInfoState
    val isPhotoLoaded = photoVM.isPhotoLoadedFlow.value as Boolean

    val userState = ElviRexUserState(
        initialState = deliveryState,
        photoState = isPhotoLoaded,
        altitude = altitude,
        accuracy = accuracy,
        latitude = latitude,
        longitude = longitude,
        photo = photo
    )

    // The delivery photo callback ignores null details and otherwise loads the photo for them.
    val eventState = ElviRexEvent(
        onCameraPermissionResult = photoVM::onCameraResult,
        onGalleryPermissionResult = photoVM::onGalleryResult,
        resetDialogState = photoVM::dismissImageChooserDialog,
        deliveryPhotoApi = { details -> details?.let(photoVM::loadDeliveryPhoto) }
    )

    val deliveryStateHolder = EventStateHolder(
        globalizationEvent = globalizationEvent,
        elviRexEvent = eventState,
        elviRexUserState = userState
    )

    val backStackEntry: TrackDestination.TrackingDetailsScreen = entry.toRoute()
    val trackingNumberVal = backStackEntry.trackingNumber
    val isMyChoice = backStackEntry.navigateFromToMeTab
    val navigateTabType = backStackEntry.navigateTabType
    // Only letters and digits are kept, so "1Z 999-AA" becomes "1Z999AA".
    val trackingNumber = trackingNumberVal.filter { it.isLetterOrDigit() }
    val nickname = backStackEntry.nickname ?: ""
    // Absent (null) route flags count as false.
    trackingDetailsViewModel.setIsFmdEnabled(isMyChoice ?: false)
    trackingDetailsViewModel.setShowPreference(backStackEntry.navigateFromWidget ?: false)
    trackingDetailsViewModel.setShowToolbarView(backStackEntry.navigateFromBrineRenNotification ?: false)
    val navigateFromChangeDeliveryNotification = backStackEntry.navigateFromChangeDeliveryNotification ?: false
    val navigatedFromTrackSearch = backStackEntry.navigateFromTrackSearch ?: false
    // These checks are exact and case-sensitive, so only these literal tab types match.
    val isFromStoreOrPayment= (navigateTabType == "fromStoreTab" || navigateTabType == "fromPaymentDueScreen")
    val isFromPickup = navigateTabType == "FROM_PICKUP"
    // Polling is enabled only for the "fromMeTab" tab type.
    trackingDetailsViewModel.setPolling(navigateTabType == "fromMeTab")

    // A change-delivery notification keeps the raw number, so "12-34" stays unfiltered.
    val updatedTrackingNumber = if (navigateFromChangeDeliveryNotification) backStackEntry.trackingNumber else trackingNumber
    // "-1" is treated as an empty tracking number
    val resolvedTrackingNumber = if (trackingNumberVal.isNotEmpty() && trackingNumberVal.contentEquals("-1")) {
        ""
    } else {
        // The "-1" check uses the raw value because filtering would turn "-1" into "1"; it wins
        // even in the notification case.
        updatedTrackingNumber
    }
    // Consume the refresh flag handed back through the saved state
    if (entry.savedStateHandle.contains("isHomeDataRefreshRequired")) {
        // A key stored with a null value resolves to false below.
        val requerySuccess = entry.savedStateHandle.get<Boolean>("isHomeDataRefreshRequired")
        trackingDetailsViewModel._isRefreshInProgress.value = requerySuccess ?: false
        // Removing the key stops the flag from being applied again on a later composition.
        entry.savedStateHandle.remove<Boolean>("isHomeDataRefreshRequired")
    }
    // The flag is nullable, so null counts as not set.
    if (backStackEntry.navigateFromChangeDelivery == true) {
        // Null is not false here, so a missing flag skips this call.
        if (isMyChoice == false) {
            trackingDetailsViewModel.setIsTrackingDetails(true)
        }
        val hasNavigatedFromChangeDeliveryScreen =
            entry.savedStateHandle.get<Boolean>("hasNavigatedFromChangeDelivery")
        // The map-ready state is changed only when the key holds a non-null value.
        hasNavigatedFromChangeDeliveryScreen?.let { trackingDetailsViewModel._isMapReady.value = it }
        // This removes the key from the saved state handle, the same source the value above is
        // read from, so it is applied only once.
        entry.savedStateHandle.remove<Boolean>("hasNavigatedFromChangeDelivery")
    }

    // A null tab type is passed as an empty string.
    trackingDetailsViewModel.setPackageTypeCode(navigateTabType?:"")
    // Set before rendering so the view model holds the same number that render receives.
    trackingDetailsViewModel.trackingNumber = resolvedTrackingNumber
    ButtonRenderers.render(
        navController = navController,
        snackbar = showSnackBar,
        trackingNumber = resolvedTrackingNumber,
        nickname = nickname,
        trackingDetailsViewModel = trackingDetailsViewModel,
        navigatedFromTrackSearch = navigatedFromTrackSearch,
        isFromStoreOrPayMe = isFromStoreOrPayment,
        deliveryStateHolder = deliveryStateHolder,
        isFromPickUp = isFromPickup
    )
}
