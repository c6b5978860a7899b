@file:JvmName("DalleNorScreens")

package app.dallenor.ui

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.core.RedirectCheckoutEvent
import app.eldaren.HoldTopBar
import app.eldaren.handleRescheduleResponse
import app.eldaren.handleSelriRelDetails
import app.eldaren.saveObbeDorScreen
import app.ui.AppScaffold
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.VacationInformation
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.dallenor.reschedule3.RescheduleUserEvent
import app.dallenor.reschedule3.RescheduleUserState
import app.hold.DalleNorAnalytics
import app.hold.TealiumTag
import app.core.RedirectCheckoutState
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.DalleNorDestination
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Asks whether to end the saved hold; confirming ends it (the view model's removal, whose answer the
 * route handles), either button closes the dialog.
 */
@Composable
fun CancelHoldDialog(
    showDialog: MutableState<Boolean>,
    userState: RescheduleUserState,
    userEvent: RescheduleUserEvent,
) {
    val coroutineScope = rememberCoroutineScope()
    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        title = { Text(stringResource(R.string.delete_vacation_header)) },
        text = { Text(stringResource(R.string.delete_vacation_text)) },
        confirmButton = {
            TextButton(onClick = RedirectResultHandler(userEvent, RedirectCheckoutState(), userState, coroutineScope, showDialog)) {
                Text(stringResource(R.string.confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.dont_cancel)) }
        },
    )
}

/** The saved hold's heading. */
@Composable
fun DalleNorHeader() {
    Text(
        text = stringResource(R.string.on_delivery_hold_title),
        style = MaterialTheme.typography.titleLarge,
    )
}

/** The hold's dates, from its start to its end. */
@Composable
fun DalleNorSummary(dalleNorData: DalleNorData) {
    Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.space_size_6))) {
        Text(text = "${dalleNorData.startDate.orEmpty()} - ${dalleNorData.endDate.orEmpty()}", style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Edits the saved hold: its dates are chosen again on the hold's home, for the same address and
 * expiration.
 */
fun navigateToDalleNor(coroutineScope: CoroutineScope, userState: Any?, navController: NavController) {
    val data = (userState as? RescheduleUserState)?.dalleNorData ?: return
    coroutineScope.launch(block = RescheduleHoldAction(coroutineScope, userState))
    val address = Uri.encode(jacksonObjectMapper().writeValueAsString(data.deliveryAddress), "UTF-8")
    navController.navigate(
        DalleNorDestination.DalleNorHomeScreen(address, data.deliveryAddress?.country ?: "US", data.expirationDate)
    )
}

/** Leaves the saved hold by back, reporting the back click. */
fun onDalleNorBack(navController: NavController, coroutineScope: CoroutineScope, userState: RescheduleUserState) {
    onDalleNorClose(coroutineScope, userState)
    navController.popBackStack()
}

/** Reports the saved hold's back click. */
fun onDalleNorClose(coroutineScope: CoroutineScope, userState: RescheduleUserState) {
    coroutineScope.launch {
        userState.dalleNorTealiumUtil.tagActions[TealiumTag.SELECT_HOLD_RESCHEDULE_PAYMENT_BACK_CLICK_TAG]?.invoke()
    }
}

/**
 * The hold whose deliveries go to a location: its dates and the chosen location. A new one is
 * saved with Confirm; a saved one (read again from the service when the route carries no location)
 * can be removed. The answers are handled by [saveObbeDorScreen] and [handleRescheduleResponse].
 */
@Composable
fun DalleNorRedirectCheckoutContent(
    state: RedirectCheckoutState,
    event: RedirectCheckoutEvent,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
) {
    val coroutineScope = rememberCoroutineScope()
    val saved = state.redirectCheckoutInitialValue.isObbeDorSaved
    val data = state.dalleNorData

    BackHandler(onBack = RedirectBackRunnable(navController, state, coroutineScope))
    DisposableEffect(saved) { BackNavigationCallback(saved) }
    LaunchedEffect(Unit) {
        if (saved && state.address?.locationId.isNullOrEmpty()) {
            event.getSelriRelDetails(data.deliveryAddress ?: DeliveryAddress(), data.locationId.orEmpty())
        }
    }
    handleSelriRelDetails(navController, showSnackBar, state, state.completeGetLocationDetailsState)
    saveObbeDorScreen(state.saveObbeDorState, event.clearSaveDalleNorState, state.dalleNorTealiumUtil, showSnackBar, navController)
    handleRescheduleResponse(state.removeDalleNorState, event, true, state.dalleNorTealiumUtil, showSnackBar, navController)

    TrackScreenView(saved, state.dalleNorTealiumUtil)
    AppScaffold(topBar = { HoldTopBar(navController, RedirectStartAction(state, coroutineScope)) }) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            DalleNorContent(state, event, navController)
        }
    }
}

/** Reports the redirect screen's view: a saved hold's edit, or a new hold's. */
@Composable
fun TrackScreenView(isObbeDorSaved: Boolean, dalleNorTealiumUtil: DalleNorAnalytics) {
    LaunchedEffect(isObbeDorSaved) {
        val tag = if (isObbeDorSaved) TealiumTag.SELECT_HOLD_REDIRECT_EDIT_SCREEN_TAG else TealiumTag.SELECT_HOLD_REDIRECT_ADD_SCREEN_TAG
        dalleNorTealiumUtil.tagActions[tag]?.invoke()
    }
}

/**
 * The redirected hold's dates and location: Confirm saves a new one, a saved one can be removed.
 */
@Composable
fun DalleNorContent(state: RedirectCheckoutState, event: RedirectCheckoutEvent, navController: NavController) {
    val coroutineScope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val data = state.dalleNorData
    Column(modifier = Modifier.padding(dimensionResource(R.dimen.space_size_6)).fillMaxWidth()) {
        DalleNorHeader()
        DalleNorSummary(data)
        Text(state.address?.locationName.orEmpty(), style = MaterialTheme.typography.bodyLarge)
        if (state.redirectCheckoutInitialValue.isObbeDorSaved) {
            Button(modifier = Modifier.fillMaxWidth(), enabled = !loading.value, onClick = {
                loading.value = true
                RedirectResultHandler(event, state, RescheduleUserState(), coroutineScope, loading)()
            }) { Text(stringResource(R.string.delete_vacation_header)) }
        } else {
            Button(modifier = Modifier.fillMaxWidth(), onClick = {
                event.saveObbeDor(
                    VacationInformation(
                        vacationNumber = data.vacationNumber.orEmpty(),
                        startDate = data.apiStartDate.orEmpty(),
                        endDate = data.apiEndDate.orEmpty(),
                        contactName = data.name.orEmpty(),
                        contactPhone = data.phone,
                        contactPhoneExt = data.ext,
                        deliveryOption = "ZL",
                        locationId = state.address?.locationId.orEmpty(),
                    )
                )
            }) { Text(stringResource(R.string.confirm)) }
        }
    }
}
