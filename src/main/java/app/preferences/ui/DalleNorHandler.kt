/*
 * Handles a delivery-hold preference action in one of two ways, chosen in order. If the view model
 * reports the action enabled, it flags pending changes, leaves return hints in saved state and
 * opens CreateProfileScreen. Otherwise, if submission is allowed and the shared handled flag is
 * still false, it marks the action handled, stores the model in saved state and goes to the
 * delivery-hold screen. When neither condition holds, nothing happens.
 */
package app.preferences.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.sysator.PreferenceViewModel
import app.navigation.routes.PreferenceType
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope

// =================================================
// DELIVERY HOLD HANDLER
// =================================================

class DalleNorHandler(
    private val viewModel: PreferenceViewModel,
    private val handled: MutableState<Boolean>,
    private val navController: NavController,
    private val isEnabled: Boolean,
    private val model: PreferencesDataModel?,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        val preference = PreferenceType.DELIVERY_HOLD
        when {
            // This branch does not check handled, so it runs again on every call while the action
            // stays enabled.
            viewModel.isActionEnabled(preference) -> {
                handled.value = true
                viewModel.hasPendingChanges.value = true

                // These keys are written before navigate() so they land on the entry being left,
                // not on the new destination.
                navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_PREFERENCES")
                navController.currentBackStackEntry?.savedStateHandle?.set("autoNavigateSection", "DELIVERY_HOLD")
                navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
            }

            // handled is read only here. Once it is true, further calls skip this branch.
            viewModel.canSubmitAction(preference, isEnabled, model) && !handled.value -> {
                handled.value = true
                viewModel._isAddressChanged.value = true

                // The model is put in saved state before navigation, on the same entry as the
                // hints above.
                navController.currentBackStackEntry
                    ?.savedStateHandle
                    ?.set("preferences", model)

                navigateToDalleNor(
                    navController = navController,
                    userDataPreference = viewModel.userPreferenceRef.value,
                    preferenceData = model!!,
                    coroutineScope=scope
                )
            }
        }
    }
}
