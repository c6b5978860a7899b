package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.checkout3.PaymentCheckoutInitialValue as PaymentCheckoutData
import app.claims2.WelviNixPaymentViewModel
import app.support.AppConfig
import app.util.hasText
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import com.galberio.mobile.android.payment.checkout.model.PaymentCheckoutModel
import delivery.address.DeliverToAnotherAddressDetails
import paymentactions.checkoutActions
import paymentcheckoutui.PaymentCheckoutScreen
import paymentstate.checkoutUiState

/**
 * The delivery change checkout (WelviNixDestination.WelviNixPaymentCheckoutUI): its view model
 * reads the route's request itself; the screen's checkout data is built here from the route and
 * the previous entry's saved state.
 */
@Composable
fun welviNixPaymentCheckoutScreen(navController: NavController, entry: NavBackStackEntry, showSnackBar: SnackBarHelper) {
    val arguments = entry.toRoute<WelviNixDestination.WelviNixPaymentCheckoutUI>()
    val trackingNumber = arguments.trackingNumber ?: ""
    val featureName = arguments.featureName ?: ""
    val countryCode = arguments.countryCode
    val changeDeliveryType = arguments.changeDeliveryType

    // All four values are read from the previous entry's saved state. Missing ones fall back to
    // defaults: AddressDetails(), NONE, DeliverToAnotherAddressDetails() and "".
    val addressDetails =
        navController.previousBackStackEntry?.savedStateHandle?.get<AddressDetails>("addressData")
            ?: AddressDetails()
    val changeDeliveryOptionType =
        navController.previousBackStackEntry?.savedStateHandle?.get<ChangeDeliveryOptionType>("changeDeliveryOptionType")
            ?: ChangeDeliveryOptionType.NONE
    val deliverToAnotherAddressDetails =
        navController.previousBackStackEntry?.savedStateHandle
            ?.get<DeliverToAnotherAddressDetails>("deliverToAnotherAddressDetails")
            ?: DeliverToAnotherAddressDetails()
    val publicLocationId =
        navController.previousBackStackEntry?.savedStateHandle?.get<String>("publicLocationId") ?: ""

    val paymentViewModel: WelviNixPaymentViewModel = hiltViewModel()
    val checkoutState = checkoutUiState(paymentViewModel)

    // A blank country code falls back to "US". Symbol and code come from the first matching
    // AppConfig country, and both are "" when none matches. For example, "" becomes "US", whose
    // entry's currency symbol and currency code are used.
    val selectedCountryCode = countryCode.takeIf { hasText(it) } ?: "US"
    val currencySymbol =
        AppConfig.countryList.filter { it.code == selectedCountryCode }
            .let { if (it.isNotEmpty()) it[0].currencySymbol else "" }
    val currencyCode =
        AppConfig.countryList.filter { it.code == selectedCountryCode }
            .let { if (it.isNotEmpty()) it[0].currencyCode else "" }

    val model =
        PaymentCheckoutModel(
            arguments.locationTitle ?: "",
            arguments.locationAddress ?: "",
            arguments.openUntil ?: "",
            arguments.locationId ?: "",
            arguments.locationType ?: "",
            trackingNumber,
            arguments.willCallEligible ?: "",
            arguments.requestData ?: "",
            addressDetails,
            changeDeliveryOptionType,
            deliverToAnotherAddressDetails,
            publicLocationId,
            currencySymbol,
            selectedCountryCode,
            currencyCode,
            paymentFlowType = arguments.mode,
            packageStatusCode = arguments.packageStatus,
            featureName = featureName,
            changeDeliveryType = changeDeliveryType,
        )
    // Checkout data starts fresh on every composition, whatever state was shown before.
    val checkoutData = PaymentCheckoutData()
    checkoutData.storeName = model.storeName
    checkoutData.storeAddress = model.storeAddress
    checkoutData.openUntil = model.openUntil
    checkoutData.locationId = model.locationId
    checkoutData.locationType = model.locationType
    checkoutData.trackingNumber = model.trackingNumber
    checkoutData.willCallEligible = model.willCallEligible
    checkoutData.welviNixRequestData = model.welviNixRequestData
    checkoutData.address = model.address
    checkoutData.changeDeliveryOptionType = model.changeDeliveryOptionType
    checkoutData.deliverToAnotherAddressDetails = model.deliverToAnotherAddressDetails
    checkoutData.publicLocationId = model.publicLocationId
    checkoutData.currencySymbol = model.currencySymbol
    checkoutData.countryCode = model.countryCode
    checkoutData.currencyCode = model.currencyCode
    checkoutData.checkOutFlowType = model.paymentFlowType
    checkoutData.packageStatusCode = model.packageStatusCode
    checkoutData.changeDeliveryType = model.changeDeliveryType
    checkoutState.checkoutData = checkoutData

    val actions = checkoutActions(paymentViewModel)
    PaymentCheckoutScreen(
        navController,
        checkoutState,
        actions,
        showSnackBar,
    )
}
