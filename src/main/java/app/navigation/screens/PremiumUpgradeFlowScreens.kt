package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.premium.upgrade.PremiumUpgradeViewModel
import app.premium.upgrade.PromoCodeUpdateJob
import app.premium.PremiumPromoCodeRequest
import app.ralvabex.PromoCodeState
import app.ralvabex.RalvaBexEvent
import app.ralvabex.PremiumRenewalState
import app.ralvabex.PremiumUpgradeState
import app.checkout3.ResourceState
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import selroto.CountryCurrencyChange
import selroto.InitialPriceHandler
import selroto.PremiumRenewalSubmit
import selroto.PremiumUpgradeSubmit
import app.ralvabex.RalvaBexState
import app.checkout2.RalvaBexScaffold as showPremiumPaywall
import userdata.UserDataViewModel
import app.premium4.PremiumConfirmationState
import app.analytics2.ConfirmationScreen
import premiumupgrade.PremiumUpgradeViewModel as PremiumInfoViewModel
import premiumupgrade.loadGarriRia
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeRequest
import premium.enrollment.PremiumInfoEvent
import premium.enrollment.PremiumInfoState
import app.premium5.PremiumPaywall as ScreenContent
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

@Composable
fun showPremiumUpgradeCheckout(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // The typed route arguments are decoded from the back stack entry's arguments.
    val navArgs = backStackEntry.toRoute<ProfileDestination.PremiumUpgradeCheckoutScreen>()
    val misaViewModel = hiltViewModel<PremiumUpgradeViewModel>()

    // A fresh state object is built on every recomposition, and only values wrapped in remember or
    // held by the view model persist between passes.
    val checkoutState = RalvaBexState()
    checkoutState.userDataState = misaViewModel.userDataState
    checkoutState.isSocialLogin = misaViewModel.socialLoginState
    checkoutState.premiumTags = misaViewModel.checkoutState.value
    checkoutState.currencyCode = misaViewModel._currencyCodeState
    checkoutState.currentPrice.value = misaViewModel.priceState.value
    checkoutState.initialPrice.value = misaViewModel.initialPriceSourceState.value
    checkoutState.premiumUpgradeState = misaViewModel.planState.value
    checkoutState.premiumRenewalState = misaViewModel.paymentMethodState.value
    checkoutState.premiumPromoCodeState = misaViewModel.countryState.value
    // The member's saved payment methods, once loaded, and the one chosen on this screen.
    checkoutState.paymentMethod = misaViewModel.eWalletState.value.data.paymentMethodResponse ?: GetPaymentMethodResponse()
    checkoutState.selectedPayment = remember { mutableStateOf(Payment()) }
    // The promotion code typed in, and whether the service refused it.
    checkoutState.promoCodeInput = remember { mutableStateOf("") }
    checkoutState.promoCodeError = remember { mutableStateOf(false) }

    val checkoutEvents = RalvaBexEvent(
        premiumUpgrade = PremiumUpgradeSubmit(misaViewModel),
        renewPremium = PremiumRenewalSubmit(misaViewModel),
        clearUpgradeState = { misaViewModel.planState.value = ResourceState(PremiumUpgradeState()) },
        clearRenewalState = { misaViewModel._paymentMethodState.value = ResourceState(PremiumRenewalState()) },
        saveInitialPrice = InitialPriceHandler(misaViewModel),
        // A promotion code is asked of the service for the member's enrollment; its answer comes
        // into the promo state (PromoCodeResultCollector), which PremiumUpgradeErrorContent reads.
        applyPremiumPromoCode = { code ->
            misaViewModel.viewModelScope.launch {
                PromoCodeUpdateJob(misaViewModel, navArgs.enrollmentLocale, PremiumPromoCodeRequest(
                    enrollmentInformation = EnrollmentInformation(misaViewModel.communicationId ?: ""),
                    requestType = "01", promotionCode = code)).execute()
            }
        },
        clearPromoCodeState = { misaViewModel.countryState.value = ResourceState(PromoCodeState()) },
        // The promotion's discounted amount is the price charged; the plan's own price stays the
        // initial price (so a later saveInitialPrice no longer replaces the charge).
        saveAppliedPromoCode = { promotion, charge ->
            misaViewModel.initialPriceSourceState.value = misaViewModel.fallbackPriceState.value
            misaViewModel.priceState.value = misaViewModel.formatPrice(promotion.discountedAmount)
            charge.value = misaViewModel.priceState.value
        },
    )
    // The plan's price comes with the route; the saved methods are those of the price's currency.
    LaunchedEffect(Unit) {
        checkoutEvents.saveInitialPrice(navArgs.premiumUpgradeCost)
        CountryCurrencyChange(misaViewModel)("US", navArgs.currencyCode)
    }

    // The preferences model comes from the previous back stack entry under "preferences". It is
    // null if that entry is gone or never stored the key, and this screen keeps the null.
    checkoutState.preferencesData =
        navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences")
    checkoutState.trackingNumber = navArgs.trackingNumber
    checkoutState.fullName = navArgs.fullName
    checkoutState.nickname = navArgs.nickname
    checkoutState.enrollmentLocale = navArgs.enrollmentLocale
    checkoutState.premiumFlowType = navArgs.premiumFlowType
    // The route's onboarding flag also only seeds the first value. This replaces the holder copied
    // from the view model earlier.
    checkoutState.isFromOnboarding = remember { mutableStateOf(navArgs.isFromOnboarding) }
    // Flow type 6 passes the delivery address as JSON
    if (navArgs.premiumFlowType == 6) {
        // Flow type 6 carries the delivery address as a JSON string in the route, so Jackson
        // rebuilds the DeliveryAddress here. A malformed string throws during composition, and
        // this screen has no fallback for it.
        checkoutState.deliveryAddress =
            jacksonObjectMapper().readValue(navArgs.deliveryAddress, DeliveryAddress::class.java)
    } else {
        // Every flow type other than 6 writes the route's currency code into the shared state. For
        // flow type 6 the currency code is left as the view model supplied it.
        checkoutState.currencyCode.value = navArgs.currencyCode
    }

    showPremiumPaywall(
        state = checkoutState,
        event = checkoutEvents,
        navController = navController,
        content = showSnackBar
    )
}

@Composable
fun showPremiumUpgradeConfirmation(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val navArgs = backStackEntry.toRoute<ProfileDestination.PremiumUpgradeConfirmationScreen>()
    val userViewModel = hiltViewModel<UserDataViewModel>()
    // The previous entry's "preferences" value is read the same way as at checkout, so it may be
    // null.
    val preferencesData = navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences")
    // If no user data is loaded yet, an empty UserDataPreference stands in, so the confirmation
    // state never holds null user data.
    val confirmationState = PremiumConfirmationState(userDataPreference = userViewModel.userDataValue.value ?: UserDataPreference())

    confirmationState.fullName = navArgs.fullName
    confirmationState.premiumFlowType = navArgs.premiumFlowType
    confirmationState.nickname = navArgs.nickname
    confirmationState.trackingNumber = navArgs.trackingNumber


    ConfirmationScreen(
        state = confirmationState,
        navController,
        preferencesData ?: PreferencesDataModel()
    )

}

@Composable
fun showPremiumUpgradeInfo(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val navArgs = backStackEntry.toRoute<ProfileDestination.PremiumUpgradeInfoScreen>()
    val premiumInfoViewModel = hiltViewModel<PremiumInfoViewModel>()

    // These values are snapshots taken at this composition, and the screen refreshes them only
    // when this function recomposes.
    val premiumInfoState = PremiumInfoState(
        userDataPreference = premiumInfoViewModel.userDataPreferenceState.value,
        premiumEnrollmentFeeResponseState = premiumInfoViewModel.garriRiaState.value,
        premiumTags = premiumInfoViewModel.uiState.value
    )
    // The event asks the view model for the fee of the member's delivery address; the fee comes
    // into its state holder, which this function reads again when it changes.
    val premiumInfoEvent = PremiumInfoEvent(getPremiumEnrollmentFee = { locale, deliveryAddress ->
        premiumInfoViewModel.viewModelScope.launch {
            premiumInfoViewModel.loadGarriRia(PremiumEnrollmentFeeRequest(EnrollmentInformation(premiumInfoViewModel.enrollmentNumber, deliveryAddress)), locale)
        }
    })
    premiumInfoState.fullName = navArgs.fullName
    premiumInfoState.nickname = navArgs.nickname
    premiumInfoState.deliveryAddress = navArgs.deliveryAddress
    premiumInfoState.premiumFlowType = navArgs.premiumFlowType
    premiumInfoState.trackingNumber = navArgs.trackingNumber
    premiumInfoState.enrollmentLocale = navArgs.enrollmentLocale
    ScreenContent(
        premiumInfoState,
        premiumInfoEvent,
        navController,
        showSnackBar
    )

}
