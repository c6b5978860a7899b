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
import app.account.showAccount
import app.common.Status
import onboarding3.OnboardingViewModel
import app.account2.AccountViewModel
import app.preferences.counter.notificationCounter
import app.account.PreferenceDataState
import app.account.ResultState
import app.preferences.state.preferenceResult
import app.premium.checkout.PremiumUpgradeViewModel
import app.premium.checkout.model.RalvaBexEvents
import app.ralvabex.RalvaBexState
import app.premium.checkout.ui.showPremiumPaywall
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
import app.profile.ui.PreferencesRoute
import app.profile.ui.showCheckout
import app.payment.cards2.SavedCardListViewModel
import app.savedcards.model.CheckoutEvents
import app.savedcards.state.toCheckoutState
import app.countries2.AppSettings
import app.settings.model.ProfileCallbacks
import app.util.hasText
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

@Composable
fun showUserAccount(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showSnackBar: (String, String?, SnackbarDuration) -> Unit
) {
    // The view model is scoped to the user account screen's back stack entry
    val parentEntry = remember(backStackEntry) {
        // The onboarding view model is scoped to the UserAccountScreen entry rather than the
        // current one. Screens nested under it share the same instance, and the lookup throws if
        // that destination is not on the back stack.
        navController.getBackStackEntry(ProfileDestination.UserAccountScreen)
    }
    // hiltViewModel with parentEntry returns the instance owned by that entry.
    val onboardingViewModel = hiltViewModel<OnboardingViewModel>(parentEntry)
    showAccount(
        onboardingViewModel,
        navController,
        showSnackBar,
        { navController.popBackStack() },
        { onboardingViewModel.refresh() }
    )
}

@Composable
fun showPaymentSelection(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showSnackBar: (String, String?, SnackbarDuration) -> Unit
) {
    // No owner is passed, so this view model is scoped to the current back stack entry.
    val cardListViewModel = hiltViewModel<SavedCardListViewModel>()
    val checkoutState = toCheckoutState(cardListViewModel)
    // Keyed on Unit, so saved cards load once when this destination first enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        cardListViewModel.loadSavedCards(backStackEntry, checkoutState)
    }
    val checkoutEvents = CheckoutEvents(
        cardListViewModel::selectCard,
        cardListViewModel::addCard,
        cardListViewModel::editCard,
        cardListViewModel::deleteCard,
        cardListViewModel::setDefaultCard,
        cardListViewModel::continueCheckout,
        cardListViewModel::retry,
        cardListViewModel::refreshCards
    )

    showCheckout(
        navController,
        showSnackBar,
        checkoutState,
        checkoutEvents
    )
}

@Composable
fun showPremiumUpgradeCheckout(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showSnackBar: (String, String?, SnackbarDuration) -> Unit
) {
    // The typed route arguments are decoded from the back stack entry's arguments.
    val navArgs = backStackEntry.toRoute<ProfileDestination.PremiumUpgradeCheckoutScreen>()
    val misaViewModel = hiltViewModel<PremiumUpgradeViewModel>()

    // A fresh state object is built on every recomposition, and only values wrapped in remember or
    // held by the view model persist between passes.
    val checkoutState = RalvaBexState()
    checkoutState.nameField = misaViewModel.nameField.value
    checkoutState.isLoading = misaViewModel.isLoading
    checkoutState.onNameChanged = misaViewModel::onNameChanged
    checkoutState.onCardNumberChanged = misaViewModel::onCardNumberChanged
    checkoutState.showErrorDialog = misaViewModel.showErrorDialog
    checkoutState.selectedPaymentIndex = misaViewModel.selectedPaymentIndex
    checkoutState.payment = misaViewModel.payment
    checkoutState.onExpiryChanged = misaViewModel::onExpiryChanged
    checkoutState.onSecurityCodeChanged = misaViewModel::onSecurityCodeChanged
    checkoutState.cardNumberField = misaViewModel.cardNumberField.value
    checkoutState.expiryField = misaViewModel.expiryField.value
    checkoutState.securityCodeField = misaViewModel.securityCodeField.value
    checkoutState.onAddressChanged = misaViewModel::onAddressChanged
    checkoutState.onCityChanged = misaViewModel::onCityChanged
    checkoutState.paymentToken = misaViewModel.paymentToken
    checkoutState.onPostalCodeChanged = misaViewModel::onPostalCodeChanged
    checkoutState.addressField = misaViewModel.addressField.value
    checkoutState.cityField = misaViewModel.cityField.value
    checkoutState.postalCodeField = misaViewModel.postalCodeField.value
    checkoutState.selectedCountry = misaViewModel.selectedCountry
    checkoutState.selectedRegion = misaViewModel.selectedRegion
    checkoutState.totalPrice = misaViewModel.totalPrice.value
    checkoutState.taxAmount = misaViewModel.taxAmount.value
    checkoutState.showTerms = misaViewModel.showTerms
    checkoutState.billingAddress.value = misaViewModel.billingAddress.value
    checkoutState.premiumPlan = misaViewModel.premiumPlan.value
    checkoutState.isTermsAccepted = misaViewModel.isTermsAccepted
    checkoutState.isPaymentAvailable = misaViewModel.paymentToken.value.isNotEmpty() &&
        hasText(misaViewModel.payment.value.accountName) ||
        hasText(misaViewModel.payment.value.displayableCardNumber) ||
        hasText(misaViewModel.payment.value.email)
    checkoutState.isSubmitting = misaViewModel.isSubmitting
    checkoutState.currencyCode = misaViewModel.currencyCode
    checkoutState.isFromOnboarding = misaViewModel.isFromOnboarding

    val checkoutEvents = RalvaBexEvents()
    checkoutEvents.onPayClick = misaViewModel::onPayClick
    checkoutEvents.onAddCard = misaViewModel::onAddCard
    checkoutEvents.onBack = misaViewModel::onBack
    checkoutEvents.onClose = misaViewModel::onClose
    checkoutEvents.onEditCard = misaViewModel::onEditCard
    checkoutEvents.onRemoveCard = misaViewModel::onRemoveCard
    checkoutEvents.onSelectCard = misaViewModel::onSelectCard
    checkoutEvents.onRetry = misaViewModel::onRetry
    checkoutEvents.onCountrySelected = misaViewModel::onCountrySelected
    checkoutEvents.onRegionSelected = misaViewModel::onRegionSelected
    checkoutEvents.onTermsClick = misaViewModel::onTermsClick
    checkoutEvents.onPrivacyClick = misaViewModel::onPrivacyClick
    checkoutEvents.onTermsAccepted = misaViewModel::onTermsAccepted
    checkoutEvents.onUseSavedAddress = misaViewModel::onUseSavedAddress
    checkoutEvents.onSaveCard = misaViewModel::onSaveCard
    checkoutEvents.onPaymentSuccess = misaViewModel::onPaymentSuccess
    checkoutEvents.onPaymentFailure = misaViewModel::onPaymentFailure
    checkoutEvents.onAnalyticsEvent = misaViewModel::onAnalyticsEvent
    checkoutEvents.onHelpClick = misaViewModel::onHelpClick
    checkoutEvents.onDismissError = misaViewModel::onDismissError

    // The preferences model comes from the previous back stack entry under "preferences". It is
    // null if that entry is gone or never stored the key, and this screen keeps the null.
    checkoutState.preferencesData =
        navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences")
    checkoutState.premiumDetails.trackingNumber = navArgs.trackingNumber
    // remember keeps the same MutableState across recompositions. Later edits to the tracking
    // number survive, and the route argument only seeds the first value.
    checkoutState.trackingNumberState = remember { mutableStateOf(navArgs.trackingNumber) }
    checkoutState.premiumDetails.premiumFlowType = navArgs.premiumFlowType
    checkoutState.fullName = navArgs.fullName
    checkoutState.nickname = navArgs.nickname
    checkoutState.enrollmentLocale = navArgs.enrollmentLocale
    checkoutState.premiumFlowType = navArgs.premiumFlowType
    checkoutState.referenceId = navArgs.referenceId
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
        events = checkoutEvents,
        navController = navController,
        showSnackBar = showSnackBar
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

@Composable
fun showUserPreferences(
    navController: NavHostController,
    showSnackBar: (String, String?, SnackbarDuration) -> Unit
) {
    val accountViewModel = hiltViewModel<AccountViewModel>()
    val onboardingViewModel = hiltViewModel<OnboardingViewModel>()
    // The "userPreferenceOnBack" key is a result left on this entry by a screen further up the
    // stack. It is read once and then removed, so later recompositions do not overwrite newer view
    // model state with the same stale result.
    if (navController.currentBackStackEntry?.savedStateHandle?.contains("userPreferenceOnBack") == true) {
        // If the key exists but holds null, nothing is pushed into the view model, but the key is
        // still removed below.
        navController.currentBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("userPreferenceOnBack")?.let {
            val preferenceState = PreferenceDataState(preferencesData = it, status = Status.SUCCESS)
            // Writing the returned data straight in as a SUCCESS result lets the preferences
            // screen show it without reloading it.
            accountViewModel.preferenceState.value = ResultState(value = preferenceState)
        }
        // Removal happens after the read, so the value is used once per return.
        navController.currentBackStackEntry?.savedStateHandle?.remove<PreferencesDataModel>("userPreferenceOnBack")
    }
    // The profile callbacks below defer every read and write to this settings view model at call
    // time.
    val appSettings = hiltViewModel<AppSettings>()
    val profileCallbacks = ProfileCallbacks(
        requestAppearance = { appSettings.appearanceState },
        requestFontSetting = { appSettings.isEnableBoldText },
        requestResendCodeInMinutes = { appSettings.changeAppearance },
        requestVoiceOver = { appSettings.enableBoldText },
        requestSharedPreferenceInt = { appSettings.setVoiceOver(it) },
        requestSetOverLayPermission = { appSettings.setPreferenceInt(it) },
        requestUpdateAccountStatus = { appSettings.setShowPopup(it) }
    )
    // The preference result and notification counter are derived from the same account view model
    // that may have just received the returned preferences above.
    PreferencesRoute(
        navController,
        showSnackBar = showSnackBar,
        preferenceState = preferenceResult(accountViewModel),
        counter = notificationCounter(accountViewModel),
        profileCallbacks = profileCallbacks,
        onboardingViewModel = onboardingViewModel
    )
}
