/*
 * Finishes a profile save in three steps. It stores the options' config in the previous back stack
 * entry under "updatedProfileDetails", pops back, and then starts a job that writes that config
 * into the stored user data along with the default country code.
 */
package app.login.ui2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import profile.ui.ProfileViewModel
import profile.ui.UpdateUserDataPreferenceJob
import app.settings5.RequestOptions
import app.support.AppConfig

/**
 * Hands the updated profile to the previous entry, navigates back and updates the stored user data.
 */
class ProfileSavedHandler(
    private val navController: NavHostController,
    private val options: RequestOptions,
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val previousBackStackEntry = navController.previousBackStackEntry
        // This runs before popBackStack so the screen being returned to finds the value in its
        // saved state; with no previous entry nothing is stored, but the pop still happens.
        previousBackStackEntry?.savedStateHandle?.apply {
            set("updatedProfileDetails", options.config)
        }
        navController.popBackStack()
        viewModel.viewModelScope.launch(
            block = UpdateUserDataPreferenceJob(
                viewModel,
                options.config,
                AppConfig.defaultCountryCode
            )
        )
    }
}
