/*
 * Handles back navigation. It reads a NAVIGATING_FROM marker from the current entry's saved state
 * and falls back to the previous entry's. If the marker names the unknown non-MyChoice flow, it
 * navigates to the home screen. Otherwise it hands the refresh flag and the current preferences to
 * the previous entry and pops.
 */
package app.preferences.ui

import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import androidx.navigation.NavHostController
private class HomeBackNavigation(
    private val navController: NavHostController,
    private val homeDataRefreshRequired: Boolean,
    private val preferences: PreferencesDataModel
) : Function0<Unit> {
    override operator fun invoke() {
        // The current entry takes precedence; the previous entry is checked only when the current
        // one has no marker.
        var navigatingFrom: String? =
            navController.currentBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM") as String?
        if (navigatingFrom == null) {
            navigatingFrom =
                navController.previousBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM") as String?
        }
        if (navigatingFrom == "hasNavigatedFromUnknownNonMyChoiceFlow") {
            navController.navigate(HomeDestination.HomeScreen())
        } else {
            // When there is no previous entry, these writes are skipped through the safe calls,
            // but the pop below still runs.
            navController.previousBackStackEntry?.savedStateHandle
                ?.set("isHomeDataRefreshRequired", homeDataRefreshRequired)
            // The old "preferences" entry is removed before "userPreferenceOnBack" is set, so the
            // previous screen receives only the new key.
            navController.previousBackStackEntry?.savedStateHandle
                ?.remove<Any?>("preferences") as PreferencesDataModel?
            navController.previousBackStackEntry?.savedStateHandle
                ?.set("userPreferenceOnBack", preferences)
            // The pop comes after the saved-state writes, so the values are already there when the
            // previous entry becomes current.
            navController.popBackStack()
        }
    }
}
