package app.navigation.screens

import accesspoint.AccessPointActions
import accesspoint.AccessPointLocationState
import accesspoint.AccessPointScreenState
import accesspoint.AccessPointUiState
import accesspointui.AccessPointScreen
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.pickup.PickUpLocationViewModel
import app.pickup2.PickUpUpsLocationViewModel
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import findlocationstate.FindLocationActions
import findlocationstate.FindLocationUiState
import findlocationui.FindALocationScreen

/*
 * The delivery change flow's location routes (moved from WelviNixFlowScreens.kt, whose other
 * routes still wait on their screens): the carrier locations near the package's address and the
 * chosen one's contact form.
 */

@Composable
fun accessPointScreen(navController: NavController, entry: NavBackStackEntry, showSnackBar: SnackBarHelper) {
    val viewModel: PickUpLocationViewModel = hiltViewModel()
    val arguments = entry.toRoute<WelviNixDestination.AccessPoint>()
    val name = arguments.name ?: ""
    val phoneNumber = arguments.phoneNumber ?: ""
    val email = arguments.email ?: ""
    val trackingPackage = arguments.trackingPackage ?: ""
    val mailPiece = arguments.mailPiece ?: ""
    val deliveryDate = arguments.deliveryDate ?: ""
    val deliveryOption = arguments.deliveryOption ?: ""
    val locationName = arguments.locationName ?: ""
    val address = arguments.address ?: ""
    val accessPointFlag = arguments.accessPointFlag ?: ""

    // The form is only filled again when another shipment is opened
    if (trackingPackage != viewModel.trackingPackage) {
        viewModel.nameInput.value = InputWrapper(name)
        viewModel.emailInput.value = InputWrapper(email)
        viewModel.phoneInput.value = InputWrapper(phoneNumber)
        viewModel.trackingPackage = trackingPackage
        viewModel.deliveryDate = deliveryDate
        viewModel.deliveryOption = deliveryOption
        viewModel.mailPiece = mailPiece
        viewModel.accessPointFlag = accessPointFlag
    }
    // When the previous entry supplied a location, its publicLocationId goes into the state and
    // the location state is built from it. Otherwise the id is "".
    val rtsHomeOption = navController.previousBackStackEntry?.savedStateHandle?.get<LocationModel>("LocationAccessValue")

    val data =
        AccessPointUiState(
            AccessPointLocationState(),
            viewModel.nameInput,
            viewModel.emailInput,
            viewModel.phoneInput,
            viewModel.notesInput,
            viewModel.locationState,
            viewModel.trackingPackage,
            viewModel.userData.value,
            viewModel.upliftState,
            viewModel.optInState,
            viewModel.deliveryDate,
            viewModel.mailPiece,
            rtsHomeOption?.publicLocationId ?: "",
            viewModel.accessPointFlag,
            viewModel.zipCode,
        )
    // The location passed to the constructor is replaced here, so only this assignment reaches the
    // screen.
    data.location =
        if (rtsHomeOption != null) {
            AccessPointLocationState(rtsHomeOption, locationName, address)
        } else {
            AccessPointLocationState(locationName = locationName, address = address)
        }

    val actions =
        AccessPointActions(
            onNameChange = viewModel::onNameChange,
            onPhoneChange = viewModel::onPhoneChange,
            onEmailChange = viewModel::onEmailChange,
            onNotesChange = viewModel::onNotesChange,
            onLocationSelected = viewModel::onLocationSelected,
            onContinueClick = viewModel::onContinueClick,
            onUpliftSelected = viewModel::onUpliftSelected,
            onOptInSelected = viewModel::onOptInSelected,
            onDismissDialog = viewModel::onDismissDialog,
            fetchUpliftEligibility = viewModel::fetchUpliftEligibility,
            fetchOptInEligibility = viewModel::fetchOptInEligibility,
            onSubmit = viewModel::onSubmit,
        )
    AccessPointScreen(
        navController,
        data,
        actions,
        showSnackBar,
        AccessPointScreenState(viewModel.screenState.value),
    )
}

@Composable
fun findLocationScreen(navController: NavController, showSnackBar: SnackBarHelper, entry: NavBackStackEntry) {
    val viewModel: PickUpUpsLocationViewModel = hiltViewModel()
    val arguments = entry.toRoute<WelviNixDestination.FindALocation>()
    val uiState =
        FindLocationUiState(
            viewModel.currentLocation,
            viewModel.selectedLocation,
            viewModel.searchResults,
            viewModel.isLoading,
            viewModel.locationPermissionState,
        )
    val actions =
        FindLocationActions(
            viewModel::onSearch,
            viewModel::onLocationSelected,
            viewModel::onFilterClick,
            viewModel::onConfirmLocation,
            viewModel::onDismissError,
        )
    // programName fills both featureID and currentPickupOption, and both are "" when it is
    // missing.
    val upsLocationSearchParams = arguments.programName
    viewModel.run {
        keyword = arguments.keywords ?: ""
        mailPiece = arguments.mailPiece ?: ""
        mailCategory = arguments.mailCategory ?: ""
        trackingNumber = arguments.trackingNumber ?: ""
        locationType = arguments.locationType ?: ""
        isBackButtonClicked = arguments.isBackButtonClicked
        featureID = upsLocationSearchParams ?: ""
        countryCode = arguments.countryCode ?: ""
        postalCode = arguments.postalCode ?: ""
        searchAddress = arguments.searchAddress ?: ""
        currentPickupOption = upsLocationSearchParams ?: ""
    }

    FindALocationScreen(
        navController,
        viewModel,
        showSnackBar,
        uiState,
        actions,
    )
}
