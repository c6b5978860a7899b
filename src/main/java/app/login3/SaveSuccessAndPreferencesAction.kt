/*
 * Shows a short success toast, passes the updated preferences back to the previous screen, then
 * leaves the current one.
 */
package app.login3

import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import androidx.navigation.NavHostController
import onboarding4.OnboardingViewModel

class SaveSuccessAndPreferencesAction(
    private val showToast: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    private val message: String,
    private val navController: NavHostController,
    private val viewModel: OnboardingViewModel,
    private val preferences: PreferencesDataModel
) {
    suspend operator fun invoke() {
        showToast(message, SnackbarDuration.Short, "success")
        val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
        // The result of applyDeliveryAddress is stored under "preferences" on the previous entry's
        // saved state. With no previous entry nothing is stored, but the pop below still runs.
        if (savedStateHandle != null) {
            savedStateHandle.set<PreferencesDataModel>(
                "preferences",
                viewModel.applyDeliveryAddress(preferences)
            )
        }
        navController.popBackStack()
    }
}
