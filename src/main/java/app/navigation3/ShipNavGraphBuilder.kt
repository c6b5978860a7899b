package app.navigation3

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.entryfield.ui.showSavePresetDialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.addressbook.viewmodel.ShipPackageViewModel
import app.ship.ui.AllBoxSizesScreen
import app.navigation.screens.ShipScreens
import app.navigation.screens.LabelCreatedScreens
import app.ship.ui.AddressEntryScreens
import ims.ShipPageStates
import ims.ShipPageUserEvents
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import app.addressbook.viewmodel.PackageShipViewModel
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel

/**
 * The ship graph (ShipDestination.ShipRoute), entered at the package details (ShipPackageUI).
 * The controller and the snackbar callback are shared by every route built here.
 */
class ShipNavGraphBuilder(
    @JvmField val navController: NavHostController,
    @JvmField val showSnackBar: (String, SnackbarDuration, String) -> Unit
) : (NavGraphBuilder) -> Unit {

    override fun invoke(graphBuilder: NavGraphBuilder) {
        graphBuilder.composable<ShipDestination.ShipPackageUI> { entry ->
            ShipPackageEntry(navController, entry, showSnackBar)
        }
        graphBuilder.composable<ShipDestination.AllBoxSizesScreen> { entry ->
            AllBoxSizesEntry(navController, entry)
        }
        graphBuilder.composable<ShipDestination.AddPreset> { entry ->
            AddPresetEntry(navController, entry, showSnackBar)
        }
        graphBuilder.composable<ShipDestination.SwitchValroRen> { entry ->
            ShipScreens.SwitchValroRenScreen(entry, navController, showSnackBar)
        }
        graphBuilder.composable<ShipDestination.LabelCreatedUI> { entry ->
            LabelCreatedScreens.LabelCreatedUIScreen(entry, navController, showSnackBar)
        }
        graphBuilder.composable<ShipDestination.ReviewAndPayScreen> { screens.ReviewAndPayScreen(navController, showSnackBar) }
    }
}

/**
 * A shipment's details (AddressEntryScreens.EntryScreen): its ship-from and ship-to addresses, and once
 * both are in, the package details (ShipScreen) and the services rated for them, with the view models
 * the injector gives this entry. The page's start-up and shared-session states are the view model's.
 */
@Composable
fun ShipPackageEntry(navController: NavHostController, entry: NavBackStackEntry, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val entryFieldViewModel: EntryFieldViewModel = hiltViewModel()
    val shipPackageViewModel: ShipPackageViewModel = hiltViewModel()
    val states = ShipPageStates().apply {
        startupState = shipPackageViewModel.addressSuggestionState.value
        sharedSessionState = shipPackageViewModel.sessionIDUiState.value
    }
    AddressEntryScreens.EntryScreen(
        navController, entry, shipPackageViewModel, "", "", entryFieldViewModel, showSnackBar, states,
        ShipPageUserEvents(), shipPackageViewModel.shipmentPackageDetails ?: ShipmentPackageDetails()
    )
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

/**
 * A new package preset (showSavePresetDialog), opened from all box sizes' recents and presets: its size and
 * name go in the shipment's own EntryFieldViewModel (the ShipPackageUI entry's), so the package form's box
 * wheel offers the preset once it is saved.
 */
@Composable
fun AddPresetEntry(navController: NavHostController, entry: NavBackStackEntry, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val shipmentEntry = remember(entry) { navController.getBackStackEntry<ShipDestination.ShipPackageUI>() }
    val entryFieldViewModel: EntryFieldViewModel = hiltViewModel(shipmentEntry)
    showSavePresetDialog(navController, entryFieldViewModel, showSnackBar)
}
