package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import com.galberio.mobile.android.claims.details.model.ClaimDocument
import com.galberio.mobile.android.navigation.destination.Destination
import evtazo.ui.EvtaZoScreen
import app.claims.upload.CreateClaimViewModel
import createclaim.ui.CreateClaimScreen
import actions3.ClaimsViewModel
import actions3.ClaimsListViewModel
import claims.details.ui.ClaimDetailsScreen
import claims.ui.ClaimsListScreen
import app.claims4.SearchViewModel
import app.claims4.ClaimsListEvents
import claims.document.ClaimDocumentViewModel
import app.claims.documentviewer.showClaimDocuments as ClaimDocumentsScreen
import app.claims.documentviewer.ViewDocumentsScreen

// ─────────────────────────────────────────────
// CLAIMS
// ─────────────────────────────────────────────

@Composable
fun claimsListScreen(
    entry: NavBackStackEntry,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel = hiltViewModel<ClaimsListViewModel>()

    // The list's state reads the view model's user data and claims history as they change; it is
    // kept across recompositions, with its search text.
    val uiState = remember(viewModel) { SearchViewModel(viewModel.userDataState, viewModel.claimsState) }

    val eventProvider = ClaimsListEvents()
    eventProvider.onClaimClick = viewModel::onClaimClick
    eventProvider.onFilterClick = viewModel::onFilterClick

    val refreshClaims = entry.savedStateHandle
        .getStateFlow<Boolean?>("refreshClaimsList", null)
        .collectAsState()

    // Another screen asks for a reload by setting "refreshClaimsList" on this entry.
    LaunchedEffect(refreshClaims.value) {
        if (refreshClaims.value == true) {
            viewModel.onResetClaimState()
            // Resetting the key to false makes the effect fire only once per request; leaving it
            // true would reload again whenever the entry is recomposed with a fresh flow value.
            entry.savedStateHandle["refreshClaimsList"] = false
        }
    }

    ClaimsListScreen(
        navController,
        showSnackBar,
        uiState,
        eventProvider
    )
}

@Composable
fun createClaimFlowScreen(
    entry: NavBackStackEntry,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // Scoping the view model to this entry keeps the create-claim state for as long as the entry
    // stays on the back stack.
    val viewModel = hiltViewModel<CreateClaimViewModel>(entry)
    val state = viewModel.state.collectAsState()

    val args = entry.toRoute<Destination.CreateClaimFlow>()

    val trackingNumber = args.trackingNumber
    val requesterRole = args.requesterRole
    val fromTracking = args.fromTracking

    val hasTrackingSelected = rememberSaveable { mutableStateOf(false) }
    val requesterRoleSelected = rememberSaveable { mutableStateOf(false) }

    // The flag is saved, so selecting the package by tracking number runs once per entry and is
    // not repeated after recomposition, rotation or process restore; an empty tracking number
    // skips selection entirely.
    if (trackingNumber.isNotEmpty() && !hasTrackingSelected.value) {
        LaunchedEffect(Unit) {
            viewModel.onSelectPackageByTracking(trackingNumber, fromTracking)
            hasTrackingSelected.value = true
        }
    }

    // Same one-shot guard for the requester role, which is applied on every first composition even
    // when no tracking number was passed.
    if (!requesterRoleSelected.value) {
        LaunchedEffect(Unit) {
            viewModel.onSelectRequesterRole(requesterRole)
            requesterRoleSelected.value = true
        }
    }

    CreateClaimScreen(
        navController,
        state.value,
        viewModel::handleEvent,
        viewModel.effects,
        showSnackBar,
        viewModel.repository
    )
}


@Composable
fun claimDetailsScreen(
    entry: NavBackStackEntry,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel = hiltViewModel<ClaimsViewModel>()

    val trackingNumber = entry.toRoute<Destination.ClaimsDetailsUIScreen>().trackingNumber

    ClaimDetailsScreen(
        showSnackBar,
        navController,
        ClaimDetails(),
        viewModel,
        trackingNumber
    )
}

@Composable
fun documentViewerScreen(
    entry: NavBackStackEntry,
    navController: NavController
) {
    val args = entry.toRoute<Destination.DocumentViewerScreen>()
    val claimDocumentViewModel = hiltViewModel<ClaimDocumentViewModel>()

    val documents: List<ClaimDocument> = args.viewDocumentsArgs.documents

    ClaimDocumentsScreen(
        documents,
        args.claimNumber,
        args.selectedIndex,
        claimDocumentViewModel,
        remember(navController) { { navController.popBackStack() } }
    )
}

// ─────────────────────────────────────────────
// CANCEL CLAIM
// ─────────────────────────────────────────────

@Composable
fun evtaZoScreen(
    entry: NavBackStackEntry,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val args = entry.toRoute<Destination.EvtaZoScreen>()

    val claimNumber = args.claimNumber
    val trackingNumber = args.trackingNumber
    val accountNumber = args.accountNumber
    val claimId = args.claimId
    val claimType = args.claimType

    EvtaZoScreen(
        navController,
        claimNumber,
        trackingNumber,
        accountNumber,
        claimId,
        claimType.ifBlank { "Package Lost" },
        showSnackBar,
        null
    )
}

@Composable
fun viewDocumentsScreen(
    entry: NavBackStackEntry,
    navController: NavController
) {
    val args = entry.toRoute<Destination.ViewDocumentsScreen>()

    val viewModel = hiltViewModel<ClaimDocumentViewModel>()
    val viewDocumentsArgs = args.viewDocumentsArgs
    val userDataPreferenceArgs = viewModel.userDataFlow.value

    ViewDocumentsScreen(
        viewDocumentsArgs,
        userDataPreferenceArgs,
        remember(navController, args) {
            { index: Int ->
                navController.navigate(
                    Destination.DocumentViewerScreen(args.viewDocumentsArgs, index, args.viewDocumentsArgs.claimNumber)
                )
            }
        },
        remember(navController) {
            { navController.popBackStack() }
        },
    )
}
