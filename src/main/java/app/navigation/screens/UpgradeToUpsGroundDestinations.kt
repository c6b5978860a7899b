/*
 * Composable entry points for three destinations of the ground-upgrade flow. Each one reads its
 * typed route from the back stack entry with toRoute, gets a DeliveryOptionsHolder view model
 * through Hilt, and hands the state from toUiState to a content composable. The requester-info and
 * known screens also build an UpgradeToUpsGroundEvent (imported as DeliveryOptionsEventHandler)
 * from view model method references, and copy route fields into the state's
 * requesterInfoInitialValue. The known screen also reads delivery options that the previous back
 * stack entry left in its saved state, and builds premium enrollment state and events from a
 * PremiumUpgradeViewModel.
 */
package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UpgradeToUPSGroundKnown
import com.galberio.mobile.android.navigation.destination.UpgradeToUPSGroundRequesterInfo
import com.galberio.mobile.android.navigation.destination.UpgradeToUPSGroundUnknown
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import app.di.LogHelper
import premium.enrollment.PremiumInfoEvent
import premium.enrollment.PremiumInfoState
import premiumupgrade.PremiumUpgradeViewModel
import premiumupgrade.loadGarriRia
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeRequest
import upgrademapper.toUiState
import app.requester.RequesterInfoInitialValue
import app.upgrade.state.UpgradeToUpsGroundEvent as DeliveryOptionsEventHandler
import app.delivery4.ContactContent as UpgradeToGroundRequesterInfoContent
import app.delivery4.ChangeDeliveryScreen as UpgradeToGroundUnknownContent
import app.delivery4.UpgradeToGroundScreen as upgradeToGroundScreen
import upgradeviewmodel.DeliveryOptionsHolder

@Composable
fun UpgradeToUpsGroundUnknownScreen(navController: NavController, backStackEntry: NavBackStackEntry) {
	val viewModel = hiltViewModel<DeliveryOptionsHolder>()
	val unknownForm = backStackEntry.toRoute<UpgradeToUPSGroundUnknown>()
	// The cast works only when the caller passes a NavHostController; any other NavController
	// throws ClassCastException here.
	UpgradeToGroundUnknownContent(
		navController as NavHostController,
		unknownForm.trackingNumber,
		unknownForm.isLoggedIn,
		unknownForm.isOTPEnabled,
		viewModel.toUiState(),
	)
}

@Composable
fun UpgradeToUpsGroundRequesterInfoScreen(
	navController: NavController,
	backStackEntry: NavBackStackEntry,
) {
	val viewModel = hiltViewModel<DeliveryOptionsHolder>()
	val upgradeToGroundRequester = backStackEntry.toRoute<UpgradeToUPSGroundRequesterInfo>()
	// The state object is changed below on every recomposition, so the route's values are applied
	// again each time this composable runs.
	val deliveryOptionsHolder = viewModel.toUiState()
	// The content composable reaches the view model only through these method references, so a
	// renamed or re-signed view model method must be changed here and in the known screen.
	val eventHandler =
		DeliveryOptionsEventHandler(
			eligibilityCheck = viewModel::updateDeliveryOptions,
			getFilteredOptionsList = viewModel::updateUpgradeOptions,
			toggleFeatureUnavailableDialog = viewModel::toggleFeatureUnavailableDialog,
			validateInputs = viewModel::onRequesterInfoChanged,
			getBasicUpgradeEligibility = viewModel::updateBasicUpgradeEligibility,
		)
	deliveryOptionsHolder.requesterInfoInitialValue =
		RequesterInfoInitialValue(
			fullName = upgradeToGroundRequester.fullName,
			phoneNumber = upgradeToGroundRequester.phoneNumber,
			emailAddress = upgradeToGroundRequester.emailAddress,
			country = upgradeToGroundRequester.country,
			trackingNumber = upgradeToGroundRequester.trackingNumber,
			featureName = upgradeToGroundRequester.featureName,
			packageStatus = upgradeToGroundRequester.packageStatus,
		)
	UpgradeToGroundRequesterInfoContent(
		deliveryOptionsHolder,
		eventHandler,
		navController,
	)
}


@Composable
fun UpgradeToUpsGroundKnownScreen(
	navController: NavController,
	showSnackBar: (String, SnackbarDuration, String) -> Unit,
	backStackEntry: NavBackStackEntry,
) {
	val viewModel = hiltViewModel<DeliveryOptionsHolder>()
	val upsGroundForm = backStackEntry.toRoute<UpgradeToUPSGroundKnown>()
	val premiumViewModel = hiltViewModel<PremiumUpgradeViewModel>()
	// The three values are read once per composition and passed on as a plain snapshot.
	val premiumInfoState =
		PremiumInfoState(
			userDataPreference = premiumViewModel.userDataPreferenceState.value,
			premiumEnrollmentFeeResponseState = premiumViewModel.garriRiaState.value,
			premiumTags = premiumViewModel.uiState.value,
		)
	// The delivery address's row asks for the membership's fee at that address, as the premium
	// upgrade's info screen does; the fee comes into garriRiaState, which the screen reads.
	val premiumInfoEvent = PremiumInfoEvent(getPremiumEnrollmentFee = { locale, deliveryAddress ->
		premiumViewModel.viewModelScope.launch {
			// The launch uses viewModelScope, so the fee request is tied to the view model's
			// lifetime rather than to this composition.
			premiumViewModel.loadGarriRia(PremiumEnrollmentFeeRequest(EnrollmentInformation(premiumViewModel.enrollmentNumber, deliveryAddress)), locale)
		}
	})
	// OTP flow flag
	viewModel.isOTPFlow = upsGroundForm.isOTPFlow
	// With no previous entry or no "changeDeliveryOptions" key, the list is empty, so the seeding
	// below passes an empty list to the view model.
	val deliveryOptionsList =
		navController.previousBackStackEntry?.savedStateHandle
			?.get<List<DeliveryOptions>>("changeDeliveryOptions") ?: emptyList<DeliveryOptions>()

	val onDeliveryOptionsLoaded = viewModel::updateDeliveryOptions
	val onUpgradeOptionsLoaded = viewModel::updateUpgradeOptions
	val eventHandler =
		DeliveryOptionsEventHandler(
			eligibilityCheck = onDeliveryOptionsLoaded,
			getFilteredOptionsList = onUpgradeOptionsLoaded,
			toggleFeatureUnavailableDialog = viewModel::toggleFeatureUnavailableDialog,
			validateInputs = viewModel::onRequesterInfoChanged,
			getBasicUpgradeEligibility = viewModel::updateBasicUpgradeEligibility,
		)
	// Seed the view model with the options passed from the previous screen on first entry
	if (viewModel.deliveryOptions.isEmpty() && viewModel.upgradeOptions.isEmpty()) {
		// One list feeds all three updates, so delivery options, filtered upgrade options and
		// basic eligibility start from the same source. The check above skips this once the view
		// model already holds either kind of options.
		onDeliveryOptionsLoaded(deliveryOptionsList)
		onUpgradeOptionsLoaded(deliveryOptionsList)
		viewModel.updateBasicUpgradeEligibility(deliveryOptionsList)
	}
	// requesterInfoInitialValue here carries more route fields than on the requester-info screen:
	// service level, address, estimated delivery date and whether the user is authenticated.
	val deliveryOptionsHolder = viewModel.toUiState()
	deliveryOptionsHolder.requesterInfoInitialValue =
		RequesterInfoInitialValue(
			fullName = upsGroundForm.fullName,
			phoneNumber = upsGroundForm.phoneNumber,
			emailAddress = upsGroundForm.emailAddress,
			country = upsGroundForm.shipToCountry,
			trackingNumber = upsGroundForm.trackingNumber,
			serviceLevelCode = upsGroundForm.serviceLevelCode,
			address = upsGroundForm.address,
			estimatedDeliveryDate = upsGroundForm.estimatedDate,
			featureName = upsGroundForm.featureName,
			packageStatus = upsGroundForm.packageStatus,
			isAuthenticatedUser = upsGroundForm.isAuthenticatedUser,
		)
	// These four fields come straight from the route and are set on each composition, after
	// toUiState has produced the state object.
	deliveryOptionsHolder.eligibilityChangeDeliveryDates = upsGroundForm.availableDateListArg
	deliveryOptionsHolder.enrollmentAddress = upsGroundForm.enrollmentAddress
	deliveryOptionsHolder.nickname = upsGroundForm.nickname
	deliveryOptionsHolder.isPremiumUser = upsGroundForm.isPremiumUser
	LogHelper.logMessage("Upgrade to Parcelco ground screen nav : ", upsGroundForm.shipToCountry)
	// The pickup location address goes to the screen as its own argument, not through the state
	// object.
	upgradeToGroundScreen(
		navController,
		upsGroundForm.trackingNumber,
		upsGroundForm.pickupLocationAddress,
		deliveryOptionsHolder,
		eventHandler,
		premiumInfoState,
		premiumInfoEvent,
		showSnackBar,
	)
}
