/*
 * Back action that reports to the previous entry and then pops. If the view model needs a
 * preference data refresh, it sets a refresh flag; otherwise it passes back the current
 * preferences.
 */
package app.preferences.ui

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.sysator.EnrollmentViewModel
import androidx.navigation.NavHostController
private class PreferencesRefreshAction(
    private val viewModel: EnrollmentViewModel,
    private val navController: NavHostController,
    private val preferences: PreferencesDataModel
) : Function0<Unit> {
    override operator fun invoke() {
        // Only one of the two keys is written on each call, and the other key keeps whatever value
        // it had.
        if (viewModel.prefDataRefreshRequired.value) {
            navController.previousBackStackEntry?.savedStateHandle
                ?.set("isPrefDataRefreshRequired", true)
        } else {
            navController.previousBackStackEntry?.savedStateHandle
                ?.set("preferences", preferences)
        }
        navController.popBackStack()
    }
}
