/*
 * Suspending check that sends a logged-in user who still has onboarding steps to the onboarding
 * screen. It records the auto-navigation in the repository before navigating, so a later call that
 * sees onAutoNavigate() return true does nothing.
 */
package app.profile3

import com.galberio.mobile.android.navigation.destination.ProfileDestination
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.account.AccountUserState
import app.onboarding.OnboardingProgress
import onboarding3.OnboardingViewModel

suspend fun OnboardingNavigationEffect(
    userState: AccountUserState,
    navHeaderViewModel: OnboardingViewModel,
    navController: NavHostController,
    numberOfSteps: MutableState<OnboardingProgress>
) {
    if (!userState.isLoggedIn.value) return

    if (numberOfSteps.value.totalSteps > 0 &&
        !navHeaderViewModel.repository.onAutoNavigate()
    ) {
        navHeaderViewModel.repository.setAutoNavigatedOnce()
        navController.navigate(ProfileDestination.OnboardingScreen)
    }
}
