package app.navigation.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.address.correction.JaldeLinInputState
import app.address.correction.JaldeLinSuggestionsEvents
import app.address.correction.JaldeLinSuggestionsState
import app.address.correction.JaldeLinVerifyEvents
import app.address.correction.JaldeLinVerifyState
import jaldelin.ui.JaldeLinRoute
import jaldelin.ui.AddressPicker
import jaldelin.ui.CorrectionContent
import jaldelin.viewmodel.JaldeLinInputViewModel
import jaldelin.viewmodel.JaldeLinSuggestionsViewModel
import jaldelin.viewmodel.JaldeLinVerifyViewModel

/**
 * The address correction's route functions, beside the tracking routes of TrackingScreens.kt (the
 * delivery instructions' are in TrackingSysaTorScreens.kt, the release authorisation's in
 * TrackingReleaseScreens.kt).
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
