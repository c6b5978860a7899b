/*
 * Opens the verify-your-identity screen with the given methods, enrollment token and number, then
 * clears the onboarding view model's data.
 */
package app.login3

import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import androidx.navigation.NavHostController
import onboarding4.OnboardingViewModel

class ShowVerifyIdentityScreenAction(
    private val navController: NavHostController,
    private val authenticationMethods: List<String>,
    private val enrollmentTokenIVUI: String?,
    private val enrollmentNumber: String?,
    private val viewModel: OnboardingViewModel
) {
    suspend operator fun invoke() {
        navController.navigate(
            IdentityVerificationDestination.VerifyYourIdentityScreen(
                authenticationMethods = authenticationMethods.toString(),
                enrollmentTokenIVUI = enrollmentTokenIVUI ?: "",
                isUnauthorizedUser = false,
                enrollmentNumber = enrollmentNumber ?: ""
            )
        )
        // The view model is cleared only after navigate has been called.
        viewModel.clearData()
    }
}
