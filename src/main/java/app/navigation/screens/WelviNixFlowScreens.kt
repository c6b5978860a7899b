package app.navigation.screens

import accesspoint.AccessPointActions
import accesspoint.AccessPointLocationState
import accesspoint.AccessPointScreenState
import accesspoint.AccessPointUiState
import accesspointui.AccessPointScreen
import addressform.AddressForm
import addressform.AddressFormActions
import addressform.AddressFormFields
import addressformui.DeliverAnotherAddressScreen
import app.address.flow.AddressVerifyViewModel
import selrirel.presentation.SelriRelViewModel
import alternatelocationstate.SelriRelActions
import alternatelocationstate.SelriRelDetails
import alternatelocationstate.SelriRelUiState
import alternatelocationui.SelriRelHomeScreen
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import delivery.address.DeliverToAnotherAddressDetails
import changedelivery.ChangeDeliveryKnownScreen
import changedelivery.ChangeDeliveryUnknownScreen
import app.ui.delivery.ShowThemed as ChangeDeliveryWindowScreen
import changedelivery.RedeliverToAddressScreen
import app.ui.delivery.ReturnToSenderScreen as ReturnToSenderConfirmationScreen
import changedelivery.ReturnToSenderScreen
import changedelivery.formatDeliveryDate
import changedeliverymodel.ChangeDeliveryUnknownViewModel
import app.changedelivery.ChangeDeliveryViewModel
import app.changedelivery.ChangeDeliveryWindowViewModel
import app.changedelivery.ReturnToSenderViewModel
import checkoutstate.PaymentCheckoutData
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import com.galberio.mobile.android.payment.checkout.model.PaymentCheckoutModel
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryTimes
import com.galberio.mobile.android.tracking.trackingdetails.model.EnrollmentOptions
import com.galberio.mobile.android.tracking.trackingdetails.model.ScheduledDeliveryDate
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import app.support.AppConfig
import app.support.Logger2
import app.spa.CountrySelectionViewModel
import countryselectionstate.CountrySelectionState
import deliverydate.DeliveryDateViewModel
import deliverydatestate.DeliveryDateActions
import deliverydatestate.DeliveryDateDetails
import deliverydatestate.DeliveryDateUiState
import deliverydateui.ChangeDeliveryDateScreen
import deliveryfeature.DeliveryFeature
import deliveryrequest.DeliveryChangeRequest
import app.filters.FilterScreen as FilterLocationsScreen
import app.pickup2.PickUpUpsLocationViewModel
import findlocationstate.FindLocationActions
import findlocationstate.FindLocationUiState
import findlocationui.FindALocationScreen
import app.miratec.DravoVexViewModel
import neighborstate.LeaveWithNeighborUiState
import neighborstate.NeighborDeliveryDetails
import neighborui.DravoVexScreen
import paymentactions.checkoutActions
import app.claims2.PaymentCheckoutViewModel
import paymentcheckoutui.PaymentCheckoutScreen
import paymentdetails.PaymentDetails
import paymentstate.checkoutUiState
import paymentsummary.UserDataViewModel
import paymentsummarystate.PaymentSummaryData
import paymentsummarystate.PaymentSummaryUiState
import paymentsummaryui.WelviNixPaymentScreen
import app.pickup.PickUpLocationViewModel
import premiumupgrade.PremiumUpgradeViewModel
import premiumupgradestate.PremiumUpgradeActions
import premiumupgradestate.PremiumUpgradeUiState
import screenstate.baseScreenState
import app.util.hasText

/**
 * The delivery change flow's other destination screens, which come in one by one (see
 * WelviNixScreens.kt).
 */
@Composable
fun jalviRixLocationHomeScreen(
    navController: NavController,
    showSnackBar: SnackBarHelper,
    context: Context,
    entry: NavBackStackEntry,
) {
    val viewModel: SelriRelViewModel = hiltViewModel()
    val uiState =
        SelriRelUiState(
            viewModel.selriRelDetails,
            viewModel.preferredAddress,
            viewModel.secondaryAddress,
            viewModel.preferredAddressText.value,
            viewModel.secondaryAddressText.value,
            viewModel.preferredAddressState.value,
            viewModel.secondaryAddressState.value,
        )
    val actions =
        SelriRelActions(
            viewModel::saveSelriRel,
            viewModel::onPreferenceTypeChange,
            viewModel::onPreferredAddressClick,
            viewModel::onSecondaryAddressClick,
            viewModel::onRemoveSecondaryAddress,
        )
    val arguments = entry.toRoute<WelviNixDestination.JalviRixLocationHome>()
    val trackingNumber = arguments.trackingNumber
    val locationId = arguments.locationId
    val deliveryAddressJson = arguments.deliveryAddressJson
    val isEnrolled = arguments.isEnrolled
    val isPremium = arguments.isPremium
    // With no preference handed back through the current entry, DELIVER_ALL is the default.
    val preferenceType =
        navController.currentBackStackEntry?.savedStateHandle?.get<PreferenceType>("isDeliverAllSelected")
            ?: PreferenceType.DELIVER_ALL
    // A flag handed back by the edit screen wins over the one in the route arguments
    val savedFlag =
        if (navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("isADLSaved") != null) {
            navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("isADLSaved")
        } else if (entry.arguments?.getBoolean("isADLSaved") == null) {
            false
        } else {
            entry.arguments?.getBoolean("isADLSaved")
        }
    val isAdlSaved = savedFlag ?: false
    // deliveryAddressJson must parse as a DeliveryAddress. A parse failure is not caught.
    val deliveryAddress: DeliveryAddress =
        jacksonObjectMapper().readValue(deliveryAddressJson, DeliveryAddress::class.java)
    uiState.details =
        SelriRelDetails(trackingNumber, locationId, isAdlSaved, isPremium, isEnrolled, deliveryAddress)
    uiState.preferenceType = preferenceType

    val selectedPreferredAddress =
        navController.currentBackStackEntry?.savedStateHandle?.get<SelriRelAddress>("selectedPreferredAddress")
    val selectedSecondaryAddress =
        navController.currentBackStackEntry?.savedStateHandle?.get<SelriRelAddress>("selectedSecondaryAddress")
    // A handed-back address replaces the view model's address only if it has a non-empty
    // addressLine. Setting a secondary address also hides the prompt for adding one.
    if (selectedPreferredAddress != null && !selectedPreferredAddress.addressLine.isNullOrEmpty()) {
        uiState.preferredAddress = selectedPreferredAddress
    }
    if (selectedSecondaryAddress != null && !selectedSecondaryAddress.addressLine.isNullOrEmpty()) {
        uiState.secondaryAddress = selectedSecondaryAddress
        uiState.showSecondaryAddressPrompt = false
    }
    // The display texts are built after the overrides above, so they match the addresses actually
    // shown. A null address gives null text.
    uiState.preferredAddressText =
        uiState.preferredAddress?.let { SelriRelViewModel.formatAddress(it, context) }
    uiState.secondaryAddressText =
        uiState.secondaryAddress?.let { SelriRelViewModel.formatAddress(it, context) }
    SelriRelHomeScreen(navController, showSnackBar, uiState, actions)
}

@Composable
fun paymentCheckoutSummaryScreen(showSnackBar: SnackBarHelper, navController: NavController) {
    val viewModel: UserDataViewModel = hiltViewModel()
    // Checkout data is read from the previous entry under "paymentCheckoutModel". When it is
    // absent, an empty PaymentDetails is shown.
    val checkoutData =
        navController.previousBackStackEntry?.savedStateHandle?.get<PaymentCheckoutData>("paymentCheckoutModel")
    val uiState =
        PaymentSummaryUiState(
            userData = viewModel.userData.value,
            onPaymentMethodSelected = viewModel::onPaymentMethodSelected,
            onPayClick = viewModel::onPayClick,
            onTermsAccepted = viewModel::onTermsAccepted,
        )
    val paymentDetails =
        if (checkoutData != null) {
            val name = checkoutData.deliverToAnotherAddress.name
            val addressDetails = checkoutData.addressDetails
            val trackingNumber = checkoutData.trackingNumber.toString()
            val shipmentNumber = checkoutData.shipmentNumber.toString()
            val mailPieceId = checkoutData.mailPieceId.toString()
            val deliveryOption = checkoutData.deliveryOption.toString()
            val deliveryTime = checkoutData.deliveryTime.toString()
            val locationName = checkoutData.locationName
            val deliveryDate = checkoutData.deliveryDate.toString()
            val shipperName = checkoutData.shipperName
            val postalCode = checkoutData.deliverToAnotherAddress.postalCode
            val selectedOptionIndex = checkoutData.selectedOptionIndex
            val totalPrice = checkoutData.totalPrice.toString()
            val featureName = checkoutData.featureName
            val deliveryInstructions = checkoutData.deliveryInstructions
            val accessPointId = checkoutData.accessPointId
            val consigneeName = checkoutData.consigneeName
            val comments = checkoutData.comments
            val isPaymentComplete = checkoutData.isPaymentComplete
            val signatureName = checkoutData.signatureName
            val pickupDate = checkoutData.pickupDate
            val pickupTime = checkoutData.pickupTime
            val retryCount = checkoutData.retryCount
            val paymentToken = checkoutData.paymentToken
            val currencySymbol = checkoutData.currencySymbol
            val currencyCode = checkoutData.currencyCode
            val locale = checkoutData.locale
            val calendarMonth = checkoutData.calendarMonth
            val calendarYear = checkoutData.calendarYear
            // Title and subtitle both come from the feature code, so they always describe the same
            // DeliveryFeature.
            val featureTitle = DeliveryFeature.fromCode(checkoutData.deliveryFeatureCode).title
            val featureSubtitle = DeliveryFeature.fromCode(checkoutData.deliveryFeatureCode).subtitle
            PaymentDetails(
                featureName,
                comments,
                name,
                addressDetails,
                trackingNumber,
                mailPieceId,
                deliveryOption,
                deliveryTime,
                shipmentNumber,
                deliveryDate,
                locationName,
                shipperName,
                postalCode,
                totalPrice,
                deliveryInstructions,
                accessPointId,
                consigneeName,
                pickupTime,
                pickupDate,
                isPaymentComplete,
                currencySymbol,
                currencyCode,
                locale,
                calendarMonth,
                calendarYear,
                selectedOptionIndex,
                retryCount,
                signatureName,
                paymentToken,
                featureSubtitle,
                featureTitle,
            )
        } else {
            PaymentDetails()
        }
    // The summary total is taken from PaymentDetails.totalAmount, not from the totalPrice string
    // built above.
    uiState.summary = PaymentSummaryData(paymentDetails, paymentDetails.totalAmount)
    WelviNixPaymentScreen(navController, uiState)
}

@Composable
fun filterLocationsScreen(navController: NavController, entry: NavBackStackEntry) {
    val arguments = entry.toRoute<WelviNixDestination.FilterLocations>()
    FilterLocationsScreen(
        navController,
        arguments.fromWhichProgram ?: "",
    )
}
