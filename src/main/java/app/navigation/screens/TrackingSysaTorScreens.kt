package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.synorio.SysaTorRoute
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import sysator.SysaTorViewModel as SysaTorScreenViewModel

/**
 * The driver instructions' route function (TrackDestination.TrackingSysaTorScreen), beside the
 * other tracking sub-flows of TrackingSubFlowScreens.kt and TrackingReleaseScreens.kt.
 */
@Composable
fun sysaTorScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    entry: NavBackStackEntry
) {
    val vm: SysaTorScreenViewModel = hiltViewModel()
    // The details screen leaves the package's instructions on its own entry under "deliveryInfo";
    // a value stored on this entry wins, even a null one.
    val deliveryInfoData = navController.previousBackStackEntry?.savedStateHandle?.get<ShipmentDeliveryInstructions>("deliveryInfo")
    val deliveryInfo = if (entry.savedStateHandle.contains("deliveryInfo")) entry.savedStateHandle.get<ShipmentDeliveryInstructions>("deliveryInfo") else deliveryInfoData
    val route: TrackDestination.TrackingSysaTorScreen = entry.toRoute()
    val trackingNumber = route.trackingNumber
    val address = route.address.takeUnless { it == "null" }.orEmpty()
    vm.setSearchQuery(trackingNumber)
    vm.countryCode = route.shipToCountryCode
    vm.selectedIndex = route.packageType ?: -1
    vm.initInstructions(
        deliveryInfo,
        route.selectedLocation.orEmpty(),
        deliveryInfo?.securityCodeEligible == true || route.isSecurityCodeEligible == true,
        deliveryInfo?.securityCodeExists == true || route.isSecurityCodeExists == true
    )
    // Opened from the track list's or the home's more options, back leads home rather than to the details.
    val isFromTrackList = route.navigateFromToMeMoreOption == true
    SysaTorRoute(
        navController = navController as NavHostController,
        viewModel = vm,
        instructions = deliveryInfo,
        trackingNumber = trackingNumber,
        securityGateCode = vm.securityCode.value,
        savedInstruction = deliveryInfo?.customerInstruction.orEmpty(),
        showSnackBar = showSnackBar,
        isFromTrackList = isFromTrackList,
        entry = entry,
        shipmentStatus = address.isNotEmpty()
    )
}
