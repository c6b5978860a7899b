/*
 * Handles a back action by reading a "NAVIGATING_FROM" marker from the current back-stack entry's
 * saved state, falling back to the previous entry's. One marker value sends the user to the home
 * screen. Any other value pops back, after first writing the refresh flag and the view model's
 * current preference result into the previous entry's saved state for that screen to read.
 */
package app.preferences.ui

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.sysator.PreferenceViewModel

class BackNavigationAction(
    private val navController: NavController,
    private val isRefresh: Boolean,
    private val viewModel: PreferenceViewModel
) : () -> Unit {

    override fun invoke() {
        val navigatingFrom =
            navController.currentBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM")
                ?: navController.previousBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM")
        // Only this exact marker leads home. A null marker (neither entry has one) or any other
        // value takes the pop path, and the home path leaves the previous entry's saved state
        // unchanged.
        if (navigatingFrom == "hasNavigatedFromUnknownNonMyChoiceFlow") {
            navController.navigate(
                HomeDestination.HomeScreen()
            )
        } else {
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "isHomeDataRefreshRequired",
                isRefresh
            )
            navController.previousBackStackEntry?.savedStateHandle?.remove<PreferencesDataModel>(
                "preferences"
            )
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "userPreferenceOnBack",
                viewModel.preferenceResult.value
            )
            // The writes must come before popBackStack, because each one goes through
            // previousBackStackEntry, which names a different entry once the pop has happened.
            navController.popBackStack()
        }
    }
}
