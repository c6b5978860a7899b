package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.showAccount
import onboarding3.OnboardingViewModel
import app.profile.ui.showCheckout
import app.payment.cards2.SavedCardListViewModel
import app.savedcards.model.CheckoutEvents
import app.savedcards.state.toCheckoutState
import com.galberio.mobile.android.navigation.destination.ProfileDestination

// The profile graph's onboarding and payment-option screens, moved here from
// PremiumUpgradeScreens.kt unchanged: they wait on app.account.showAccount and the saved-cards
// pieces, while the account hub (showUserPreferences) comes in without them.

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
