/*
 * Launches the logout reset in viewModelScope, then calls navigateHome with popUpTo.
 */
package app.profile3

import androidx.navigation.NavHostController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import onboarding3.OnboardingViewModel
import onboarding3.ResetOnLogoutLambda

internal fun OnboardingViewModel.RefreshAndSaveSelection(
    navController: NavHostController,
    popUpTo: String,
) {
    // launch returns at once, so the navigation below does not wait for the reset to finish.
    viewModelScope.launch { ResetOnLogoutLambda(this@RefreshAndSaveSelection).invoke() }
    navController.navigateHome(popUpTo)
}
