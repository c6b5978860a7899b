package app.navigation3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.addressbook.viewmodel.ShipPackageViewModel
import app.ship.ui.ShipScreen
import app.ship.ui.AllBoxSizesScreen
import app.addressbook.viewmodel.PackageShipViewModel
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The ship graph (ShipDestination.ShipRoute), entered at the package details (ShipPackageUI).
 * The controller and the snackbar callback are shared by every route built here.
 */
class ShipNavGraphBuilder(
    @JvmField val navController: NavHostController,
    @JvmField val showSnackBar: (String, SnackbarDuration, String) -> Unit
) : (NavGraphBuilder) -> Unit {

    override fun invoke(graphBuilder: NavGraphBuilder) {
        graphBuilder.composable<ShipDestination.ShipPackageUI> {
            ShipPackageEntry(navController)
        }
        graphBuilder.composable<ShipDestination.AllBoxSizesScreen> { entry ->
            AllBoxSizesEntry(navController, entry)
        }
    }
}

/**
 * The package details of a shipment (ShipScreen) with the view models the injector gives this
 * entry. "Start new package" resets the package, then opens the address entry's sheet
 * (AddressEntryScreens' AccountSelectionSheet, not in the build yet): until it is, the new package
 * starts from empty fields at the custom size.
 */
@Composable
fun ShipPackageEntry(navController: NavHostController) {
    val entryFieldViewModel: EntryFieldViewModel = hiltViewModel()
    val shipPackageViewModel: ShipPackageViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    val startNewPackage: () -> Job = {
        scope.launch {
            entryFieldViewModel.clearFields()
            entryFieldViewModel.updateWheelBoxIndex(0)
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ShipScreen(entryFieldViewModel, navController, shipPackageViewModel.isSignedIn, shipPackageViewModel, startNewPackage)
    }
}

/**
 * All box sizes (AllBoxSizesScreen), opened from the package details' estimate link, with the view
 * models the injector gives this entry. No favourite box list is handed in (null: the favourites
 * tab shows its empty state).
 */
@Composable
fun AllBoxSizesEntry(navController: NavHostController, entry: NavBackStackEntry) {
    val entryFieldViewModel: EntryFieldViewModel = hiltViewModel()
    val packageShipViewModel: PackageShipViewModel = hiltViewModel()
    AllBoxSizesScreen(navController, entry, entryFieldViewModel, packageShipViewModel, null)
}
