/*
 * After a successful enrollment step, shows a short success toast and pops back one screen. It
 * then clears the stored response from the view model's address state and removes the enrollment
 * token from the entry now on top.
 */
package app.login3

import androidx.compose.material3.SnackbarDuration
import enrollment2.CompleteMembershipState
import androidx.navigation.NavHostController
import onboarding4.OnboardingViewModel

class ShowSuccessAndEnrollAction(
    private val showToast: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    private val message: String,
    private val navController: NavHostController,
    private val viewModel: OnboardingViewModel
) {
    suspend operator fun invoke() {
        showToast(message, SnackbarDuration.Short, "success")
        navController.popBackStack()
        // This uses the state as it is at this moment and replaces it with a copy that has no
        // response.
        viewModel.mutableAddressState.value = CompleteMembershipState.copyWithoutResponse(viewModel.mutableAddressState.value)
        // The token is taken off the entry; the value is not used
        val kbqEnrollmentToken = navController.currentBackStackEntry?.savedStateHandle?.remove<Any>("kbqEnrollmentToken?") as String?
    }
}
