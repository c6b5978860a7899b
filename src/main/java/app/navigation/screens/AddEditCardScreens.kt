package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import app.payment.card.AddEditCardScreen
import app.ui.forms.CardFormLambda
import app.ui.text.AddEditCardUserState
import app.ui.text.AddEditCardUserEvent
import onboarding.OnboardingViewModel

// ─────────────────────────────────────────────
// PAYMENTS
// ─────────────────────────────────────────────

@Composable
fun addEditCardScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    entry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<OnboardingViewModel>()

    val args = entry.toRoute<Destination.AddEditCardUIScreen>()

    val isFromOnboarding = args.isFromOnboarding
    val card = args.card

    // The card arrives as a JSON string in the route and is decoded on every composition;
    // malformed JSON throws here.
    val cardModel =
        jacksonObjectMapper().readValue(card, SavedCardModel::class.java)

    val addEditCardUserState = AddEditCardUserState(
        viewModel.profileState.value,
        viewModel.loadingState,
        viewModel.messageState,
        viewModel.titleState,
        viewModel.userPreferenceState.value,
        viewModel.billingAddressState,
        viewModel.pendingAddress,
        viewModel::preventInvalidExpirationDateEntry,
        viewModel.savingState.value,
        configuration = viewModel.configurationState.value,
        getPaymentServiceApiState = viewModel.stepState.value
    )

    val onGetValidExpirationDate = viewModel::onGetValidExpirationDate
    val addEditCardUserEvent = AddEditCardUserEvent(
        CardFormLambda(0, viewModel) as (SavedCardModel) -> Boolean,
        { show: Boolean -> viewModel.savingState.value = show },
        viewModel::handlePaymentOperation,
        onGetValidExpirationDate,
        viewModel::completeStep,
        viewModel::reopenOnboardingStep
    )

    addEditCardUserState.countryCode = args.countryCode
    addEditCardUserState.addCardFrom = args.addCardFrom
    addEditCardUserState.isFromOnboarding = remember { mutableStateOf(isFromOnboarding) }

    // An id of -2 marks a card whose billing address and expiry come in with the model itself; the
    // expiry is normalised, and an unusable one becomes an empty string.
    if (cardModel.id == -2) {
        addEditCardUserState.billingAddressState.value = cardModel.billingAddress
        cardModel.expiryDate = onGetValidExpirationDate(cardModel.expiryDate) ?: ""
    }

    // A billing address picked on another screen comes back through the saved state handle.
    if (navController.currentBackStackEntry?.savedStateHandle
            ?.contains("billingAddressData") == true
    ) {
        navController.currentBackStackEntry?.savedStateHandle
            ?.get<BillingAddress>("billingAddressData")?.let {
                addEditCardUserState.billingAddressState.value = it
            }
        navController.currentBackStackEntry?.savedStateHandle
            ?.remove<BillingAddress>("billingAddressData")
    } else if (
        navController.previousBackStackEntry?.savedStateHandle
            ?.contains("billingAddressData") == true
    ) {
        navController.previousBackStackEntry?.savedStateHandle
            ?.get<BillingAddress>("billingAddressData")?.let {
                addEditCardUserState.billingAddressState.value = it
            }
        navController.previousBackStackEntry?.savedStateHandle
            ?.remove<BillingAddress>("billingAddressData")
    }

    // Card data is set before isDefault is changed below, so the state receives the card's own
    // default flag.
    addEditCardUserState.setCardData(cardModel)
    // An addCardFrom value of 5 always marks the card as default; any other value keeps the flag
    // from the decoded card.
    cardModel.isDefault =
        args.addCardFrom == 5 || cardModel.isDefault

    AddEditCardScreen(
        navController as NavHostController, showSnackBar, addEditCardUserState, addEditCardUserEvent
    )
}
