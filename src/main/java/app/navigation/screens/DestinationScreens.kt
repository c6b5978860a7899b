/*
 * Composable destination entries that each fetch Hilt view models and pass them, with the
 * NavController, into a screen composable. Most are thin wrappers. The payment confirmation entry
 * reads a PaymentConfirmationModel from the previous back stack entry's saved state and turns it
 * into a ReceiptModel. It then copies that model into a ReceiptInitialValue on a ReceiptUserState
 * whose callbacks are bound to the DefaultHolder view model. showCardScreen and navigationHost
 * cast the NavController to NavHostController, so callers must pass that concrete type.
 */
package app.navigation.screens

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import com.galberio.mobile.android.claims.details.model.ClaimDocument
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import app.home.HomeScreen
import app.home.SupportScreen
import app.home.MainNavigationScaffold
import app.account3.HomeViewModel
import app.analytics.actions.DeliveryDayWebViewDestination as AdobeBannerContent
import app.dashboard.ClaimsDashboardScreen
import app.dashboard.viewmodel.ClaimsDashboardViewModel
import app.userlogin.flow.LoginViewModel
import app.support.AddressType2 as AddressType
import evtazo.ui.EvtaZoScreen
import actions3.ClaimsViewModel
import actions3.ClaimsListViewModel
import claims.details.ui.ClaimDetailsScreen
import claims.ui.ClaimsListScreen
import app.claims4.CallbackHolder
import app.claims4.ClaimsListEvents
import app.session3.AuthSessionViewModel
import app.auth.ui.showScreen as TokenScreen
import claims.document.ClaimDocumentViewModel
import app.claims.documentviewer.showClaimDocuments as ClaimDocumentsScreen
import app.claims.documentviewer.ViewDocumentsScreen
import addressbook.AddressBookViewModel
import app.shipping2.ShipmentData
import app.settings4.FeatureViewModel
import app.login.ui3.PrivacyAndLegalScreen
import app.base.DefaultHolder
import payment.confirmation.PaymentConfirmationModel
import receipt.ReceiptUserState
import receipt.ReceiptInitialValue
import app.receipt.ReceiptModel
import payment.confirmation.PaymentConfirmationScreen
import app.payment.card.AddEditCardScreen
import app.ui.text.AddEditCardUserState
import app.ui.text.AddEditCardUserEvent
import onboarding.OnboardingViewModel
import app.address.search3.AddressSearchViewModel
import app.address.search2.SearchScreen as AddressSearchScreen
import app.rewards.RewardsViewModel
import app.ui.noop.RewardsScreenState
import app.ui.noop.RewardsScreenEvents
import app.premium.rewards.RewardsScreen

// ─────────────────────────────────────────────
// HOME
// ─────────────────────────────────────────────

// homeScreenWithRefresh: moved to HomeScreens.kt

@Composable
fun showHomeScreen(navController: NavController) {
    // hiltViewModel resolves against the nearest ViewModelStoreOwner, which inside a nav graph is
    // this destination's back stack entry. The instance therefore survives recomposition and is
    // cleared when the destination is popped.
    val homeViewModel = hiltViewModel<HomeViewModel>()
    SupportScreen(navController, homeViewModel)
}

// ─────────────────────────────────────────────
// CLAIMS
// ─────────────────────────────────────────────


@Composable
fun claimsDashboardScreen(navController: NavController) {
    // Both view models come from this destination's store, so this LoginViewModel is a separate
    // instance from one created under a different back stack entry.
    val claimsDashboardViewModel = hiltViewModel<ClaimsDashboardViewModel>()
    val loginViewModel = hiltViewModel<LoginViewModel>()
    ClaimsDashboardScreen(navController, claimsDashboardViewModel, loginViewModel)
}

// ─────────────────────────────────────────────
// ADDRESS
// ─────────────────────────────────────────────
// googleTypeAheadScreen: moved to TypeAheadScreens.kt

@Composable
fun migrationTokenScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // The snackbar callback is forwarded unchanged, so its three arguments are interpreted only by
    // the token screen.
    val viewModel = hiltViewModel<AuthSessionViewModel>()
    TokenScreen(viewModel, navController, showSnackBar)
}

// showAdobeBanner: moved to DeliveryDayScreens.kt

// adobeBannerScreen: moved to AdobeBannerScreens.kt

@Composable
fun showCardScreen(
    context: Context?,
    navController: NavController
) {
    // When context is null the composition's LocalContext.current is used instead, so the screen
    // always receives a non-null Context.
    val viewModel = hiltViewModel<HomeViewModel>()
    val premiumUpgradeViewModel = hiltViewModel<FeatureViewModel>()
    // The cast throws ClassCastException if the caller passed a NavController that is not a
    // NavHostController.
    PrivacyAndLegalScreen(
        viewModel,
        premiumUpgradeViewModel,
        context ?: LocalContext.current,
        navController as NavHostController
    )
}

// missingContactInfoScreen: moved to MissingContactInfoScreens.kt

// valroRenConfirmationScreen: moved to ValroRenConfirmationScreens.kt

@Composable
fun paymentConfirmationScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // This view model is the target of the receipt callbacks bound below.
    val viewModel = hiltViewModel<DefaultHolder>()

    // The screen that navigated here must have put the model under this key in its own
    // savedStateHandle before navigating. If there is no previous entry or the key is absent, an
    // empty default model is used. The value is read without being removed, so every recomposition
    // sees it again.
    val confirmationModel =
        navController.previousBackStackEntry?.savedStateHandle?.get<PaymentConfirmationModel?>("paymentConfirmationModel")
            ?: PaymentConfirmationModel()

    // Method references bind to this specific view model instance, so the receipt screen's events
    // reach the DefaultHolder obtained above.
    val state = ReceiptUserState(
        onClearAdditionalDetailsError = viewModel::onClearAdditionalDetailsError,
        onSetPaymentScreenFlow = viewModel::onSetPaymentScreenFlow,
    )

    // Only a non-empty tracking number copies the confirmation data. Otherwise every receipt field
    // keeps ReceiptModel's defaults, even if other fields of the confirmation model were set.
    val receiptData = if (confirmationModel.trackingNumber != "") {
        val address = confirmationModel.address
        // The three address parts are merged into one line, for example city Austin, state TX, zip
        // 78701 gives "Austin, TX 78701".
        ReceiptModel(
            changeDeliveryFee = confirmationModel.changeDeliveryFee,
            additionalFeeName = confirmationModel.additionalFeeName,
            additionalFee = confirmationModel.additionalFee,
            surePostFee = confirmationModel.surePostFee,
            disclaimer = confirmationModel.disclaimer,
            accessPointTitle = confirmationModel.accessPointTitle,
            accessPointName = confirmationModel.accessPointName,
            shipToFullName = confirmationModel.shipToFullName,
            addressOne = address.streetAddress1,
            addressTwo = address.streetAddress2,
            addressThree = address.streetAddress3,
            cityStateZip = "${address.city}, ${address.state} ${address.zipCode}",
            deliveryDate = confirmationModel.deliveryDate,
            deliveryTime = confirmationModel.deliveryTime,
            isPremiumUpgradeSelected = confirmationModel.isPremiumUpgradeSelected,
            isPremiumUpgradeEligible = confirmationModel.isPremiumUpgradeEligible,
            paymentFlowType = confirmationModel.paymentFlowType,
        )
    } else {
        // No confirmation data reaches the receipt on this path.
        ReceiptModel()
    }

    // openUntil, paymentMethod, paymentCard and paypalEmail are never set on receiptData above, so
    // they always carry ReceiptModel's defaults into the initial value.
    state.initialValue =
        ReceiptInitialValue().also {
            it.changeDeliveryFee = receiptData.changeDeliveryFee
            it.additionalFeeName = receiptData.additionalFeeName
            it.additionalFee = receiptData.additionalFee
            it.surePostFee = receiptData.surePostFee
            it.disclaimer = receiptData.disclaimer
            it.accessPointTitle = receiptData.accessPointTitle
            it.accessPointName = receiptData.accessPointName
            it.shipToFullName = receiptData.shipToFullName
            it.addressOne = receiptData.addressOne
            it.addressTwo = receiptData.addressTwo
            it.addressThree = receiptData.addressThree
            it.cityStateZip = receiptData.cityStateZip
            it.openUntil = receiptData.openUntil
            it.deliveryDate = receiptData.deliveryDate
            it.deliveryTime = receiptData.deliveryTime
            it.paymentFlowType = receiptData.paymentFlowType
            it.paymentMethod = receiptData.paymentMethod
            it.paymentCard = receiptData.paymentCard
            it.paypalEmail = receiptData.paypalEmail
            it.isPremiumUpgradeSelected = receiptData.isPremiumUpgradeSelected
            it.isPremiumUpgradeEligible = receiptData.isPremiumUpgradeEligible
        }

    // initialValue must be assigned before this call so the screen starts from the copied receipt
    // data. The state object is rebuilt on each recomposition, not remembered.
    PaymentConfirmationScreen(navController, showSnackBar, state)
}

@Composable
fun navigationHost(navController: NavController) {
    // Like showCardScreen, this requires the passed controller to actually be a NavHostController
    // or the cast fails at runtime.
    MainNavigationScaffold(navController = navController as NavHostController)
}
