package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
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
