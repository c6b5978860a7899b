package app.navigation.screens

import addressbook.AddressBookViewModel
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.address8.AddressBookScreen
import com.galberio.mobile.android.navigation.destination.Destination

// The router of Destination.PickAddressFromContactScreen (moved here from DestinationScreens.kt, which is
// not in the build yet): the signed-in user's address book as a contact list (app/address8), with the
// list's view model (addressbook.AddressBookViewModel).

@Composable
fun pickAddressFromContactScreen(
    navController: NavController,
    entry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<AddressBookViewModel>()
    val routeData = entry.toRoute<Destination.PickAddressFromContactScreen>()
    val countryCode = routeData.countryCode
    val addContactForDco = routeData.addContactForDco
    val addContactIsDefault = routeData.addContactIsDefault

    // Missing optional route flags are treated as false.
    viewModel.dcoMode = addContactForDco ?: false
    viewModel.hasLoaded = addContactIsDefault ?: false

    if (navController.previousBackStackEntry
            ?.savedStateHandle?.contains("typeAheadFrom") == true
    ) {
        // The source type is read from the previous entry, but the key is removed from this entry,
        // so the previous entry keeps its value.
        viewModel.sourceType =
            navController.previousBackStackEntry?.savedStateHandle?.get<Int>("typeAheadFrom")
        entry.savedStateHandle.remove<Int>("typeAheadFrom")
    }
    AddressBookScreen(
        navController, viewModel, countryCode
    )
}
