package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import onboarding2.PreferencesContent as showAccount
import onboarding3.OnboardingViewModel
import com.galberio.mobile.android.navigation.destination.ProfileDestination

// The profile graph's onboarding screen, moved here from PremiumUpgradeScreens.kt: the onboarding's
// checklist (onboarding2.PreferencesContent, which the first commit calls showAccount). (The
// payment options' showPaymentSelection is in PaymentSelectionScreens.kt.)

@Composable
fun showUserAccount(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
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
