package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import app.payment.cards.SelectPaymentMethodScreen as showCheckout
import app.payment.cards2.SavedCardListViewModel
import app.function.unit.SavedCardUserEvent as CheckoutEvents
import app.settings6.SettingsStateBuilder.buildState as toCheckoutState

// The profile graph's payment options (ProfileDestination.PaymentOptionsScreen), moved here from
// ProfileOptionScreens.kt: the saved cards' screen, state and events under their built names.

@Composable
fun showPaymentSelection(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // No owner is passed, so this view model is scoped to the current back stack entry.
    val cardListViewModel = hiltViewModel<SavedCardListViewModel>()
    val checkoutState = toCheckoutState(cardListViewModel)
    // The state is built again at every composition: the route's add-card origin (4 when it has
    // none, as PaymentOptionsLoader reads it) is kept on each, as savedCardsScreen keeps its own.
    checkoutState.addCardFrom = backStackEntry.toRoute<ProfileDestination.PaymentOptionsScreen>().addCardFrom ?: 4
    // Keyed on Unit, so saved cards load once when this destination first enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        cardListViewModel.loadSavedCards(backStackEntry, checkoutState)
    }
    val checkoutEvents = CheckoutEvents(
        cardListViewModel::onChangeState,
        cardListViewModel::onShowFeatureUnavailable,
        cardListViewModel::onSetSelectedCardKey,
        cardListViewModel::getPaymentMethods,
        cardListViewModel::handlePaymentOperation,
        cardListViewModel::onMenuOptionSelected,
        cardListViewModel::makePaymentSetDefaultApiCall,
        cardListViewModel::reopenOnboardingStep
    )

    showCheckout(
        navController,
        showSnackBar,
        checkoutState,
        checkoutEvents
    )
}
