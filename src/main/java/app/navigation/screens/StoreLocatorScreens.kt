/*
 * Composable navigation destinations each get a Hilt view model from the current
 * ViewModelStoreOwner and pass state and event holders built from it to a content composable. Some
 * read typed route arguments with toRoute. Others read a model from the current back stack entry's
 * savedStateHandle under a string key. Every screen throws IllegalStateException when no
 * LocalViewModelStoreOwner is provided.
 */
package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.compose.material3.SnackbarDuration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.account3.HomeViewModel
import app.garbetor.mapper.manageGarbeTor
import app.garbetor.mapper.manageGarbeTorState
import app.data.location.StartupAccountViewModel
import app.droplocation.dropLocationScreen
import app.eltelio.ManageBmaScreen
import instore.model.InStoreActivityModel
import app.locator.FindLocationScreen
import app.pass.PassWithSnackbar
import app.pass.ReturnRoute
import app.melronix.viewmodel.StoreLocatorViewModel
import app.profile.InStoreActivityEvents
import app.profile.StoreActivityUiState
import app.ui.lambdas2.showManageMelroNixContent
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import app.pelvaVik.PelvaVikViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import storelocator.mapper.storeLocatorEvents
import storelocator.mapper.storeLocatorState

/**
 * Passes the host view model and any handed-over InStoreActivityModel to ReturnRoute, along with
 * the controller and entry.
 */
@Composable
fun InStoreScreen(
    navController: NavController,
    entry: NavBackStackEntry,
) {
    // hiltViewModel is scoped to this owner, so composables that resolve the same owner and type
    // get the same view model instance.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val hostViewModel: HomeViewModel = hiltViewModel(owner)
    // Reads from the controller's current back stack entry rather than the entry parameter. The
    // result is null when there is no entry, no handle or no value under the key.
    val model: InStoreActivityModel? =
        navController.currentBackStackEntry?.savedStateHandle?.get(
            "InStoreActivityModel",
        )
    ReturnRoute(navController, entry, model, hostViewModel)
}

/**
 * Builds pagination state from PelvaVikViewModel and routes events back to it through
 * PassWithSnackbar.
 */
@Composable
fun ShipmentListScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
) {
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val pelvaVikViewModel: PelvaVikViewModel = hiltViewModel(owner)
    // Not remembered, so a fresh state with an empty shipment list is built on every recomposition
    // of this function.
    val state = StoreActivityUiState(shipmentList = emptyList())
    // Copies the current snapshot of uiState at composition time.
    state.pagination = pelvaVikViewModel.uiState.value
    // The function reference sends every event to the view model's executeEvent.
    val events = InStoreActivityEvents(pelvaVikViewModel::executeEvent)

    PassWithSnackbar(
        navController = navController,
        state = state,
        events = events,
        showSnackBar = showSnackBar
    )
}

@Composable
fun StoreLocatorScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    navBackStackEntry: NavBackStackEntry,
) {
    // Decodes the typed route arguments; navigateFrom is passed on unchanged, whatever the caller
    // supplied.
    val route = navBackStackEntry.toRoute<UpsPassAndLocatorDestination.StoreLocator>()

    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // State and events are built from the same view model, so events act on the state this screen
    // shows.
    val storeLockerViewModel: StoreLocatorViewModel = hiltViewModel(owner)
    val state = storeLockerViewModel.storeLocatorState()
    val events = storeLockerViewModel.storeLocatorEvents()

    // The route flag is optional; only an explicit true enables it.
    state.withEligiblePackages.value = route.isHealthcareFlow == true

    FindLocationScreen(
        route.navigateFrom,
        navController = navController,
        state = state,
        events = events,
        showSnackBar = showSnackBar
    )
}

/**
 * Opens the drop location screen for a store, using the model placed in the saved state handle.
 */
@Composable
fun StoreDetailScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    navBackStackEntry: NavBackStackEntry,
) {
    // Decodes StoreDetailUI arguments; only navigateFrom is used below.
    val route = navBackStackEntry.toRoute<UpsPassAndLocatorDestination.StoreDetailUI>()
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val storeLockerViewModel: StoreLocatorViewModel = hiltViewModel(owner)
    val state = storeLockerViewModel.storeLocatorState()
    val events = storeLockerViewModel.storeLocatorEvents()

    // The model is null when nothing was stored under "store_location", and it is passed on
    // unchanged.
    val model =
        navController.currentBackStackEntry?.savedStateHandle?.get<DropLocationModel>(
            "store_location",
        )

    dropLocationScreen(
        route.navigateFrom,
        navController = navController,
        showSnackBar = showSnackBar,
        dropLocationModel = model,
        state = state,
        events = events,
    )
}

/**
 * Builds manage state and events from StartupAccountViewModel and passes them, with the decoded
 * route, to showManageMelroNixContent.
 */
@Composable
fun ManageMelroNixScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    navBackStackEntry: NavBackStackEntry,
) {
    val route = navBackStackEntry.toRoute<UpsPassAndLocatorDestination.ManageMelroNixUI>()
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The variable name does not match its type; it holds a StartupAccountViewModel.
    val storeLockerViewModel: StartupAccountViewModel = hiltViewModel(owner)
    val state = storeLockerViewModel.manageGarbeTorState()
    val events = storeLockerViewModel.manageGarbeTor()

    // The whole decoded route goes to the content, so it sees every ManageMelroNixUI
    // argument.
    showManageMelroNixContent(
        navController = navController,
        data = route,
        state = state,
        events = events,
        showSnackBar = showSnackBar,
    )
}

/**
 * The shipper account's maintenance page (ManageMelroNixWebView), opened once the shared session
 * is set up: the web view with this entry's account view model, whose user the page's analytics tag.
 */
@Composable
fun ManageMelroNixWebViewScreen(
    navController: NavController,
) {
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Unlike ManageMelroNixScreen, no events holder is built here; ManageBmaScreen receives only
    // the state.
    val storeLockerViewModel: StartupAccountViewModel = hiltViewModel(owner)
    ManageBmaScreen(navController, storeLockerViewModel.manageGarbeTorState())
}
