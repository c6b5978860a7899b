package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.shipping.address.AddressScreen as MissingContactInfoScreen
import app.shipping.ui.ShipToViewModel
import app.shipping2.SessionManager
import app.support.AddressType2 as AddressType
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails

// The router of Destination.MissingContactInfoUI (moved here from DestinationScreens.kt, which is not
// in the build yet): the ship form's address completed in app.shipping.address.AddressScreen (the
// router's MissingContactInfoScreen) with its view model app.shipping.ui.ShipToViewModel.

@Composable
fun missingContactInfoScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel = hiltViewModel<ShipToViewModel>()

    val args = entry.toRoute<Destination.MissingContactInfoUI>()

    // The user name is read from the previous entry's saved state under the key "?valroRen="
    // and is null when that key is absent.
    viewModel.lastQuery = navController.previousBackStackEntry
        ?.savedStateHandle?.get<String>("?valroRen=")

    if (entry.savedStateHandle.contains("addressData")) {
        val addressData =
            entry.savedStateHandle.get<AddressDetails?>("addressData")
        viewModel.prefillAddress(addressData ?: AddressDetails())
    }

    // triggerFrom is stored as maxSuggestions and defaults to the ordinal of
    // GOOGLE_TYPE_AHEAD_SHIP_TO when absent.
    viewModel.maxSuggestions = args.triggerFrom ?: AddressType.GOOGLE_TYPE_AHEAD_SHIP_TO.ordinal

    val addressType =
        navController.previousBackStackEntry
            ?.savedStateHandle?.get<AddressType?>("addressType")

    // Package details are only looked up for the two edit address types; every other type passes
    // null.
    val puInputAddress: ShipmentPackageDetails? =
        if (addressType == AddressType.EDIT_SHIP_FROM || addressType == AddressType.EDIT_SHIP_TO)
            SessionManager.getInstance().sessionData?.shipmentDetails
        else null

    // Edit flows read the address under "editAddressData", all others under "addressData", both
    // from the previous entry.
    val addressDetails =
        if (addressType == AddressType.EDIT_SHIP_FROM || addressType == AddressType.EDIT_SHIP_TO)
            navController.previousBackStackEntry
                ?.savedStateHandle?.get<AddressDetails?>("editAddressData")
        else navController.previousBackStackEntry
            ?.savedStateHandle?.get<AddressDetails?>("addressData")

    // Without an address type from the previous entry the screen opens as NONE and without package
    // details.
    if (addressType != null) {
        MissingContactInfoScreen(
            navController as NavHostController,
            showSnackBar,
            viewModel,
            addressType,
            addressDetails,
            puInputAddress,
        )
    } else {
        MissingContactInfoScreen(
            navController as NavHostController,
            showSnackBar,
            viewModel,
            AddressType.NONE,
            addressDetails,
        )
    }
}
