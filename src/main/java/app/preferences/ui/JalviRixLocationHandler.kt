/*
 * Handles an alternate-delivery-location preference action. If the action is enabled, it flags
 * pending changes and opens CreateProfileScreen with saved-state hints naming this section.
 * Otherwise, if submission is allowed and not yet handled, it does three things. It launches
 * selection tracking, passes data on either through addressAction or through saved state, and
 * always navigates to the alternate-delivery screen. The shared handled flag stops that second
 * branch from running twice.
 */
package app.preferences.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.sysator.PreferenceViewModel
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.navigation.routes.PreferenceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// =================================================
// ALTERNATE DELIVERY LOCATION HANDLER
// =================================================

class JalviRixLocationHandler(
    private val viewModel: PreferenceViewModel,
    private val handled: MutableState<Boolean>,
    private val navController: NavController,
    private val isEnabled: Boolean,
    private val model: PreferencesDataModel?,
    private val scope: CoroutineScope,
    private val addressRef: Ref.ObjectRef<String>,
    private val selectionType: Int
) {
    suspend operator fun invoke() {
        val preference = PreferenceType.ALTERNATE_DELIVERY_LOCATION
        when {
            // The enabled check comes first and ignores handled, so it wins even after an earlier
            // submission.
            viewModel.isActionEnabled(preference) -> {
                handled.value = true
                viewModel.hasPendingChanges.value = true
                navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_PREFERENCES")
                navController.currentBackStackEntry?.savedStateHandle?.set("autoNavigateSection", "ALTERNATE_DELIVERY_LOCATION")
                navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
            }
            viewModel.canSubmitAction(preference, isEnabled, model) && !handled.value -> {
                handled.value = true
                viewModel._isAddressChanged.value = true

                // The tracking is launched rather than awaited. Navigation below goes ahead
                // whether or not tracking has finished.
                scope.launch {
                    JalviRixLoadCoroutine(selectionType, viewModel).invoke()
                }

                // A non-empty address sets addressAction and skips the saved-state model. An empty
                // string stores the model on the current back-stack entry instead.
                if (addressRef.element.isNotEmpty()) {
                    viewModel.addressAction.value =
                        DeliveryPreferenceTarget.ALTERNATE_DELIVERY_LOCATION
                } else {
                    navController.currentBackStackEntry
                        ?.savedStateHandle
                        ?.set("preferences", model)
                }
                // Navigation happens in both cases above, after the choice between addressAction
                // and saved state.
                navigateToJalviRix(
                    preferenceData = model!!,
                    viewModel = viewModel,
                    navController = navController,

                )
            }
        }
    }
}
