package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.cancel.LabelCreatedViewModel
import app.labelpage.LabelCreatedPageState
import app.labelpage.LabelCreatedPageUserEvents
import app.lambdas.TrackingFileUploadAction
import app.lambdas.TrackingFileUploadRetryAction
import app.model.parcel.LabelCreatedInitialValues
import app.payment.charges.LabelCreatedScreen
import app.screen.compose.DataState
import app.shipping2.SessionManager
import com.galberio.mobile.android.navigation.destination.ShipDestination

/** Router of the ship graph's label-created page. */
object LabelCreatedScreens {
    /**
     * The label of a shipment just paid (ShipDestination.LabelCreatedUI, its tracking number): the page
     * (LabelCreatedScreen) with the state the view model's loads give it and the shipment the review and pay
     * kept in the session. Its print and share rows save the label's files (TrackingFileUploadAction).
     */
    @Composable
    fun LabelCreatedUIScreen(
        entry: NavBackStackEntry,
        navController: NavHostController,
        showSnackBar: (String, SnackbarDuration, String) -> Unit
    ) {
        val viewModel: LabelCreatedViewModel = hiltViewModel()
        val trackingNumber = entry.toRoute<ShipDestination.LabelCreatedUI>().trackingNumber
        val eatnState = viewModel.liveCancelShipmentState.value
        val state = LabelCreatedPageState().apply {
            uiState = SessionManager.getInstance().sessionData?.labelCreatedData
                ?: LabelCreatedInitialValues(shipmentTrackingNumber = trackingNumber)
            shipmentStates = eatnState
            voidStates = viewModel.liveDialogState.value
            userPreference = viewModel.liveUserDataPreferenceState.value
            pageMessage = eatnState.value.state.eatn.orEmpty()
            primaryColor = viewModel.liveLabelResultState.value
            secondaryColor = viewModel.liveEatnResultState.value
            isVisible = eatnState.value.dataState == DataState.LOADING
            isEnabled = viewModel.liveLoadingState.value
            isBusy = viewModel.submitState
            searchText = viewModel.transactionIdState
            isExpanded = viewModel.expandedState
        }
        val events = LabelCreatedPageUserEvents(
            onPrintLabel = { directory, number, onSaved ->
                TrackingFileUploadAction(viewModel)(directory, number) { label, receipt -> onSaved(label as String? ?: "", receipt as String? ?: "") }
            },
            onShareLabel = { directory, number, onSaved ->
                TrackingFileUploadRetryAction(viewModel)(directory, number) { label, receipt -> onSaved(label as String? ?: "", receipt as String? ?: "") }
            },
            onUpdateTotalChargesBreakdownVisibility = { viewModel.expandedState.value = it },
            handleAlert = { viewModel.submitState.value = it },
        )
        LabelCreatedScreen(navController, showSnackBar, state, events)
    }
}
