package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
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
        evvaRenInitialValue = EvvaRenInitialValue(
            trackingNumber = vm.trackingNumberState.value as String,
            mailingDate = vm.trackingDateState.value as String,
            upsTrackingEvents = vm.activitiesState.value),
        evvaRenResponseState = vm.evvaRen.value as ImsApiState<TrackingData>,
        userDataPreference = vm.userDataStateCopy.value as UserDataPreference,
        combinedEvents = vm.eventList
    ),
        navController = navController as NavHostController)
}
