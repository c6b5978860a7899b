package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.usps.tracking.EvvaRenInitialValue
import app.usps.tracking.EvvaRenUserState
import app.evvaren.EvvaRenViewModel
import ims.ImsApiState
import usps.ui.EvvaRenDialog
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import uspsdata.TrackingData

/**
 * The postal hand-off details' route function (the shipment's events at the postal service), beside
 * the tracking routes of TrackingScreens.kt.
 */

@Composable
fun deliveryPreferencesScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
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
