package app.navigation.screens

import android.content.Context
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
import app.synorio.SysaTorRoute
import jaldelin.ui.JaldeLinRoute
import jaldelin.ui.AddressPicker
import jaldelin.ui.CorrectionContent
import jaldelin.viewmodel.JaldeLinInputViewModel
import jaldelin.viewmodel.JaldeLinSuggestionsViewModel
import jaldelin.viewmodel.JaldeLinVerifyViewModel
import sysator.SysaTorViewModel as SysaTorScreenViewModel
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions

/**
 * The tracking sub-flows' route functions (delivery instructions, release authorisation and address
 * correction), beside the tracking routes of TrackingScreens.kt.
 */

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
