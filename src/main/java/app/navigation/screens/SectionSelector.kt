/*
 * Builds a coroutine block that applies a pending preference section to the view model, then
 * removes it from the saved state so it is not applied again.
 */
package app.navigation.screens

import androidx.navigation.NavHostController
import app.sysator.PreferenceViewModel
import app.navigation.routes.PreferenceType2
import kotlinx.coroutines.CoroutineScope

internal fun buildSectionSelector(
    section: String?,
    viewModel: PreferenceViewModel,
    navController: NavHostController
): suspend CoroutineScope.() -> Unit {
    return {
        if (section != null) {
            try {
                // valueOf throws for a name that matches no constant, and the catch falls back to
                // NONE; for example, a misspelled section still resets both flags.
                val type = PreferenceType2.valueOf(section)
                viewModel.selectedAction.value = type
                viewModel.isAddressChanged.value = false
            } catch (e: Exception) {
                viewModel.selectedAction.value = PreferenceType2.NONE
                viewModel.isAddressChanged.value = false
            }
            // Clear the pending section from both back stack entries
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.remove<String>("autoNavigateSection")
            navController.currentBackStackEntry
                ?.savedStateHandle
                ?.remove<String>("autoNavigateSection")
        }
    }
}
