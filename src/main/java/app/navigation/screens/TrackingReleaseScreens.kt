package app.navigation.screens

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.tracking.details.DeliveryInstructionsScreen as DeliveryInstructionsContent
import app.tracking.dco.TrackingDetailsViewModel
import app.sysator.DeliveryInstructionsViewModel
import app.synorio.ScreenContent
import com.galberio.mobile.android.navigation.destination.TrackDestination

/**
 * The release authorisation's route functions (the driver may leave the package without a
 * signature), from tracking details and from the driver instructions, beside the other tracking
 * sub-flows of TrackingSubFlowScreens.kt.
 */

@Composable
fun authorizeSignatureScreen(
    navController: NavController,
    context: Context,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit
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
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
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
    vm.releaseTrackingNumber = trackingNumber
    ScreenContent(
        navController = navController,
        ctx = context,
        viewModel = vm,
        showSnackBar = showSnackBar,
        setOpenTimeSlotSnackbar = trackingNumber,
        justPackageClick = { ShipmentReleaseAction(vm, leaveAtCode, leaveAtLocation ,trackingNumber ,securityCode ,packageType,customerInstruction )},
        allPackagesClick = {
            GridItemKeys(vm,
                leaveAtCode,
                leaveAtLocation,
                trackingNumber,
                securityCode,
                packageType,
                customerInstruction)
        },
        enabled=hasNavigatedFromUnknownNonMyChoiceFlow
    )
}

/** The sheet's first choice: the release is authorised for this package only. */
fun ShipmentReleaseAction(vm: DeliveryInstructionsViewModel, leaveAtCode: String, leaveAtLocation: String, trackingNumber: String,
                          securityCode: String?, packageType: Int, customerInstruction: String?) =
    vm.authorizeRelease(leaveAtCode, leaveAtLocation, trackingNumber, securityCode, packageType, customerInstruction)

/** The sheet's second choice: the release is authorised for every package to come as well. */
fun GridItemKeys(vm: DeliveryInstructionsViewModel, leaveAtCode: String, leaveAtLocation: String, trackingNumber: String,
                 securityCode: String?, packageType: Int, customerInstruction: String?) =
    vm.authorizeRelease(leaveAtCode, leaveAtLocation, trackingNumber, securityCode, packageType, customerInstruction)
