/*
 * Handles a driver-instructions preference action in two ordered branches. When the view model
 * reports the action enabled, it flags pending changes, writes return hints into saved state and
 * opens CreateProfileScreen. Otherwise, if submission is allowed and handled is still false, it
 * marks the action handled and tracks the event. The selected flag is passed to that tracking as
 * the edit-button click. It then stores the model in saved state and opens BrineRenScreen.
 */
package app.preferences.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.sysator.PreferenceViewModel
import app.navigation.routes.PreferenceType
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

// =================================================
// DRIVER INSTRUCTIONS HANDLER
// =================================================

class SysaTorHandler(
    private val viewModel: PreferenceViewModel,
    private val handled: MutableState<Boolean>,
    private val navController: NavController,
    private val isEnabled: Boolean,
        private val model: PreferencesDataModel?,
    private val selected: Boolean,
) {
    suspend operator fun invoke() {
        val preference = PreferenceType.DRIVER_INSTRUCTIONS

        when {

            // This branch runs regardless of handled and takes priority over submission.
            viewModel.isActionEnabled(preference) -> {
                handled.value = true
                viewModel.hasPendingChanges.value = true
                navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_PREFERENCES")
                navController.currentBackStackEntry?.savedStateHandle?.set("autoNavigateSection", "DRIVER_INSTRUCTIONS")
                navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
            }

            // The handled check blocks repeat submissions that share the same MutableState.
            viewModel.canSubmitAction(preference, isEnabled, model) && !handled.value -> {
                handled.value = true
                viewModel._isAddressChanged.value = true

                // selected is passed through unchanged as isSysaTorEditButtonClick. Tracking
                // finishes before navigation starts, because it is called directly.
                trackSysaTorEvent(
                    userDataPreference = viewModel.userPreferenceRef.value,
                    isSysaTorEditButtonClick = selected
                )
                navController.currentBackStackEntry
                    ?.savedStateHandle
                    ?.set("preferences", model)
                // The model was saved on the current entry just before, so it sits on the entry
                // being left, not on BrineRenScreen.
                navController.navigate(PreferencesDestination.BrineRenScreen)
            }
        }
    }
}
