package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.address.search2.SearchScreen as AddressSearchScreen
import app.address.search3.AddressSearchViewModel
import com.galberio.mobile.android.navigation.destination.Destination

// The router of Destination.GoogleTypeAheadScreen (moved here from DestinationScreens.kt, which is
// not in the build yet): the address type-ahead (app/address/search2) with its view model.

@Composable
fun googleTypeAheadScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    entry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<AddressSearchViewModel>()

    val selectedCountryCode =
        entry.toRoute<Destination.GoogleTypeAheadScreen>().selectedCountryCode ?: ""

    // The caller leaves "typeAheadFrom" on its own entry; it is read once and removed so that
    // returning to this screen later does not reuse a stale source index.
    if (navController.previousBackStackEntry?.savedStateHandle?.contains("typeAheadFrom") == true) {
        viewModel.focusedIndex = navController.previousBackStackEntry
            ?.savedStateHandle?.get<Int>("typeAheadFrom")
        // Removal happens during composition, so later recompositions see no key and keep the
        // index already stored on the view model.
        navController.previousBackStackEntry
            ?.savedStateHandle?.remove<Int>("typeAheadFrom")
    }

    // The route carries codes as one comma-separated string, for example "US, CA" becomes ["US",
    // "CA"]; a null or empty value yields an empty list rather than [""].
    val countryCodes = if (selectedCountryCode.isNotEmpty()) {
        selectedCountryCode.split(",")
            .map { it.trim() }
    } else emptyList()

    AddressSearchScreen(
        viewModel,
        navController,
        { message, duration, type -> showSnackBar(message, duration ?: SnackbarDuration.Short, type) },
        countryCodes
    )
}
