package app.navigation.screens

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.address.correction.JaldeLinInputState
import app.address.correction.JaldeLinSuggestionsEvents
import app.address.correction.JaldeLinSuggestionsState
import app.address.correction.JaldeLinVerifyEvents
import app.address.correction.JaldeLinVerifyState
import app.delivery.photo.DeliveryPhotoViewModel
import app.delivery.ui.AddNicknameScreen
import app.sysator.DeliveryInstructionsViewModel
import app.synorio.SysaTorRoute
import app.synorio.ScreenContent
import app.globalization.GlobalizationEvent
import app.ixbedor.ElviRexEvent
import app.ixbedor.ElviRexUserState
import app.ixbedor.StateHolder
import app.countries2.AppSettings
import app.tracking.details.ButtonRenderers
import app.tracking.details.DeliveryInstructionsContent
import app.tracking.dco.TrackingDetailsViewModel
import app.tracking.viewmodel.TrackingEntryViewModel
import app.usps.tracking.EvvaRenInitialValue
import app.usps.tracking.EvvaRenUserState
import app.evvaren.EvvaRenViewModel
import jaldelin.ui.JaldeLinRoute
import jaldelin.ui.AddressPicker
import jaldelin.ui.CorrectionContent
import jaldelin.viewmodel.JaldeLinInputViewModel
import jaldelin.viewmodel.JaldeLinSuggestionsViewModel
import jaldelin.viewmodel.JaldeLinVerifyViewModel
import sysator.SysaTorViewModel as SysaTorScreenViewModel
import ims.ImsApiState
import usps.ui.EvvaRenDialog
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import uspsresponse.TrackingData

/**
 * Add a label or nickname to your tracking shipment.
 */
@Composable
fun addNicknameScreen(
    navController: NavController,
    showSnackBar: (String, String?, String?) -> Unit,
    entry: NavBackStackEntry
) {
    // The view model is scoped to this back stack entry, and the route arguments are decoded from
    // the same entry.
    val vm: TrackingEntryViewModel = hiltViewModel()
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

@Composable
fun showSignatureScreen(navController: NavController) {
    val vm: JaldeLinInputViewModel = hiltViewModel()
    CorrectionContent(
        navController = navController,
        state = JaldeLinInputState(
            correctionState = vm.correctionState,
            addressState = vm.addressState,
            correctedAddress = vm.correctedAddress,
            isLoading = vm.isLoading,
            hasError = vm.hasError,
            isSubmitting = vm.isSubmitting,
            isSaved = vm.isSaved,
            isDismissed = vm.isDismissed,
            showDialog = vm.showDialog,
            showConfirmation = vm.showConfirmation,
            isValid = vm.isValid,
            dialogState = vm.dialogState,
            stepState = vm.stepState,
            addressData = vm.addressData,
            line1 = vm.line1,
            line2 = vm.line2,
            line3 = vm.line3,
            postalCode = vm.postalCode,
            isEditable = vm.isEditable,
            tealiumUtil = vm.tealiumUtil
        )
    )
}

@Composable
fun showPaymentScreen(navController: NavController) {
    val vm: JaldeLinSuggestionsViewModel = hiltViewModel()
    AddressPicker(
        events = JaldeLinSuggestionsEvents(vm::navigateToInputAddress),
        state = JaldeLinSuggestionsState(
            correctionState = vm.correctionState,
            addressData = vm.address,
            isLoading = vm.isLoading,
            selectedAddress = vm.selectedSuggestion,
            suggestions = vm.suggestions,
            tealiumUtil = vm.tealiumUtil,
            venmoUtil = vm.validationInfo
        ),
        navController = navController
    )
}

@Composable
fun showSnackBarScreen(
    navController: NavController,
    showSnackBar: (String, String?, String?) -> Unit
) {
    val vm: JaldeLinVerifyViewModel = hiltViewModel()
    JaldeLinRoute(
        events = JaldeLinVerifyEvents({ vm.navigateToInputAddress() }, vm::navigateToSuggestions),
        verifyState = JaldeLinVerifyState(
            correctionState = vm.correctionState,
            originalAddress = vm.originalAddress,
            isCorrected = vm.isCorrected,
            isLoading = vm.uiState2.value,
            tealiumUtil = vm.tealiumUtil,
            suggestionList = vm.suggestionList
        ),
        navController = navController,
        snackbar = showSnackBar
    )
}

@Composable
fun authorizeSignatureScreen(
    navController: NavController,
    context: Context?,
    entry: NavBackStackEntry,
    showSnackBar: (String, String?, String?) -> Unit
) {
    val backStackEntry: TrackDestination.AuthorizeSignature = entry.toRoute()
    val trackingNumber = backStackEntry.trackingNumber
    val trackingDetailViewModel: TrackingDetailsViewModel = hiltViewModel()
    // The tracking number is written to the view model on every composition, before the content
    // reads it.
    trackingDetailViewModel.trackingNumber = trackingNumber
    DeliveryInstructionsContent(
        navController,
        context,
        trackingDetailViewModel,
        showSnackBar
    )
}

@Composable
fun authorizeShipmentReleaseScreen(
    navController: NavController,
    context: Context?,
    showSnackBar: (String, String?, String?) -> Unit,
    entry: NavBackStackEntry
) {
    val vm: DeliveryInstructionsViewModel = hiltViewModel()
    val backStackEntry: TrackDestination.BrineRenAuthorizeShipmentRelease = entry.toRoute()
    // Missing route values become empty strings, so the actions below always receive non-null
    // text.
    val trackingNumber = backStackEntry.trackingNumber ?: ""
    val leaveAtCode = backStackEntry.leaveAtCode ?: ""
    val leaveAtLocation = backStackEntry.leaveAtLocation ?: ""
    val hasNavigatedFromUnknownNonMyChoiceFlow = backStackEntry.hasNavigatedFromUnknownNonMyChoiceFlow
    val securityCode = backStackEntry.securityCode
    val packageType = backStackEntry.packageType
    val customerInstruction = backStackEntry.customerInstruction
    ScreenContent(
        navController = navController,
        context = context,
        deliveryInstructionsViewModel = vm,
        showSnackBar = showSnackBar,
        trackingNumber = trackingNumber,
        onImageUploaded = { ShipmentReleaseAction(vm, leaveAtCode, leaveAtLocation ,trackingNumber ,securityCode ,packageType,customerInstruction )},
        onBottomArrowClick = {
            GridItemKeys(vm,
                leaveAtCode,
                leaveAtLocation,
                trackingNumber,
                securityCode,
                packageType,
                customerInstruction)
        },
        hasNavigatedFromUnknownNonMyChoiceFlow=hasNavigatedFromUnknownNonMyChoiceFlow
    )
}

@Composable
fun trackingDetailsScreen(
    navController: NavController,
    showSnackBar: (String, String?, String?) -> Unit,
    entry: NavBackStackEntry
) {
    val trackingDetailsViewModel: TrackingDetailsViewModel = hiltViewModel()
    val settingVm: AppSettings = hiltViewModel()

    val globalizationEvent = GlobalizationEvent(
        onCountrySelected = settingVm::selectCountry,
        onLaunchSystemSettings = settingVm::openLocationSettings,
        onLanguageSelected = settingVm::selectLanguage,
        onSearchQueryChanged = settingVm::onSearchQueryChanged,
        getPhoneCountryCodeFromLanguage = settingVm::getPhoneCountryCodeFromLanguage,
        updatePhoneNumber = settingVm::updatePhoneNumber,
        onLocationPermissionResult = settingVm::onLocalPermissionResult
    )

    val photoVM: DeliveryPhotoViewModel = hiltViewModel()
    // These casts throw at composition time if a flow holds a value of another type or null, so
    // the view model must keep each flow filled with the expected non-null type.
    val deliveryState =
        photoVM.deliveryPhotoStateFlow.value as StateHolder
    val altitude = photoVM.altitudeStateFlow.value as String
    val accuracy = photoVM.accuracyStateFlow.value as String
    val latitude = photoVM.latitudeStateFlow.value as String
    val longitude = photoVM.longitudeStateFlow.value as String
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

    val eventState = ElviRexEvent(
        onCameraPermissionResult = photoVM::onCameraResult,
        onGalleryPermissionResult = photoVM::onGalleryResult,
        resetDialogState = photoVM::dismissImageChooserDialog
    )

    val deliveryStateHolder = EventStateHolder(
        globalizationEvent = globalizationEvent,
        eventState = eventState,
        userState = userState
    )

    val backStackEntry: TrackDestination.TrackingDetailsScreen = entry.toRoute()
    val trackingNumberVal = backStackEntry.trackingNumber
    val isMyChoice = backStackEntry.navigateFromToMeTab
    val navigateTabType = backStackEntry.navigateTabType
    val trackingNumber = trackingNumberVal.filter { it.isLetterOrDigit() }
    val nickname = backStackEntry.nickname ?: ""
    // Null route flags are treated as false before they reach the view model.
    trackingDetailsViewModel.setIsFmdEnabled(isMyChoice ?: false)
    trackingDetailsViewModel.setShowPreference(backStackEntry.navigateFromWidget ?: false)
    trackingDetailsViewModel.setShowToolbarView(backStackEntry.navigateFromBrineRenNotification ?: false)
    val navigateFromChangeDeliveryNotification = backStackEntry.navigateFromChangeDeliveryNotification ?: false
    val navigatedFromTrackSearch = backStackEntry.navigateFromTrackSearch ?: false
    // The tab type strings are matched exactly and are case sensitive, so these must match what
    // the caller puts in the route.
    val isFromStoreOrPayment= (navigateTabType == "fromStoreTab" || navigateTabType == "fromPaymentDueScreen")
    val isFromPickup = navigateTabType == "FROM_PICKUP"
    // Polling is turned on only for the "fromMeTab" source; a null tab type leaves it off.
    trackingDetailsViewModel.setPolling(navigateTabType == "fromMeTab")

    // When opened from a change-delivery notification the raw route value is used as is; every
    // other path strips all characters that are not letters or digits, so "1Z 999-AA1" becomes
    // "1Z999AA1".
    val updatedTrackingNumber = if (navigateFromChangeDeliveryNotification) backStackEntry.trackingNumber else trackingNumber
    // "-1" is treated as an empty tracking number
    val resolvedTrackingNumber = if (updatedTrackingNumber.isNotEmpty() && updatedTrackingNumber.contentEquals("-1")) {
        ""
    } else {
        updatedTrackingNumber
    }
    // Consume the refresh flag handed back through the saved state
    if (entry.savedStateHandle.contains("isHomeDataRefreshRequired")) {
        val requerySuccess = entry.savedStateHandle.get<Boolean>("isHomeDataRefreshRequired")
        trackingDetailsViewModel._isRefreshInProgress.value = requerySuccess ?: false
        entry.savedStateHandle.remove<Boolean>("isHomeDataRefreshRequired")
    }
    // A null navigateFromChangeDelivery skips this block, the same as false; the tracking-details
    // flag is set only when isMyChoice is explicitly false, not when it is null.
    if (backStackEntry.navigateFromChangeDelivery == true) {
        if (isMyChoice == false) {
            trackingDetailsViewModel.setIsTrackingDetails(true)
        }
        val hasNavigatedFromChangeDeliveryScreen =
            entry.savedStateHandle.get<Boolean>("hasNavigatedFromChangeDelivery")
        trackingDetailsViewModel._isMapReady.value = hasNavigatedFromChangeDeliveryScreen ?: false
        // This removes the key from the entry's arguments bundle, while the value above is read
        // from the saved state handle, so the two sources are handled separately.
        entry.arguments?.remove("hasNavigatedFromChangeDelivery")
    }

    // A null tab type is passed as an empty package type code.
    trackingDetailsViewModel.setPackageTypeCode(navigateTabType?:"")
    // The view model is given the resolved number, the same one passed to the renderer below, so
    // both see the "-1" replacement.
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

@Composable
fun sysaTorScreen(
    navController: NavController,
    showSnackBar: (String, String?, String?) -> Unit,
    entry: NavBackStackEntry
) {
    val vm: SysaTorScreenViewModel = hiltViewModel()
    val previousBackStackEntry = navController.previousBackStackEntry
    val deliveryInfoData = previousBackStackEntry?.savedStateHandle?.get<ShipmentDeliveryInstructions>("deliveryInfo")
    // A value stored on this entry wins even if it is null, because contains is checked rather
    // than the value; only when the key is absent does the previous entry's "deliveryInfo" apply.
    val deliveryInfo = if (entry.savedStateHandle.contains("deliveryInfo")) entry.savedStateHandle.get<ShipmentDeliveryInstructions>("deliveryInfo") else deliveryInfoData
    val backStackEntry: TrackDestination.TrackingSysaTorScreen = entry.toRoute()
    val selectedLocation = backStackEntry.selectedLocation ?: ""
    val trackingNumber = backStackEntry.trackingNumber
    val address = backStackEntry.address ?: ""
    val hasNavigatedFromUnknownNonMyChoiceFlow = backStackEntry.hasNavigatedFromUnknownNonMyChoiceFlow ?: false
    val navigateFromChangeDeliveryScreen = backStackEntry.navigateFromChangeDelivery ?: false


    // These setters run on every recomposition, so the view model is reset to the route values
    // each time.
    vm.setSearchQuery(trackingNumber)
    vm.setIsSubmitting(backStackEntry.isSecurityCodeExists?:false)
    vm.setIsSuccess(backStackEntry.isSecurityCodeEligible?:false)
    vm.setHasPendingChanges(backStackEntry.isBrineRenEnabled?:false)
    // A missing package type is passed as -1.
    vm.selectedIndex(backStackEntry.packageType?:-1)
    vm.lastInput = backStackEntry.shipToCountryCode

    SysaTorRoute(
        navController = navController,
        viewModel = vm,
        deliveryInfoData = deliveryInfo,
        trackingNumber = trackingNumber,
        address = if(address.equals("null")) "" else address,
        selectedLocation = selectedLocation,
        showSnackBar = showSnackBar,
        hasNavigatedFromUnknownNonMyChoiceFlow=hasNavigatedFromUnknownNonMyChoiceFlow,
        navEntry = entry,
        navigateFromChangeDeliveryScreen = navigateFromChangeDeliveryScreen
    )
}


@Composable
fun deliveryPreferencesScreen(
    navController: NavController,
    showSnackBar: (String, String?, String?) -> Unit
) {
    val vm: EvvaRenViewModel = hiltViewModel()
    // Each flow value is cast to its expected type, so a null or differently typed value throws
    // during composition.
    EvvaRenDialog(EvvaRenUserState(
        initialState = EvvaRenInitialValue(
            trackingNumberState = vm.trackingNumberState.value as String,
            trackingDateState = vm.trackingDateState.value as String,
            lastUpdated = vm.lastUpdated.value as String,
            activitiesState = vm.activitiesState.value),
        viewState = vm.evvaRen.value as ImsApiState<TrackingData>,
        junoUserData = vm.userDataStateCopy.value as UserDataPreference,
        eventState = vm.eventList
    ),
        navController = navController)
}
