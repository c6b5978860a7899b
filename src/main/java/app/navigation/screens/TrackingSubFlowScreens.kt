package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.address.correction.JaldeLinSuggestionsEvents
import app.address.correction.JaldeLinSuggestionsState
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo
import jaldelin.ui.AddressPicker
import jaldelin.ui.CorrectionContent
import jaldelin.viewmodel.JaldeLinInputViewModel
import app.address.correction.JaldeLinInputState
import androidx.navigation.NavHostController
import jaldelin.viewmodel.JaldeLinSuggestionsViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.address.correction.JaldeLinVerifyEvents
import app.address.correction.JaldeLinVerifyState
import app.address.correction.JaldeLinViewModel
import app.address.format.ActionDispatcher
import jaldelin.ui.JaldeLinRoute
import jaldelin.viewmodel.JaldeLinVerifyViewModel
import selrirel.async.StateHolder

/**
 * The address correction's route functions, beside the tracking routes of TrackingScreens.kt (the
 * delivery instructions' are in TrackingSysaTorScreens.kt, the release authorisation's in
 * TrackingReleaseScreens.kt).
 */

/**
 * The verify screen of the address correction: the corrected address that the input or the
 * suggestions screen chose, sent for verification by the view model's submit action; its answer,
 * once handled, is cleared again.
 */
@Composable
fun showSnackBarScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val vm: JaldeLinVerifyViewModel = hiltViewModel()
    JaldeLinRoute(
        events = JaldeLinVerifyEvents(
            submitJaldeLin = ActionDispatcher(vm, 0)::invoke,
            clearJaldeLinDataState = { vm.uiState.value = StateHolder(JaldeLinViewModel()) }
        ),
        state = JaldeLinVerifyState(
            initialValues = vm.correctionState,
            correctAddress = vm.originalAddress,
            skipAddressValidation = vm.isCorrected,
            jaldeLinResponseDataState = vm.uiState.value,
            tealiumUtil = vm.tealiumUtil,
            requesterDetails = vm.suggestionList
        ),
        navController = navController,
        showSnackBar = showSnackBar
    )
}

/**
 * The input screen of the address correction: the package's address as the tracking details sent
 * it, to be corrected field by field, and the requester's contact details; continuing takes the
 * corrected address to the verify screen.
 */
@Composable
fun showSignatureScreen(navController: NavController) {
    val vm: JaldeLinInputViewModel = hiltViewModel()
    val state = remember(vm) {
        JaldeLinInputState(
            initialValues = vm.correctionState,
            mutableAddress = vm.addressState,
            correctAddress = vm.correctedAddress,
            isOriginalAddressCorrect = vm.isLoading,
            isInLockedState = vm.hasError,
            showNoChangesError = vm.isSubmitting,
            showInvalidFieldError = vm.isSaved,
            showWarningMessage = vm.isDismissed,
            hasInvalidRequesterName = vm.showDialog,
            hasInvalidPhoneNumber = vm.showConfirmation,
            hasInvalidEmailAddress = vm.isValid,
            invalidFieldLabelID = vm.dialogState,
            unlockedField = vm.stepState,
            requesterDetails = vm.addressData,
            requesterName = vm.line1,
            phoneNumber = vm.line2,
            phoneExt = vm.line3,
            emailAddress = vm.postalCode,
            isEligibleForDAA = vm.isEditable,
            tealiumUtil = vm.tealiumUtil
        )
    }
    CorrectionContent(navController as NavHostController, state)
}

/**
 * The suggestions screen of the address correction: the addresses the service offered for the one
 * entered, each shown as its street line, then city, state and postal code; the chosen one goes on
 * to the verify screen.
 */
@Composable
fun showPaymentScreen(navController: NavController) {
    val vm: JaldeLinSuggestionsViewModel = hiltViewModel()
    val title = stringResource(R.string.originally_addressed_to)
    val state = remember(vm) {
        JaldeLinSuggestionsState(
            initialValues = vm.correctionState,
            correctAddress = vm.address,
            selectedSuggestion = vm.selectedSuggestion,
            addressSuggestions = vm.suggestions,
            tealiumUtil = vm.tealiumUtil,
            requesterDetails = vm.validationInfo,
            title = title
        )
    }
    val events = remember { JaldeLinSuggestionsEvents(formatSuggestion = ::suggestionLabel) }
    AddressPicker(0, events, state, navController, currentComposer)
}

/** "57 Glenlake Pkwy NE, Atlanta, GA 30328": a suggestion's lines, then its city, state and postal code. */
private fun suggestionLabel(info: AddressInfo): String =
    listOf(info.addressLine1, info.addressLine2, info.addressLine3, info.city,
        listOf(info.state, info.postalCode).filterNot { it.isNullOrBlank() }.joinToString(" "))
        .filterNot { it.isNullOrBlank() }.joinToString(", ")
