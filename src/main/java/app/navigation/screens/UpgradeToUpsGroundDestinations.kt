package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UpgradeToUPSGroundKnown
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UpgradeToUPSGroundRequesterInfo
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UpgradeToUPSGroundUnknown
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import app.di.LogHelper
import premium.enrollment.PremiumInfoEvent
import premium.enrollment.PremiumInfoState
import premiumupgrade.PremiumUpgradeViewModel
import snackbar.SnackType
import upgrademapper.toUiState
import app.requester.RequesterInfoInitialValue
import upgradestate.DeliveryOptionsEventHandler
import upgradeui.UpgradeToGroundRequesterInfoContent
import upgradeui.UpgradeToGroundUnknownContent
import upgradeui.upgradeToGroundScreen
import upgradeviewmodel.DeliveryOptionsHolder

@Composable
fun UpgradeToUpsGroundUnknownScreen(navController: NavController, backStackEntry: NavBackStackEntry) {
	// hiltViewModel scopes the holder to the current back stack entry by default, so each
	// destination gets its own DeliveryOptionsHolder.
	val viewModel = hiltViewModel<DeliveryOptionsHolder>()
	// Decodes the typed route arguments from the back stack entry. The entry must belong to the
	// UpgradeToUPSGroundUnknown destination.
	val unknownForm = backStackEntry.toRoute<UpgradeToUPSGroundUnknown>()
	UpgradeToGroundUnknownContent(
		navController,
		previousTotal = unknownForm.previousTotal,
		previousSummary = unknownForm.previousSummary,
		selectedFeature = unknownForm.selectedFeature,
		deliveryOptionsHolder = viewModel.toUiState(),
	)
}

@Composable
fun UpgradeToUpsGroundRequesterInfoScreen(
	navController: NavController,
	backStackEntry: NavBackStackEntry,
) {
	val viewModel = hiltViewModel<DeliveryOptionsHolder>()
	val upgradeToGroundRequester = backStackEntry.toRoute<UpgradeToUPSGroundRequesterInfo>()
	val deliveryOptionsHolder = viewModel.toUiState()
	val eventHandler =
		DeliveryOptionsEventHandler(
			onDeliveryOptionsLoaded = viewModel::updateDeliveryOptions,
			onRequesterInfoChanged = viewModel::onRequesterInfoChanged,
			onSubmit = viewModel::onSubmit,
			onBack = viewModel::onBack,
			onUpgradeOptionsLoaded = viewModel::updateUpgradeOptions,
		)
	// The prefill is reassigned on every recomposition from the route arguments, so it always
	// matches the current back stack entry.
	deliveryOptionsHolder.userPrefillDetails =
		RequesterInfoInitialValue(
			requesterName = upgradeToGroundRequester.requesterName,
			requesterEmail = upgradeToGroundRequester.requesterMail,
			requesterZipCode = upgradeToGroundRequester.requesterZipCode,
			requesterCountry = upgradeToGroundRequester.requesterCountry,
			packageTrackingNumber = upgradeToGroundRequester.packageTrackingNumber,
			packageShipperNumber = upgradeToGroundRequester.packageShipperNumber,
			addressLink = upgradeToGroundRequester.addressLink,
		)
	UpgradeToGroundRequesterInfoContent(
		deliveryOptionsHolder = deliveryOptionsHolder,
		eventHandler = eventHandler,
		navController = navController,
	)
}


@Composable
fun UpgradeToUpsGroundKnownScreen(
	navController: NavController,
	showSnackBar: (type: SnackType, isTablet: Boolean, textId: Int) -> Unit,
	backStackEntry: NavBackStackEntry,
) {
	val viewModel = hiltViewModel<DeliveryOptionsHolder>()
	val upsGroundForm = backStackEntry.toRoute<UpgradeToUPSGroundKnown>()
	val premiumViewModel = hiltViewModel<PremiumUpgradeViewModel>()
	// Each read of a state's value during composition subscribes this screen to it, so a change in
	// any of these premium values recomposes the screen and rebuilds PremiumInfoState.
	val userPreference = premiumViewModel.userDataPreferenceView.value
	val address = premiumViewModel.addressTokenView.value
	val enrollmentNumber = premiumViewModel.enrollmentNumberView.value
	val view = premiumViewModel.userDataPreferenceState.value
	val state = premiumViewModel.addressTokenState.value

	val premiumInfoState =
		PremiumInfoState(
			premiumInfoState = view,
			enrollmentNumber = enrollmentNumber,
			userDataPreference = userPreference,
			address = address,
			addressToken = state,
		)
	val premiumInfoEvent =
		PremiumInfoEvent(
			onPremiumInfoEvent = { event ->
				premiumViewModel.onPremiumInfoEvent(event)
			},
		)
	// OTP flow flag
	viewModel.isOTPFlow = upsGroundForm.isOTPFlow
	// Reads the options list the previous back stack entry left in its saved state under
	// "changeDeliveryOptions". With no previous entry or no value under that key, an empty list is
	// used.
	val deliveryOptionsList =
		navController.previousBackStackEntry?.savedStateHandle
			?.get<List<DeliveryOptions>>("changeDeliveryOptions") ?: emptyList<DeliveryOptions>()

	// Takes the charge of the first option whose featureName is "UGD". With no match, the
	// formatted total is an empty string.
	val totalCharge =
		deliveryOptionsList.firstOrNull { it.featureName == "UGD" }?.totalCharge ?: ""

	val deliveryOptionsHolder = viewModel.toUiState()
	val onDeliveryOptionsLoaded = viewModel::updateDeliveryOptions
	val onUpgradeOptionsLoaded = viewModel::updateUpgradeOptions
	val eventHandler =
		DeliveryOptionsEventHandler(
			onDeliveryOptionsLoaded = onDeliveryOptionsLoaded,
			onRequesterInfoChanged = viewModel::onRequesterInfoChanged,
			onSubmit = viewModel::onSubmit,
			onBack = viewModel::onBack,
			onUpgradeOptionsLoaded = onUpgradeOptionsLoaded,
		)
	// Seed the view model with the options passed from the previous screen on first entry
	if (viewModel.deliveryOptions.isEmpty() && viewModel.upgradeOptions.isEmpty()) {
		onDeliveryOptionsLoaded(deliveryOptionsList)
		onUpgradeOptionsLoaded(deliveryOptionsList)
	}
	// Unlike the requester-info screen, this prefill also carries the user mail, ECCN line,
	// package status and EEI flag, and leaves the shipper number out. The shipper number is passed
	// straight to the screen instead.
	deliveryOptionsHolder.userPrefillDetails =
		RequesterInfoInitialValue(
			requesterName = upsGroundForm.requesterName,
			requesterEmail = upsGroundForm.requesterMail,
			requesterZipCode = upsGroundForm.requesterZipCode,
			requesterCountry = upsGroundForm.requesterCountry,
			packageTrackingNumber = upsGroundForm.packageTrackingNumber,
			userMailId = upsGroundForm.userMail,
			packageECCNLine = upsGroundForm.packageECCNLine,
			packageStatus = upsGroundForm.packageStatus,
			addressLink = upsGroundForm.addressLink,
			isEEIPackage = upsGroundForm.isEEIPackage,
		)
	deliveryOptionsHolder.packageMessage = upsGroundForm.packagePartialDeliveryReason
	deliveryOptionsHolder.totalCostFormatted = totalCharge
	deliveryOptionsHolder.isPartialDelivery = upsGroundForm.isPartialDelivery
	deliveryOptionsHolder.referenceHash = upsGroundForm.referenceHash
	deliveryOptionsHolder.packageDeliveryLink = upsGroundForm.packageDeliveryLink
	// Logs the requester country on every recomposition of this screen.
	LogHelper.logMessage("Upgrade to Parcelco ground screen nav : ", upsGroundForm.requesterCountry)
	upgradeToGroundScreen(
		navController = navController,
		packageTrackingNumber = upsGroundForm.packageTrackingNumber,
		packageShipperNumber = upsGroundForm.packageShipperNumber,
		deliveryOptionsHolder = deliveryOptionsHolder,
		eventHandler = eventHandler,
		premiumInfoState = premiumInfoState,
		premiumInfoEvent = premiumInfoEvent,
		showSnackBar = showSnackBar,
	)
}
